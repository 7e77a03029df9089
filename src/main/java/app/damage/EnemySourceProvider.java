package app.damage;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates the floor repository for a screen. A new one is made on each call, because the
 * repository holds the given context itself (weakly) and stops once that context is gone.
 */
public final class EnemySourceProvider {
    public static final EnemySourceProvider factory = new EnemySourceProvider();

    private EnemySourceProvider() {
    }

    public final EnemyListSource getInstance(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new FloorRepository(context, this);
    }
}
