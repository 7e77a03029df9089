/*
 * Drives a solvavik list view through an adapter. attach stores the view weakly and registers this
 * object as the view's presenter. init builds the adapter and hands it to the view if one is still
 * attached. showMob, setSolvavik and clear then push data into that adapter, so init must run
 * before any of them. If attach comes after init, the view never receives the adapter from this
 * class.
 */
package solvavik.presenter;

import android.content.Context;

import app.common.ExtensionsKt;

import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.PartyMonster;
import com.teltatec.damage2.monster.enable_damage_solvavik.EnableDamageSolvavikListAdapter;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SolvavikListPresenterImpl implements SolvavikListPresenter {
    private WeakReference<SolvavikListView> viewRef;
    public EnableDamageSolvavikListAdapter adapter;

    public final SolvavikListView getView() {
        SolvavikListView solvavikListView;
        WeakReference<SolvavikListView> weakReference = this.viewRef;
        // Returns null both for a view that was never attached and for one that has been garbage
        // collected.
        if (weakReference == null || (solvavikListView = weakReference.get()) == null) {
            return null;
        }
        return solvavikListView;
    }

    @Override
    public void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Each call replaces any previous adapter.
        setAdapter(new EnableDamageSolvavikListAdapter(context));
        SolvavikListView view = getView();
        if (view != null) {
            view.setSolvavikListAdapter(getAdapter());
        }
    }

    @Override
    public void attach(SolvavikListView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Registering on the view lets the view call back into this presenter.
        this.viewRef = ExtensionsKt.weakReferenceOf(view);
        view.setPresenter(this);
    }

    @Override
    public void showMob(PartyMonster mob) {
        Intrinsics.checkNotNullParameter(mob, "mob");
        Map statMap = PartyMonster.buildEffectMapDefault(mob, false, false, 3, null);
        getAdapter().updateSolvavikList(statMap);
    }

    @Override
    public void clear() {
        getAdapter().clearItems();
    }

    @Override
    public void setSolvavik(SolvavikInfo solvavik, boolean isActive, int count) {
        Intrinsics.checkNotNullParameter(solvavik, "solvavik");
        SolvavikListView view = getView();
        // With no view or no context, nothing is updated, not even the adapter.
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        Number maxCount = solvavik.getMaxCount(context);
        // The count is capped at the solvavik's maximum: a count of 7 with a maximum of 5 shows 5.
        // A null maximum leaves the count unchanged.
        getAdapter().setSolvavikCount(solvavik, isActive, maxCount != null ? Math.min(maxCount.intValue(), count) : count);
    }

    /**
     * Throws if used before init; clear, showMob and setSolvavik all depend on it.
     */
    public final EnableDamageSolvavikListAdapter getAdapter() {
        EnableDamageSolvavikListAdapter enableDamageSolvavikListAdapter = this.adapter;
        if (enableDamageSolvavikListAdapter != null) {
            return enableDamageSolvavikListAdapter;
        }
        // throwUninitializedPropertyAccessException always throws, so the null return is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    public final void setAdapter(EnableDamageSolvavikListAdapter enableDamageSolvavikListAdapter) {
        Intrinsics.checkNotNullParameter(enableDamageSolvavikListAdapter, "<set-?>");
        this.adapter = enableDamageSolvavikListAdapter;
    }
}
