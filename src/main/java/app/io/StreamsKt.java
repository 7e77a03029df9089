/*
 * Copies a Reader into a Writer chunk by chunk, and builds on that to read a whole Reader into one
 * string.
 */
package app.io;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

import kotlin.jvm.internal.Intrinsics;

public abstract class StreamsKt {
    /**
     * Loops until read returns -1, writing each chunk and adding its length to a long total, which
     * is returned.
     */
    public static final long copyTo(Reader reader, Writer writer, int i) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "<this>");
        Intrinsics.checkNotNullParameter(writer, "out");
        char[] cArr = new char[i];
        long j = 0;
        int read = reader.read(cArr);
        while (read >= 0) {
            writer.write(cArr, 0, read);
            j += (long) read;
            read = reader.read(cArr);
        }
        return j;
    }

    public static long copyTo(Reader reader, Writer writer, int i, int i2, Object obj) throws IOException {
        // Bit 2 of the mask picks the 8192 default for i; obj is ignored.
        if ((i2 & 2) != 0) {
            i = 8192;
        }
        return copyTo(reader, writer, i);
    }

    public static final String readText(Reader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "<this>");
        StringWriter stringWriter = new StringWriter();
        // Mask 2 replaces the 0 with an 8192-char buffer.
        copyTo(reader, stringWriter, 0, 2, null);
        String stringWriter2 = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(stringWriter2, "toString(...)");
        return stringWriter2;
    }
}
