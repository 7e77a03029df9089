/*
 * Wraps a SavedStateRegistry for a SavedStateOwner and ties its use to the owner's lifecycle
 * state. Instances come only from the factory, which calls the private constructor with a new
 * registry. attach must run while the lifecycle is still INITIALIZED. performRestore runs attach
 * first if it has not run, refuses once the owner has reached STARTED, then hands the bundle to
 * the registry. performSave passes the output bundle to the registry with no state check.
 */
package R;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateController {

   public static final Factory factory = new Factory();
    private final SavedStateOwner owner;
    private final SavedStateRegistry registry;
    /**
     * Set at the end of attach, so performRestore calls attach only when it has not yet completed.
     */
    private boolean restored;

    private SavedStateController(SavedStateOwner owner) {
        this.owner = owner;
        this.registry = new SavedStateRegistry();
    }

    public static final SavedStateController create(SavedStateOwner owner) {
        return factory.create(owner);
    }

    public final SavedStateRegistry getRegistry() {
        return registry;
    }

    /**
     * Throws unless the lifecycle is still INITIALIZED. A Recreator for the owner is passed to the
     * lifecycle before the registry receives the lifecycle.
     */
    public final void attach() {
        final Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage".toString());
        }
        lifecycle.a(new Recreator(owner));
        registry.e(lifecycle);
        restored = true;
    }

    public final void performRestore(Bundle bundle) {
        if (!restored) {
            attach();
        }
        Lifecycle lifecycle = owner.getLifecycle();
        // Restoring at CREATED passes, while STARTED or RESUMED throws with the current state in
        // the message.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            throw new IllegalStateException(
                    ("performRestore cannot be called when owner is " + lifecycle.getCurrentState()).toString()
            );
        }
        registry.f(bundle);
    }

    public final void performSave(Bundle outBundle) {
        registry.g(outBundle);
    }

    public static final class Factory {

        private Factory() {}

        public final SavedStateController create(SavedStateOwner owner) {
            return new SavedStateController(owner);
        }

    }
}
