/*
 * Runs Runnables on the thread that owns the given Handler, either directly through c or through
 * workers made by a. Each scheduled task is wrapped in a HandlerRunnable, which is both the posted
 * callback and the j4.b_2 handed back to the caller. Delays are converted to milliseconds and
 * clamped at zero before posting. A worker tags its messages with itself, so its a cancels every
 * pending task of that worker at once, while a HandlerRunnable's a removes only its own posts.
 */
package android.scheduler;

import android.os.Handler;
import android.os.Message;

import g4.h_2;

import j4.c_2;

import java.util.concurrent.TimeUnit;

final class HandlerScheduler extends h_2 {
    private final Handler handler;

    HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Each call creates a fresh worker, so disposing one worker leaves the scheduler's direct
     * tasks and other workers' tasks pending.
     */
    @Override
    public h_2.b_2 a() {
        return new HandlerWorker(this.handler);
    }

    @Override
    public j4.b_2 c(Runnable runnable, long delay, TimeUnit unit) {
        if (runnable == null) {
            throw new NullPointerException("run == null");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        Runnable decoratedRun = u4.a_2.m(runnable);
        HandlerRunnable r1 = new HandlerRunnable(this.handler, decoratedRun);
        // unit.toMillis truncates, so 1500 microseconds becomes 1 ms; a negative delay such as -5
        // seconds is clamped to 0 and the task runs as soon as the looper reaches it.
        this.handler.postDelayed(r1, Math.max(0L, unit.toMillis(delay)));
        return r1;
    }

    private static final class HandlerWorker extends h_2.b_2 {
        private volatile boolean disposed;
        private final Handler handler;

        HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public j4.b_2 d(Runnable runnable, long initialDelay, TimeUnit unit) {
            if (runnable == null) {
                throw new NullPointerException("run == null");
            }
            if (unit == null) {
                throw new NullPointerException("unit == null");
            }
            // Once the worker is disposed no message is sent, and the result of c_2.a() is
            // returned instead of a HandlerRunnable.
            if (this.disposed) {
                return c_2.a();
            }
            Runnable decoratedRun = u4.a_2.m(runnable);
            HandlerRunnable scheduled = new HandlerRunnable(this.handler, decoratedRun);
            // The worker is the message token, so disposing removes all of its messages at once
            Message message = Message.obtain(this.handler, scheduled);
            message.obj = this;
            this.handler.sendMessageDelayed(message, Math.max(0L, unit.toMillis(initialDelay)));
            // Disposed while the message was being posted
            if (this.disposed) {
                // a may have run between the first check and sendMessageDelayed, after its
                // removeCallbacksAndMessages had already passed, so the message is removed here by
                // its callback.
                this.handler.removeCallbacks(scheduled);
                return c_2.a();
            }
            return scheduled;
        }

        @Override
        public void a() {
            // The flag is set before removal, so a concurrent d either returns early or sees the
            // flag on its second check and removes its own message.
            this.disposed = true;
            this.handler.removeCallbacksAndMessages(this);
        }
    }

    private static final class HandlerRunnable implements Runnable, j4.b_2 {
        private final Handler handler;
        private volatile boolean disposed;
        private final Runnable runnable;

        HandlerRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void run() {
            try {
                this.runnable.run();
            } catch (Throwable t) {
                // The original throwable is kept as the cause.
                IllegalStateException ex = new IllegalStateException("Fatal Exception thrown on Scheduler.", t);
                u4.a_2.k(ex);
                Thread thread = Thread.currentThread();
                // The exception goes straight to the thread's handler instead of being rethrown;
                // Java falls back to the thread group when no handler was set on the thread.
                thread.getUncaughtExceptionHandler().uncaughtException(thread, ex);
            }
        }

        @Override
        public void a() {
            // Removes only this runnable's pending posts; a task that has already started keeps
            // running.
            this.disposed = true;
            this.handler.removeCallbacks(this);
        }
    }
}
