// Stands for RxJava's internal ComputationScheduler under its obfuscated name, handing on to RxJava 3's.
package s4;

import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;

public final class c_2 extends RealScheduler {
    public c_2() {
        super(new ComputationScheduler());
    }
}
