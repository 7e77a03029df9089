/*
 * Pairs a ViewModel class with the function that builds it. InitializerFactory compares the class
 * with the requested one and invokes the function with the creation extras.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InitializerSpec {
    private final Class viewModelClass;
    private final Function1 initializer;

    public InitializerSpec(Class clazz, Function1 initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.viewModelClass = clazz;
        this.initializer = initializer;
    }

    public final Class getViewModelClass() {
        return viewModelClass;
    }

    public final Function1 getInitializer() {
        return initializer;
    }
}
