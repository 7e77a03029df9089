package app.damage;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands out the one dungeon repository of the process. The repository keeps only the application
 * context, so sharing it between screens is safe.
 */
public final class DamageRepositoryProvider {
    public static final DamageRepositoryProvider factory = new DamageRepositoryProvider();
    private DungeonListSource instance;

    private DamageRepositoryProvider() {
    }

    public final synchronized DungeonListSource getInstance(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        DungeonListSource source = this.instance;
        if (source == null) {
            source = new DungeonRepository(context, this);
            this.instance = source;
        }
        return source;
    }
}
