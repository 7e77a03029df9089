/*
 * Reads a whole file into a string in a given charset, with a flag overload that defaults to
 * UTF-8, and closes the reader whether reading succeeds or fails.
 */
package app.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

abstract class FilesKt extends BaseFileUtils {
    public static final String readText(File file, Charset charset) throws IOException {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(charset, "charset");
        // If opening the file throws, no reader exists yet, so there is nothing to close.
        InputStreamReader reader = new InputStreamReader(new FileInputStream(file), charset);
        String text;
        try {
            text = StreamsKt.readText(reader);
        } catch (Throwable th) {
            try {
                // Rethrowing inside try makes the finally close the reader with th as the primary
                // error, so a close failure becomes suppressed on th.
                throw th;
            } finally {
                CloseableKt.closeFinally(reader, th);
            }
        }
        // On success a close failure propagates unchanged.
        CloseableKt.closeFinally(reader, null);
        return text;
    }

    public static String readText(File file, Charset charset, int i, Object obj) throws IOException {
        // Bit 1 of the mask selects the UTF-8 default; obj is ignored.
        if ((i & 1) != 0) {
            charset = Charsets.UTF_8;
        }
        return readText(file, charset);
    }
}
