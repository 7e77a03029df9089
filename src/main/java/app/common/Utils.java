package app.common;

public abstract class Utils {

    /**
     * Discards its argument, so calling it costs only the evaluation of text.
     */
    public static final void log(String text) {
        // Intentionally does nothing.
    }
}
