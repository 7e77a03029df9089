// Stands for io.reactivex.ObservableOnSubscribe under its obfuscated name: b(emitter)=subscribe.
package g4;

public interface e_2<T> {
    void b(d_2<T> emitter) throws Throwable;
}
