package app.saving;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Saves an image and reports through a SaveCallback. As an Observable source it hands each
 * message on as a value and completes when the save does.
 */
public interface ImageSaver extends ObservableOnSubscribe<String> {
    void save(SaveCallback callback);

    @Override
    default void subscribe(final ObservableEmitter<String> emitter) {
        save(new SaveCallback() {
            @Override
            public void onMessage(String message) {
                emitter.onNext(message);
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }
        });
    }
}
