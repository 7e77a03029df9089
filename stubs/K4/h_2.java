// Stand-in name for kotlin.jvm.internal.DefaultConstructorMarker (a final class), as the project's code calls it.
package K4;

public final class h_2 {
    private h_2() {
    }
}
