// Stands for io.reactivex.Observer under its obfuscated name, as a real RxJava 3 Observer: c(Disposable)=onSubscribe, b(value)=onNext.
package g4;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import j4.c_2;

public interface g_2<T> extends Observer<T> {
    void c(j4.b_2 disposable);

    void b(T value);

    @Override
    default void onSubscribe(Disposable disposable) {
        c(c_2.fromDisposable(disposable));
    }

    @Override
    default void onNext(T value) {
        b(value);
    }
}
