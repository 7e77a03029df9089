/*
 * Receives one of two outcomes: an untyped Object result or a Throwable.
 */
package app.bridge;

public interface ResultCallback {
    void onError(Throwable th);

    void onResult(Object obj);
}
