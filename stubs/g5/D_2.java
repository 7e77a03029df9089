// Stand-in name for okhttp3.Route, as app.route.RouteDatabase names it (used only as a set element; OkHttp is not in the build).
package g5;

public final class D_2 {
}
