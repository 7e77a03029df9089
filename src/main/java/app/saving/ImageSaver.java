package app.saving;

import g4.d_2;
import g4.e_2;

/**
 * Saves an image and reports through a SaveCallback. As an Observable source it hands each
 * message on as a value and completes when the save does.
 */
public interface ImageSaver extends e_2<String> {
    void save(SaveCallback callback);

    @Override
    default void b(final d_2<String> emitter) {
        save(new SaveCallback() {
            @Override
            public void onMessage(String message) {
                emitter.b(message);
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }
        });
    }
}
