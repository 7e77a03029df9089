// Stand-in name for kotlin.jvm.JvmClassMappingKt, as the project's code calls it.
package I4;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class a_2 {
    private a_2() {
    }

    /** getJavaClass */
    public static <T> Class<T> a(KClass<T> kClass) {
        return JvmClassMappingKt.getJavaClass(kClass);
    }
}
