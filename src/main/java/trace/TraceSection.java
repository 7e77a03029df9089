/*
 * Opens an android.os.Trace section on construction and ends it in close, so it fits
 * try-with-resources around the traced code. Trace sections nest per thread, so close must run on
 * the thread that called begin.
 */
package trace;

import android.os.Trace;

public class TraceSection implements AutoCloseable {

    private TraceSection(String label) {
        // Labels over 127 characters are cut to 124 plus "...", 127 in total; a 200-character
        // label keeps its first 124.
        final String slice = label.length() > 127 ? label.substring(0, 124) + "..." : label;
        Trace.beginSection(slice);
    }

    public static TraceSection begin(String outerClass) {
        return new TraceSection(outerClass);
    }

    @Override
    public void close() {
        Trace.endSection();
    }
}
