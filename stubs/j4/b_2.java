// Stands for io.reactivex.disposables.Disposable under its obfuscated name: a()=dispose (j4.c_2 converts to RxJava 3's).
package j4;

public interface b_2 {
    void a();
}
