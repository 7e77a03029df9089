// Stand-in name for a kotlin.jvm.internal companion singleton, probably StringCompanionObject (a final class; field a = INSTANCE), as the project's code calls it.
package K4;

public final class c_2 {
    public static final c_2 a = new c_2();

    private c_2() {
    }
}
