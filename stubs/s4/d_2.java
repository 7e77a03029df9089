// Stands for RxJava's internal NewThreadScheduler under its obfuscated name, handing on to RxJava 3's.
package s4;

import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;

public final class d_2 extends RealScheduler {
    public d_2() {
        super(new NewThreadScheduler());
    }
}
