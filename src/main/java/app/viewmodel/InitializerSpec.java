package app.viewmodel;

import J4.l_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a class with the initializer that InitializerFactory invokes when create() receives an
 * equal class.
 */
public final class InitializerSpec {
    private final Class viewModelClass;
    private final l_2 initializer;

    public InitializerSpec(Class clazz, l_2 initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.viewModelClass = clazz;
        this.initializer = initializer;
    }

    public final Class getViewModelClass() {
        return viewModelClass;
    }

    public final l_2 getInitializer() {
        return initializer;
    }
}
