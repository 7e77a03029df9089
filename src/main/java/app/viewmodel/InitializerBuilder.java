/*
 * Collects ViewModel initializers one at a time and turns them into a factory that looks them up
 * by class.
 */
package app.viewmodel;

import I4.a_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class InitializerBuilder {
    private final List specs = new ArrayList<>();

    public final void addInitializer(KClass clazz, Function1 initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // The KClass is converted through a_2.a into the Class that InitializerSpec stores and the
        // factory compares against.
        specs.add(new InitializerSpec(a_2.a(clazz), initializer));
    }

    public final ViewModelProvider.Factory build() {
        InitializerSpec[] specArray;
        // The specs are copied into a new array, so initializers added after build never reach a
        // factory that was already built.
        return new InitializerFactory(Arrays.copyOf(specArray = (InitializerSpec[]) ((Collection) specs).toArray(new InitializerSpec[0]), specArray.length));
    }
}
