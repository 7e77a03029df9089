/*
 * Holds routes in a LinkedHashSet behind synchronized methods, so threads can record, clear and
 * query failures without racing on the set.
 */
package app.route;

import kotlin.jvm.internal.Intrinsics;

import g5.D_2;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps track of which routes failed to connect.
 */
public final class RouteDatabase {
   /**
    * A route added twice is stored once, and removing one that is absent changes nothing; lookups
    * rely on the route type's equals and hashCode.
    */
   private final Set failedRoutes = new LinkedHashSet();

   public final synchronized void removeFailedRoute(D_2 route) {
      Intrinsics.checkNotNullParameter(route, "route");
      this.failedRoutes.remove(route);
   }

   public final synchronized void addFailedRoute(D_2 failedRoute) {
      Intrinsics.checkNotNullParameter(failedRoute, "failedRoute");
      this.failedRoutes.add(failedRoute);
   }

   public final synchronized boolean containsFailedRoute(D_2 route) {
      Intrinsics.checkNotNullParameter(route, "route");
      return this.failedRoutes.contains(route);
   }
}
