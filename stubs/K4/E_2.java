// Stand-in name for kotlin.jvm.internal.TypeIntrinsics, as the project's code calls it.
package K4;

import kotlin.jvm.internal.TypeIntrinsics;

public final class E_2 {
    private E_2() {
    }

    /** beforeCheckcastToFunctionOfArity */
    public static Object d(Object obj, int arity) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(obj, arity);
    }

    /** isMutableList */
    public static boolean j(Object obj) {
        return TypeIntrinsics.isMutableList(obj);
    }
}
