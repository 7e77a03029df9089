// Helper for the s4 shims (RxJava's internal schedulers under obfuscated names) and h4/u4: a g4.h_2 handing on to one RxJava 3 Scheduler.
package s4;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;

import g4.h_2;

import j4.c_2;

public class RealScheduler extends h_2 {
    private final Scheduler scheduler;

    public RealScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static h_2 of(Scheduler scheduler) {
        // An h_2 comes back unchanged, so wrappers never nest, and any other scheduler gets a new
        // wrapper on each call.
        return scheduler instanceof h_2 ? (h_2) scheduler : new RealScheduler(scheduler);
    }

    @Override
    public h_2.b_2 a() {
        final Scheduler.Worker worker = scheduler.createWorker();
        return new h_2.b_2() {
            @Override
            public j4.b_2 d(Runnable run, long delay, TimeUnit unit) {
                return c_2.fromDisposable(worker.schedule(run, delay, unit));
            }

            @Override
            public void a() {
                worker.dispose();
            }
        };
    }

    @Override
    public j4.b_2 c(Runnable run, long delay, TimeUnit unit) {
        return c_2.fromDisposable(scheduler.scheduleDirect(run, delay, unit));
    }
}
