// Stand-in name for kotlin.Result (an inline value class; field a = Companion, a(value) = constructor-impl), as the project's code calls it.
package w4;

public final class n_2 {
    public static final a_2 a = new a_2();

    private n_2() {
    }

    /** constructor-impl: a Result is its boxed value, or a createFailure object (see o_2.a). */
    public static Object a(Object value) {
        return value;
    }

    public static final class a_2 {
        private a_2() {
        }
    }
}
