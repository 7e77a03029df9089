// Stands for io.reactivex.plugins.RxJavaPlugins under its obfuscated name: d/e/f/g=initIo/Computation/NewThread/SingleScheduler, j=onIoScheduler, l=onComputationScheduler, k=onError, m=onSchedule.
package u4;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import g4.h_2;

import s4.RealScheduler;

public final class a_2 {
    private a_2() {
    }

    /**
     * Each scheduler result is rewrapped as an h_2 unless the plugin already gave one, while k and
     * m pass straight through to RxJavaPlugins.
     */
    public static h_2 d(Callable<h_2> scheduler) {
        return RealScheduler.of(RxJavaPlugins.initIoScheduler(scheduler::call));
    }

    public static h_2 e(Callable<h_2> scheduler) {
        return RealScheduler.of(RxJavaPlugins.initComputationScheduler(scheduler::call));
    }

    public static h_2 f(Callable<h_2> scheduler) {
        return RealScheduler.of(RxJavaPlugins.initNewThreadScheduler(scheduler::call));
    }

    public static h_2 g(Callable<h_2> scheduler) {
        return RealScheduler.of(RxJavaPlugins.initSingleScheduler(scheduler::call));
    }

    public static h_2 j(h_2 scheduler) {
        return RealScheduler.of(RxJavaPlugins.onIoScheduler(scheduler));
    }

    public static h_2 l(h_2 scheduler) {
        return RealScheduler.of(RxJavaPlugins.onComputationScheduler(scheduler));
    }

    public static void k(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    public static Runnable m(Runnable run) {
        return RxJavaPlugins.onSchedule(run);
    }
}
