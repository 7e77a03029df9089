package app.route;

import K4.m_2;

import w4.a_2;

import java.io.IOException;

public final class RouteException extends RuntimeException {
   private final IOException firstConnectException;
   /**
    * Equals firstConnectException until addConnectException replaces it; the first exception never
    * changes after construction.
    */
   private IOException lastConnectException;

   public RouteException(IOException firstConnectException) {
      super(firstConnectException);
      m_2.e(firstConnectException, "firstConnectException");
      this.firstConnectException = firstConnectException;
      this.lastConnectException = firstConnectException;
   }

   public final void addConnectException(IOException e) {
      m_2.e(e, "e");
      // Keep the new failure attached to the first one.
      a_2.a(this.firstConnectException, e);
      this.lastConnectException = e;
   }

   public final IOException firstConnectException() {
      return this.firstConnectException;
   }

   public final IOException lastConnectException() {
      return this.lastConnectException;
   }
}
