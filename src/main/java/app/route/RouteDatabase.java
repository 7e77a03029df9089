package app.route;

import K4.m_2;

import g5.D_2;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps track of which routes failed to connect.
 */
public final class RouteDatabase {
   /**
    * Insertion-ordered set shared across callers; every access goes through a synchronized method,
    * and adding a route already present changes nothing.
    */
   private final Set failedRoutes = new LinkedHashSet();

   public final synchronized void removeFailedRoute(D_2 route) {
      m_2.e(route, "route");
      this.failedRoutes.remove(route);
   }

   public final synchronized void addFailedRoute(D_2 failedRoute) {
      m_2.e(failedRoute, "failedRoute");
      this.failedRoutes.add(failedRoute);
   }

   public final synchronized boolean containsFailedRoute(D_2 route) {
      m_2.e(route, "route");
      return this.failedRoutes.contains(route);
   }
}
