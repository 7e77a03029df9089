/*
 * Closes a resource at the end of a use block. When there is no pending error, a close failure is
 * thrown as is. Otherwise the close failure is attached to the pending error as suppressed and
 * swallowed.
 */
package app.io;

import java.io.Closeable;

import kotlin.ExceptionsKt;

public abstract class CloseableKt {
    public static final void closeFinally(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable th2) {
                        ExceptionsKt.addSuppressed(th, th2);
                    }
                }
            }
        } catch (Throwable th3) {
            // Any throwable, checked or not, leaves here unchanged and unwrapped.
            throw rethrow(th3);
        }
    }

    // Lets a checked exception pass without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
