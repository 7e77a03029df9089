// Stands for io.reactivex.Observable under its obfuscated name, over RxJava 3's: c=create, d=delay, j=subscribeOn, g=observeOn, a=subscribe.
package g4;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;

public final class c_2<T> {
    private final Observable<T> observable;

    private c_2(Observable<T> observable) {
        this.observable = observable;
    }

    public static <T> c_2<T> c(e_2<T> source) {
        return new c_2<>(Observable.create(emitter -> source.b(new d_2<T>() {
            @Override
            public void b(T value) {
                emitter.onNext(value);
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }
        })));
    }

    // Like Observable.delay(long, TimeUnit): on the computation scheduler.
    public c_2<T> d(long time, TimeUnit unit) {
        return new c_2<>(observable.delay(time, unit, scheduling.Schedulers.getComputation()));
    }

    public c_2<T> j(h_2 scheduler) {
        return new c_2<>(observable.subscribeOn(scheduler));
    }

    public c_2<T> g(h_2 scheduler) {
        return new c_2<>(observable.observeOn(scheduler));
    }

    public void a(g_2<? super T> observer) {
        observable.subscribe(observer);
    }
}
