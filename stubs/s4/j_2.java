// Stands for RxJava's internal SingleScheduler under its obfuscated name, handing on to RxJava 3's.
package s4;

import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;

public final class j_2 extends RealScheduler {
    public j_2() {
        super(new SingleScheduler());
    }
}
