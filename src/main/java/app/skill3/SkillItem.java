/*
 * Represents one appendSolvavik effect as a selectable entry in a choice list. It implements Item
 * for the list code and SerializableEffect for the effect data. The label and name texts are fixed
 * by the caller. Selection lives in two flags: selected holds the current choice, and
 * savedSelected holds a snapshot taken by saveState, so isChanged reports edits made since that
 * snapshot. getSkills reads the wrapped EffectSet on every call and turns the first solvavik
 * effect's integer values into SolvavikInfo entries for display.
 */
package app.skill3;

import app.skill2.SerializableEffect;

import app.choice.Item;
import app.common.IdProvider;
import app.skill.EffectSet;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.teltatec.damage2.SolvavikInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SkillItem implements SerializableEffect, Item {
    private final EffectSet baseData;
    private Integer cachedValue;
    private final boolean awakened;
    private final String nameText;
    private boolean selected;
    /**
     * Starts false, so an item that is selected before the first saveState already counts as
     * changed.
     */
    private boolean savedSelected;
    private String skillText;
    private final int position;
    /**
     * Set to the empty string in the constructor and never reassigned, so getKey returns the same
     * key for every SkillItem.
     */
    private final String defaultText;

    public SkillItem(EffectSet baseData, int position, boolean awakened, String skillText, String nameText) {
        Intrinsics.checkNotNullParameter(baseData, "baseData");
        Intrinsics.checkNotNullParameter(skillText, "skillText");
        Intrinsics.checkNotNullParameter(nameText, "nameText");
        this.baseData = baseData;
        this.position = position;
        this.awakened = awakened;
        this.nameText = nameText;
        this.defaultText = "";
        // Goes through the setter so that the constructor and later callers share one null check.
        setSkillText(skillText);
    }

    @Override
    public boolean isChecked() {
        return Item.ItemUtil.toggleSelected(this);
    }

    @Override
    public boolean isEnabled() {
        return Item.ItemUtil.hasKey(this);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isNotifying() {
        return Item.ItemUtil.hasGroupId(this);
    }

    /**
     * Nothing is cached: each call rescans the effects and builds a new list, except in the empty
     * case.
     */
    public final List getSkills() {
        EffectSet data = baseData;
        SkillOption solvavik = SkillOption.solvavik;
        Iterator iterator = ((Iterable) data.getEffects()).iterator();
        List collectTo;
        Object element;
        // Only the first effect whose option is solvavik is used. Later solvavik effects are
        // ignored.
        do {
            boolean predicateResult = iterator.hasNext();
            // Reset on every pass so that collectTo is still null if the loop runs out without a
            // match, and the empty-list return is taken.
            collectTo = null;
            if (!predicateResult) {
                element = null;
                break;
            }
            element = iterator.next();
        } while (((SkillParameter) element).getOption() != solvavik);
        SkillParameter param = (SkillParameter) element;
        if (param != null) {
            List castType = param.valueAsIntList();
            collectTo = new ArrayList<>();
            for (Number number : (List<Number>) castType) {
                int lvl = number.intValue();
                // Map each level value to the matching Solvavik entry, skipping unknown ones
                SolvavikInfo[] values = SolvavikInfo.values();
                int length = values.length;
                int i = 0;
                // The first Solvavik whose level equals lvl is added. Input order is kept, and a
                // repeated level adds a repeated entry. For example, levels [3, 99, 3] with no
                // Solvavik at level 99 give two level-3 entries.
                while (true) {
                    IdProvider item;
                    // Scans all SolvavikInfo values for each level, so the work grows with the
                    // number of levels times the number of entries.
                    if (i < length) {
                        item = values[i];
                        if (item.getLevel() != lvl) {
                            i++;
                            continue;
                        }
                    } else {
                        // No entry has this level, so item stays null and nothing is added for it.
                        item = null;
                    }
                    if (item != null) {
                        collectTo.add(item);
                    }
                    break;
                }
            }
        }
        // When no solvavik effect exists, the result comes from CollectionsKt.emptyList() rather than a new list.
        return collectTo == null ? CollectionsKt.emptyList() : collectTo;
    }

    public final int getPosition() {
        return position;
    }

    @Override
    public String getLabel() {
        return skillText;
    }

    @Override
    public String getKey() {
        return defaultText;
    }

    @Override
    public boolean isChangedFrom(Item item) {
        return Item.ItemUtil.isSameContent(this, item);
    }

    /**
     * Built through the constructor with the current label. Both selection flags are then copied,
     * so the copy gives the same isSelected and isChanged results as the source.
     */
    @Override
    public Item copy() {
        EffectSet baseData2 = baseData;
        int position2 = position;
        boolean awakened2 = awakened;
        String label = getLabel();
        SkillItem item = new SkillItem(baseData2, position2, awakened2, label, nameText);
        item.setSelected(isSelected());
        item.savedSelected = savedSelected;
        return item;
    }

    public final String getNameText() {
        return nameText;
    }

    /**
     * For example, after saveState with selected true, setSelected(false) makes this true, and
     * setSelected(true) makes it false again.
     */
    public final boolean isChanged() {
        return savedSelected != isSelected();
    }

    @Override
    public String getDescription() {
        return null;
    }

    public final void saveState() {
        savedSelected = isSelected();
    }

    public void setSkillText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.skillText = str;
    }

    @Override
    public boolean isHidden() {
        return Item.ItemUtil.isSelectionAllowed(this);
    }

    @Override
    public void setHidden(boolean isHidden) {
        Item.ItemUtil.setSelectedState(this, isHidden);
    }

    @Override
    public Integer getGroupId() {
        return cachedValue;
    }
}
