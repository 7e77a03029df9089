// Stand-in name for kotlin.Unit (a final object; field a = INSTANCE), as the project's code calls it.
package w4;

public final class u_2 {
    public static final u_2 a = new u_2();

    private u_2() {
    }
}
