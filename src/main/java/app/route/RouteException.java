/*
 * Unchecked exception that gathers the IOExceptions from repeated connection attempts. The first
 * one becomes the cause and collects each later one as suppressed, while lastConnectException
 * tracks the newest. For example, failures e1, e2 and e3 leave first as e1 and last as e3, with e1
 * suppressing e2 and e3.
 */
package app.route;

import kotlin.ExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class RouteException extends RuntimeException {
   private final IOException firstConnectException;
   private IOException lastConnectException;

   public RouteException(IOException firstConnectException) {
      super(firstConnectException);
      Intrinsics.checkNotNullParameter(firstConnectException, "firstConnectException");
      this.firstConnectException = firstConnectException;
      // With a single failure, first and last are the same exception.
      this.lastConnectException = firstConnectException;
   }

   public final void addConnectException(IOException e) {
      Intrinsics.checkNotNullParameter(e, "e");
      // Keep the new failure attached to the first one.
      ExceptionsKt.addSuppressed(this.firstConnectException, e);
      // From now on lastConnectException returns e, while firstConnectException never changes.
      this.lastConnectException = e;
   }

   public final IOException firstConnectException() {
      return this.firstConnectException;
   }

   public final IOException lastConnectException() {
      return this.lastConnectException;
   }
}
