/*
 * Converts between Gson's streaming reader and writer and JsonElement trees, and adapts any
 * Appendable to a Writer. parseTree reads one element with TypeAdapters.JSON_ELEMENT and maps
 * stream failures to Gson's unchecked exceptions. writeTree writes a tree through the same
 * adapter, and asWriter lets a plain Appendable sink feed a JsonWriter.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;
import java.util.Objects;

public abstract class JsonStreams {

    /**
     * Forwards each write straight to the Appendable. The reused CharSequenceBuffer lets
     * char-array writes reach the sink without first copying them into a String.
     */
    private static final class AppendableWriter extends Writer {
        private final CharSequenceBuffer buffer = new CharSequenceBuffer();
        private final Appendable sink;

        private static class CharSequenceBuffer implements CharSequence {
            private char[] chars;
            private String string;

            /**
             * Dropping the cached string keeps toString from returning text from the previous
             * array.
             */
            void set(char[] chars2) {
                this.chars = chars2;
                this.string = null;
            }

            public int length() {
                return this.chars.length;
            }

            public char charAt(int i) {
                return this.chars[i];
            }

            public CharSequence subSequence(int start, int end) {
                return new String(this.chars, start, end - start);
            }

            public String toString() {
                if (this.string == null) {
                    this.string = new String(this.chars);
                }
                return this.string;
            }
        }

        AppendableWriter(Appendable appendable) {
            this.sink = appendable;
        }

        @Override
        public void write(char[] chars, int offset, int length) throws IOException {
            this.buffer.set(chars);
            // Appendable.append takes an end index rather than a length, so offset 3 with length 4
            // becomes the range 3 to 7.
            this.sink.append(this.buffer, offset, length + offset);
        }

        @Override
        public void write(int i) throws IOException {
            this.sink.append((char) i);
        }

        @Override
        public void write(String string, int offset, int length) throws IOException {
            Objects.requireNonNull(string);
            this.sink.append(string, offset, offset + length);
        }

        @Override
        public Writer append(CharSequence csq) throws IOException {
            this.sink.append(csq);
            return this;
        }

        @Override
        public Writer append(CharSequence csq, int start, int end) throws IOException {
            this.sink.append(csq, start, end);
            return this;
        }

        /**
         * Nothing is buffered here, and the Appendable is left open when this writer is closed.
         */
        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    }

    public static JsonElement parseTree(JsonReader jsonReader) {
        // Stays true only until peek succeeds, which separates an empty stream from one that ends
        // partway through a value.
        boolean lenient = true;
        try {
            jsonReader.peek();
            lenient = false;
            return (JsonElement) TypeAdapters.JSON_ELEMENT.read(jsonReader);
        } catch (EOFException e) {
            // Input with no content at all yields JsonNull. An EOF after the first token has been
            // peeked is reported as a syntax error instead.
            if (lenient) {
                return JsonNull.INSTANCE;
            }
            throw new JsonSyntaxException((Throwable) e);
        } catch (MalformedJsonException e2) {
            throw new JsonSyntaxException((Throwable) e2);
        } catch (IOException e3) {
            throw new JsonIOException(e3);
        } catch (NumberFormatException e4) {
            throw new JsonSyntaxException((Throwable) e4);
        }
    }

    public static void writeTree(JsonElement node, JsonWriter jsonWriter) throws IOException {
        TypeAdapters.JSON_ELEMENT.write(jsonWriter, node);
    }

    public static Writer asWriter(Appendable appendable) {
        // A Writer is returned unwrapped, so it keeps its own flush and close behaviour.
        if (appendable instanceof Writer) {
            return (Writer) appendable;
        }
        return new AppendableWriter(appendable);
    }
}
