/*
 * Store factory contract: openStore yields an EffectSet, while load and save take a Continuation
 * and return Object.
 */
package app.db.tables;

import android.content.Context;
import app.effect.EffectSet;
import kotlin.coroutines.Continuation;

public interface StoreFactory {
    EffectSet openStore(Context context, String str);

    Object load(Context context, Continuation continuation);

    Object save(Context context, Continuation continuation);
}
