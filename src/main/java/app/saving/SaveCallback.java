package app.saving;

/**
 * What an ImageSaver reports: any number of messages for the user, then one completion.
 */
public interface SaveCallback {
    void onMessage(String message);

    void onComplete();
}
