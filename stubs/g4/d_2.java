// Stands for io.reactivex.ObservableEmitter under its obfuscated name: b(value)=onNext, onComplete (g4.c_2.c hands both to RxJava 3's emitter).
package g4;

public interface d_2<T> {
    void b(T value);

    void onComplete();
}
