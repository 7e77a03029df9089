// Stand-in for Cronet's org.chromium.net.UploadDataSink (told by an UploadDataProvider when a read or rewind is done), as the Cronet copy app.upload.UploadDataProviders calls it.
package org.chromium.net;

public abstract class UploadDataSink {
    public abstract void onReadSucceeded(boolean finalChunk);

    public abstract void onRewindSucceeded();
}
