// Stands for RxJava's internal TrampolineScheduler under its obfuscated name: d()=instance(), handing on to RxJava 3's.
package s4;

import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;

public final class k_2 extends RealScheduler {
    private static final k_2 INSTANCE = new k_2();

    private k_2() {
        super(TrampolineScheduler.instance());
    }

    public static k_2 d() {
        return INSTANCE;
    }
}
