/*
 * Keeps the item list and the selected set for a selection screen, and reports each change to a
 * SelectionView held through a weak reference. The selection survives loadItems and clearItems.
 * Only setItemSelected and clearSelection change it, and both notify the view before updating the
 * set.
 */
package app.selection2;

import com.teltatec.damage2.BattleSkill;

import app.common.ExtensionsKt;
import app.monster.LimitLevel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionPresenter implements SelectionModel {
    /**
     * Held weakly so the presenter does not keep the view alive; each callback is skipped once the
     * view has been collected.
     */
    private final WeakReference viewRef;
    private List items;
    private final List selectedItems;

    public SelectionPresenter(SelectionView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.viewRef = ExtensionsKt.weakReferenceOf(view);
        view.bindModel(this);
        this.items = new ArrayList();
        this.selectedItems = new ArrayList();
    }

    private SelectionView getView() {
        return (SelectionView)this.viewRef.get();
    }

    @Override
    public void loadItems(ArrayList senzaiList, LimitLevel lvState) {
        Intrinsics.checkNotNullParameter(senzaiList, "senzaiList");
        Intrinsics.checkNotNullParameter(lvState, "lvState");
        // Copied into a new mutable list, so later changes to senzaiList do not shift the
        // positions that setItemSelected reports.
        this.items = CollectionsKt.toMutableList(senzaiList);
        SelectionView view = getView();
        if (view != null) {
            view.onItemsLoaded(senzaiList, this.selectedItems, lvState);
        }
    }

    @Override
    public void clearItems() {
        this.items.clear();
        SelectionView view = getView();
        if (view != null) {
            view.onCleared();
        }
    }

    @Override
    public void setItemSelected(BattleSkill senzai, boolean selected, LimitLevel lvState) {
        Intrinsics.checkNotNullParameter(senzai, "senzai");
        Intrinsics.checkNotNullParameter(lvState, "lvState");
        // Nothing happens when the requested state already holds, so repeated calls send no
        // duplicate callbacks.
        if (selected == this.selectedItems.contains(senzai)) {
            return;
        }
        int count = this.items.size();
        for (int i = 0; i < count; i++) {
            // Matches by identity, and an item that appears several times is reported at each
            // position. For example, with items [A, B, A], selecting A notifies positions 0 and 2.
            if (senzai == (BattleSkill)this.items.get(i)) {
                SelectionView view = getView();
                if (view != null) {
                    view.onItemSelectionChanged(i, senzai, selected, lvState);
                }
            }
        }
        if (selected) {
            this.selectedItems.add(senzai);
        }
        else {
            this.selectedItems.remove(senzai);
        }
    }

    @Override
    public void clearSelection(LimitLevel lvState) {
        Intrinsics.checkNotNullParameter(lvState, "lvState");
        int count = this.items.size();
        for (int i = 0; i < count; i++) {
            BattleSkill item = (BattleSkill)this.items.get(i);
            // Only blocking-type items get a deselect callback; other selected items are dropped
            // from the set below without one.
            if (item.isBlockingType() && this.selectedItems.contains(item)) {
                SelectionView view = getView();
                if (view != null) {
                    view.onItemSelectionChanged(i, item, false, lvState);
                }
            }
        }
        this.selectedItems.clear();
    }
}
