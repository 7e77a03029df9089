// Stands for io.reactivex.disposables.Disposables under its obfuscated name: a()=disposed(); plus the two-way bridge to RxJava 3's Disposable.
package j4;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.disposables.Disposable;

public final class c_2 {
    private c_2() {
    }

    /**
     * Each call returns a new wrapper, unlike RxJava 2's Disposables.disposed(), which returns one
     * shared instance.
     */
    public static b_2 a() {
        return fromDisposable(Disposable.disposed());
    }

    public static b_2 fromDisposable(Disposable disposable) {
        return new FromDisposable(disposable);
    }

    public static Disposable toDisposable(b_2 disposable) {
        if (disposable instanceof FromDisposable) {
            return ((FromDisposable) disposable).disposable;
        }
        return new ToDisposable(disposable);
    }

    private static final class FromDisposable implements b_2 {
        final Disposable disposable;

        FromDisposable(Disposable disposable) {
            this.disposable = disposable;
        }

        @Override
        public void a() {
            disposable.dispose();
        }
    }

    private static final class ToDisposable extends AtomicBoolean implements Disposable {
        private final b_2 disposable;

        ToDisposable(b_2 disposable) {
            this.disposable = disposable;
        }

        @Override
        public void dispose() {
            if (compareAndSet(false, true)) {
                disposable.a();
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }
    }
}
