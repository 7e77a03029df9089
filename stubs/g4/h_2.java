// Stands for io.reactivex.Scheduler under its obfuscated name, as a real RxJava 3 Scheduler: a()=createWorker, c()=scheduleDirect; b_2 = Worker (d=schedule, a=dispose).
package g4;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import j4.c_2;

public abstract class h_2 extends Scheduler {
    public abstract b_2 a();

    public j4.b_2 c(Runnable run, long delay, TimeUnit unit) {
        return c_2.fromDisposable(super.scheduleDirect(run, delay, unit));
    }

    @Override
    public final Worker createWorker() {
        return a();
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return c_2.toDisposable(c(run, delay, unit));
    }

    public abstract static class b_2 extends Worker {
        private volatile boolean disposed;

        public abstract j4.b_2 d(Runnable run, long delay, TimeUnit unit);

        public abstract void a();

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            return c_2.toDisposable(d(run, delay, unit));
        }

        @Override
        public void dispose() {
            // Each call to dispose sets the flag and runs a() again, since nothing here limits a()
            // to a single run.
            disposed = true;
            a();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
