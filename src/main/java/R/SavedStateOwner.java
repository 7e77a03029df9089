/*
 * Joins a lifecycle owner with access to its SavedStateRegistry, which is the type
 * SavedStateController works against.
 */
package R;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * SavedStateRegistry を保持するオーナー型の統一インターフェース。
 */
public interface SavedStateOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
