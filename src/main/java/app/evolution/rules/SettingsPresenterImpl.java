/*
 * Forwards each settings change from the screen to the shared SettingsStore and pushes the stored
 * values back to an attached SettingsView. The setters only change the store in memory; nothing is
 * persisted until save, and the view is repainted only by refresh or reset. The view is held
 * weakly, so the presenter does not keep a detached screen alive.
 */
package app.evolution.rules;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;

import app.common.ExtensionsKt;
import app.skill.logic.MatchMode;

public final class SettingsPresenterImpl implements SettingsPresenter {

    private final SettingsStore store;

    /**
     * Stays null until attach is called, so every push before that does nothing.
     */
    private WeakReference<SettingsView> viewRef;

    private SettingsView getView() {
        WeakReference<SettingsView> viewRef = this.viewRef;
        return (viewRef != null) ? viewRef.get() : null;
    }

    /**
     * The reference is re-read before each call because the weakly held view can be cleared
     * between calls; a null view skips only that one field.
     */
    private void pushToView() {
        SettingsView view = getView();
        if (view != null) view.showNormalStages(store.getNormalStages());

        view = getView();
        if (view != null) view.showLoopStages(store.getLoopStages());

        view = getView();
        if (view != null) view.showNormalAndOr(store.getNormalAndOr());

        view = getView();
        if (view != null) view.showLoopAndOr(store.getLoopAndOr());

        view = getView();
        if (view != null) view.showNormalTurnType(store.getNormalTurnType());

        view = getView();
        if (view != null) view.showLoopTurnType(store.getLoopTurnType());

        view = getView();
        if (view != null) view.showNormalStrict(store.getNormalStrict());

        view = getView();
        if (view != null) view.showLoopStrict(store.getLoopStrict());
    }

    @Override
    public void refresh() {
        pushToView();
    }

    @Override
    public void load(Context context) {
        // Only reloads the store; call refresh afterwards for the view to show the loaded values.
        store.load(context);
    }

    @Override
    public void save(Context context) {
        store.save(context);
    }

    @Override
    public void setNormalStages(List<EvolutionStage> stages) {
        store.setNormalStages(stages);
    }

    @Override
    public void setNormalAndOr(MatchMode andOr) {
        store.setNormalAndOr(andOr);
    }

    @Override
    public void setNormalTurnType(TurnType turnType) {
        store.setNormalTurnType(turnType);
    }

    @Override
    public void setNormalStrict(TurnStrictness strict) {
        store.setNormalStrict(strict);
    }

    @Override
    public void setLoopStages(List<EvolutionStage> stages) {
        store.setLoopStages(stages);
    }

    @Override
    public void setLoopAndOr(MatchMode andOr) {
        store.setLoopAndOr(andOr);
    }

    @Override
    public void setLoopTurnType(TurnType turnType) {
        store.setLoopTurnType(turnType);
    }

    @Override
    public void setLoopStrict(TurnStrictness strict) {
        store.setLoopStrict(strict);
    }

    @Override
    public void reset() {
        store.reset();
        pushToView();
    }

    @Override
    public void attach(SettingsView view) {
        this.viewRef = ExtensionsKt.weakReferenceOf(view);
    }

    public SettingsPresenterImpl(Context context){
        super();
        // The factory reloads the shared store from preferences on each call, so constructing a
        // presenter discards unsaved in-memory changes.
        this.store = SettingsStore.factory.get(context);
    }

}
