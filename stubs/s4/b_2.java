// Stands for RxJava's internal IoScheduler under its obfuscated name, handing on to RxJava 3's.
package s4;

import io.reactivex.rxjava3.internal.schedulers.IoScheduler;

public final class b_2 extends RealScheduler {
    public b_2() {
        super(new IoScheduler());
    }
}
