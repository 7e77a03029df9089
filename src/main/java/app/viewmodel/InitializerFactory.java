/*
 * ViewModelProvider factory that creates a ViewModel by running the initializer registered for the
 * requested class.
 */
package app.viewmodel;

import J.a_2;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class InitializerFactory implements ViewModelProvider.Factory {
    private final InitializerSpec[] initializers;

    public InitializerFactory(InitializerSpec... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public ViewModel create(Class modelClass, a_2 extras) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        InitializerSpec[] initializerArray = initializers;
        ViewModel result = null;
        // The loop does not stop at a match. Every spec with an equal class is invoked in order,
        // and only the last result counts; if that result is not a ViewModel, the call ends in the
        // exception below.
        for (InitializerSpec spec : initializerArray) {
            if (Intrinsics.areEqual(spec.getViewModelClass(), modelClass)) {
                Object created = spec.getInitializer().invoke(extras);
                if (created instanceof ViewModel) {
                    result = (ViewModel) created;
                } else {
                    result = null;
                }
            }
        }
        // Both cases end here: no matching spec, or a last match that did not produce a ViewModel.
        if (result == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }
        return result;
    }
}
