/*
 * Condition built from a SelectParams item list, a list of MatchMode choices with one picked by a
 * selected index, and an enabled flag that starts true. The group counts as empty when the default
 * select list from SelectParams has no items, and getItemValues maps that list to each item's
 * level. replaceItems narrows the default list to a new selection and then relayouts, and post
 * wraps the group in a ConditionEvent for bus subscribers.
 */
package app.selector;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import app.skill.data.SkillOption;
import app.skill.logic.MatchMode;

import java.util.ArrayList;
import java.util.List;

import ui.select.SelectItem;
import ui.select.SelectParams;
import org.greenrobot.eventbus.EventBus;

public final class ConditionGroup implements Condition {

    private final SkillOption option;
    private final SelectParams selectParams;
    private final List<MatchMode> conditions;
    private int selectedIndex;
    private boolean enabled;

    public ConditionGroup(
        final SkillOption option,
        final SelectParams selectParamaters,
        final List<MatchMode> andOrConditionList
    ) {
        super();
        Intrinsics.checkNotNullParameter(option, "option");
        Intrinsics.checkNotNullParameter(selectParamaters, "selectParamaters");
        Intrinsics.checkNotNullParameter(andOrConditionList, "andOrConditionList");
        this.option = option;
        this.selectParams = selectParamaters;
        this.conditions = andOrConditionList;
        this.enabled = true;
    }

    /**
     * Reads the conditions list at selectedIndex with no check of its own, so an index outside the
     * list, or any index on an empty list, throws IndexOutOfBoundsException here rather than in
     * setSelectedIndex.
     */
    public final MatchMode getCurrentCondition() {
        return conditions.get(selectedIndex);
    }

    public final List<MatchMode> getConditions() {
        return this.conditions;
    }

    public final List<Object> getItemValues() {
        final Iterable itemList = (Iterable)this.selectParams.getDefaultSelectList();
        final ArrayList itemNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(itemList, 10));

        for (final Object item : itemList) {
            itemNames.add(((SelectItem)item).getLevel());
        }

        return itemNames;
    }

    public final SelectParams getSelectParams() {
        return this.selectParams;
    }

    /**
     * Returns the list object from getDefaultSelectList only when TypeIntrinsics treats it as
     * mutable; a list failing that check, even one with items, and a null list both yield a new
     * empty ArrayList.
     */
    public final List<SelectItem> getItemsOrEmpty() {
        List itemList = this.selectParams.getDefaultSelectList();
        if (!TypeIntrinsics.isMutableList(itemList)) {
            itemList = null;
        }

        if (itemList == null) {
            itemList = new ArrayList();
        }

        return (List<SelectItem>)itemList;
    }

    @Override
    public SkillOption getOption() {
        return option;
    }

    @Override
    public Condition copy() {
        // The copy takes selectParams.copy() and the conditions passed through CollectionsKt.toList, then
        // carries over enabled and the selected index.
        final ConditionGroup group = new ConditionGroup(this.getOption(), this.selectParams.copy(), CollectionsKt.toList((Iterable)this.conditions));
        group.enabled = this.enabled;
        group.selectedIndex = this.selectedIndex;
        return group;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void post() {
        // Posts to the bus returned by EventBus.getDefault(). Handlers receive this same instance, not a
        // copy.
        EventBus.getDefault().post(new ConditionEvent(this));
    }

    @Override
    public boolean isEmpty() {
        return this.selectParams.getDefaultSelectList().isEmpty();
    }

    public final void replaceItems(final List<SelectItem> newList) {
        Intrinsics.checkNotNullParameter(newList, "newList");
        // Order matters: first the new list is set, then the default list goes to CollectionsKt.removeAll with a
        // filter that is true for items not in newList, and relayout runs last.
        this.selectParams.setSelectList(newList);
        final List deleteList = this.selectParams.getDefaultSelectList();
        // After removeAll the default list keeps only items that newList contains by equals: with
        // default [a, b, c] and newList [b, c, d] it becomes [b, c], and d is not added. The list
        // must allow in-place removal.
        CollectionsKt.removeAll(deleteList, new NotInListFilter(newList));
        this.selectParams.relayout();
    }

    public final void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public final void setSelectedIndex(final int selectedConditionIndex) {
        this.selectedIndex = selectedConditionIndex;
    }
}
