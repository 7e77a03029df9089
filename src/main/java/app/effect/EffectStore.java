/*
 * Wraps one EffectSet together with a fixed enabled flag and a loaded flag that the caller sets.
 * load clears the current set first and, when given a name, replaces it with the set opened by the
 * store factory. filterByType returns a new list of the entries matching one LsType, in their
 * original order.
 */
package app.effect;

import com.teltatec.damage2.ls.LsType;

import android.content.Context;

import app.db.tables.StoreFactoryProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class EffectStore implements Serializable {

    private EffectSet effectSet;

    private final boolean enabled;

    private boolean loaded;

    public EffectStore(boolean z) {
        this.enabled = z;
        this.effectSet = EffectSet.Companion.create();
    }

    public final EffectSet getEffectSet() {
        return this.effectSet;
    }

    public final List filterByType(LsType lsType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lsType, "type");
        final ArrayList arrayList = new ArrayList();
        for (SkillEffect skillEffect : (List<SkillEffect>) this.effectSet.getItems()) {
            if (skillEffect.getType() == lsType) {
                arrayList.add(skillEffect);
            }
        }
        return arrayList;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Clears the current set in place, so sets obtained earlier from getEffectSet are emptied too,
     * then marks the store unloaded.
     */
    public final void reset() {
        this.effectSet.clear();
        this.loaded = false;
    }

    public final void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * load never sets loaded, so callers must call setLoaded afterwards. A null name leaves the
     * cleared, empty set.
     */
    public final void load(Context context, String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        reset();
        if (str == null) {
            return;
        }
        this.effectSet = new StoreFactoryProvider().getFactory().openStore(context, str);
    }
}
