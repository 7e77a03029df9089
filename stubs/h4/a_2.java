// Stands for io.reactivex.android.plugins.RxAndroidPlugins under its obfuscated name: d=initMainThreadScheduler, e=onMainThreadScheduler.
package h4;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;

import g4.h_2;

import s4.RealScheduler;

public final class a_2 {
    private a_2() {
    }

    public static h_2 d(Callable<h_2> scheduler) {
        // The scheduler that comes back is rewrapped as an h_2 unless it already is one.
        return RealScheduler.of(RxAndroidPlugins.initMainThreadScheduler(scheduler::call));
    }

    public static h_2 e(h_2 scheduler) {
        return RealScheduler.of(RxAndroidPlugins.onMainThreadScheduler(scheduler));
    }
}
