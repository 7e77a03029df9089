// Stand-in for Cronet's org.chromium.net.UploadDataProvider (the body of an upload, read in chunks), as the Cronet copy app.upload.UploadDataProviders extends it; Cronet is not in the build.
package org.chromium.net;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class UploadDataProvider implements Closeable {
    /** length of the body in bytes, or -1 when unknown */
    public abstract long getLength() throws IOException;

    /** fills byteBuffer, then tells uploadDataSink */
    public abstract void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException;

    /** goes back to the start of the body, then tells uploadDataSink */
    public abstract void rewind(UploadDataSink uploadDataSink) throws IOException;

    @Override
    public void close() throws IOException {
    }
}
