package app.upload;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

/** Factory class for {@code UploadDataProvider}s. */
public abstract class UploadDataProviders {
  /**
   * Create an {@code UploadDataProvider} that takes its data from a file.
   * @param pfd file descriptor to read from.
   */
  public static UploadDataProvider fromPfd(final ParcelFileDescriptor pfd) {
    // The channel is opened on first use, not here, so a descriptor that is not a file is only
    // rejected when the length or data is first asked for.
    return new LazyChannelProvider(new ChannelOpener() {
      @Override
      public FileChannel open() throws IOException {
        // getStatSize() is -1 when the size is unknown, as for a descriptor that is not a regular
        // file. The descriptor is closed before throwing because no stream owns it yet.
        if (pfd.getStatSize() == -1) {
          pfd.close();
          throw new IllegalArgumentException("Not a file: " + pfd);
        }
        // The wrapping stream closes the descriptor when it is itself closed.
        return new ParcelFileDescriptor.AutoCloseInputStream(pfd).getChannel();
      }
    });
  }

  /**
   * Create an {@code UploadDataProvider} that takes its data from a file.
   * @param file file to read from.
   */
  public static UploadDataProvider fromFile(final File file) {
    return new LazyChannelProvider(new ChannelOpener() {
      @Override
      public FileChannel open() throws FileNotFoundException {
        return new FileInputStream(file).getChannel();
      }
    });
  }

  /**
   * Create an {@code UploadDataProvider} that takes its data from a ByteBuffer.
   * @param buffer ByteBuffer to read from.
   */
  public static UploadDataProvider fromByteBuffer(ByteBuffer buffer) {
    // slice() starts the view at the buffer's current position, so getLength() and rewind() see
    // only the remaining bytes. For 100 bytes at position 40, the upload is 60 bytes long.
    return new ByteBufferProvider(buffer.slice());
  }

  /**
   * Create an {@code UploadDataProvider} that takes its data from a byte array.
   * @param bytes data array to read from.
   */
  public static UploadDataProvider fromBytes(byte[] bytes) {
    return fromByteRange(bytes, 0, bytes.length);
  }

  /**
   * Create an {@code UploadDataProvider} that takes its data from a range of a
   * byte array.
   * @param bytes data array to read from.
   * @param offset offset in data array to start reading from.
   * @param count number of bytes to read.
   */
  public static UploadDataProvider fromByteRange(byte[] bytes,
                                                 int offset,
                                                 int count) {
    // For offset 10 and count 5 the slice holds 5 bytes at positions 0 to 4. This keeps
    // getLength() equal to limit() and lets rewind() return to position 0.
    return new ByteBufferProvider(ByteBuffer.wrap(bytes, offset, count).slice());
  }

  /**
   * An {@code UploadDataProvider} that serves its data from a ByteBuffer.
   */
  private static final class ByteBufferProvider extends UploadDataProvider {
    private final ByteBuffer buffer;

    private ByteBufferProvider(ByteBuffer buffer) {
      this.buffer = buffer;
    }

    @Override
    public long getLength() {
      return buffer.limit();
    }

    @Override
    public void read(UploadDataSink sink, ByteBuffer dst) {
      if (!dst.hasRemaining()) {
        throw new IllegalStateException("Cronet passed a buffer with no bytes "
            + "remaining");
      }
      if (dst.remaining() >= buffer.remaining()) {
        dst.put(buffer);
      } else {
        // Temporarily lower the limit so only as much as fits is copied.
        int oldLimit = buffer.limit();
        // Example: with 100 bytes remaining here and 30 free in dst, the limit becomes position +
        // 30, so exactly 30 bytes move.
        buffer.limit(buffer.position() + dst.remaining());
        dst.put(buffer);
        // Restore the original limit.
        buffer.limit(oldLimit);
      }

      // This provider never reports a final chunk, since its length is always known up front.
      sink.onReadSucceeded(false);
    }

    @Override
    public void rewind(UploadDataSink sink) {
      buffer.position(0);
      sink.onRewindSucceeded();
    }
  }

  private interface ChannelOpener {
    FileChannel open() throws IOException;
  }

  /**
   * An {@code UploadDataProvider} that reads from a file channel which is
   * opened on first use.
   */
  private static final class LazyChannelProvider extends UploadDataProvider {
    private volatile FileChannel channel;
    private final Object lock = new Object();
    private final ChannelOpener opener;

    private LazyChannelProvider(ChannelOpener opener) {
      this.opener = opener;
    }

    /**
     * Double-checked locking on the volatile field lets the opener run once. If it throws, channel
     * stays null and the next call tries again.
     */
    private FileChannel openChannel() throws IOException {
      if (channel == null) {
        synchronized (lock) {
          if (channel == null) {
            channel = opener.open();
          }
        }
      }
      return channel;
    }

    @Override
    public void close() throws IOException {
      // The field is read once. A close() before any use opens nothing.
      FileChannel current = channel;
      if (current != null) {
        current.close();
      }
    }

    @Override
    public long getLength() throws IOException {
      return openChannel().size();
    }

    @Override
    public void read(UploadDataSink sink, ByteBuffer dst) throws IOException {
      if (!dst.hasRemaining()) {
        throw new IllegalStateException("Cronet passed a buffer with no bytes "
            + "remaining");
      }
      FileChannel channel = openChannel();
      int totalRead = 0;
      // Keeps reading until at least one byte has been read or the end of the stream is reached.
      while (totalRead == 0) {
        int read = channel.read(dst);
        if (read == -1) {
          break;
        }
        totalRead += read;
      }
      sink.onReadSucceeded(false);
    }

    @Override
    public void rewind(UploadDataSink sink) throws IOException {
      openChannel().position(0);
      sink.onRewindSucceeded();
    }
  }
}
