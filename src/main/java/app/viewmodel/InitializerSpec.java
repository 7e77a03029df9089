package app.viewmodel;

import J4.l_2;

import K4.m_2;

/**
 * Pairs a class with the initializer that InitializerFactory invokes when create() receives an
 * equal class.
 */
public final class InitializerSpec {
    private final Class viewModelClass;
    private final l_2 initializer;

    public InitializerSpec(Class clazz, l_2 initializer) {
        m_2.e(clazz, "clazz");
        m_2.e(initializer, "initializer");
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
