/*
 * One effect entry: a DamageAttribute type plus a list of key/value StringParam options, with
 * typed accessors that look options up by ParamKey. It also serves as a selectable item in a
 * choice list. Most selection behaviour is handed to DefaultSelectableItem.DefaultItemUtil, while
 * the selected flag and the label are stored here. The constructor sets the initial selection from
 * the presence of an isFirst option. It then builds the label by passing the item to SkillTexts.
 */
package app.effects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.choice.DefaultSelectableItem;
import app.choice.Item;
import app.common.ValueString;
import app.params.ParamKey;
import app.params.StringParam;
import app.skill.Attribute;
import skilltext.SkillTexts;

public class EffectItem implements Serializable, DefaultSelectableItem {
    private final DamageAttribute type;
    /**
     * Kept as the exact list passed in, so copies made by copyTyped share it.
     */
    private final List<StringParam> optionItems;
    /**
     * Starts empty and is replaced in the constructor by SkillTexts output. describeSkill runs
     * after type and options are assigned, so it can read them.
     */
    private String displayText;
    private boolean flag;

    public EffectItem(DamageAttribute type, List<StringParam> optionItemList) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(optionItemList, "optionItemList");
        this.type = type;
        this.optionItems = optionItemList;
        this.displayText = "";
        // Selection depends only on whether an isFirst option exists, not on its value.
        setSelected(this.hasFirstOption());
        setDisplayText(SkillTexts.companion.describeSkill(this));
    }

    @Override
    public Integer getGroupId() {
        DamageAttribute type = this.type;
        Integer groupId;
        // Only the shield type has a group id, taken from its level; every other type returns
        // null.
        switch (type) {
            case shield:
                groupId = type.getLevel();
                break;
            default:
                groupId = null;
                break;
        }
        return groupId;
    }

    @Override
    public boolean isEnabled() {
        return DefaultSelectableItem.DefaultItemUtil.hasKey(this);
    }

    @Override
    public boolean isChecked() {
        return DefaultSelectableItem.DefaultItemUtil.toggleSelected(this);
    }

    @Override
    public boolean isHidden() {
        return DefaultSelectableItem.DefaultItemUtil.isSelectionAllowed(this);
    }

    @Override
    public void setHidden(boolean checkable) {
        DefaultSelectableItem.DefaultItemUtil.setSelectedState(this, checkable);
    }

    @Override
    public String getLabel() {
        return this.displayText;
    }

    @Override
    public boolean isNotifying() {
        return DefaultSelectableItem.DefaultItemUtil.hasGroupId(this);
    }

    @Override
    public String getKey() {
        return DefaultSelectableItem.DefaultItemUtil.getKeyDefault(this);
    }

    @Override
    public String getDescription() {
        return DefaultSelectableItem.DefaultItemUtil.getTitleDefault(this);
    }

    @Override
    public boolean isChangedFrom(Item other) {
        return DefaultSelectableItem.DefaultItemUtil.isSameContent(this, other);
    }

    /**
     * Linear scan that compares keys by identity and returns the first match, so duplicate keys
     * after the first are never seen; no match gives null.
     */
    public final StringParam findOption(ParamKey option) {
        Intrinsics.checkNotNullParameter(option, "option");
        Iterator<StringParam> iterator = this.optionItems.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return null;
            }
            StringParam item = iterator.next();
            if (item.getKey() == option) {
                return item;
            }
        }
    }

    public final boolean hasFirstOption() {
        return this.findOption(ParamKey.isFirst) != null;
    }

    public final boolean hasOverOption() {
        return this.findOption(ParamKey.isOver) != null;
    }

    public final boolean hasUnderOption() {
        return this.findOption(ParamKey.isUnder) != null;
    }

    public final Double getDoubleValue() {
        ValueString valueString = this.findOption(ParamKey.doubleValue);
        // Returns null when the option is absent; otherwise the option's own double parsing
        // decides the result.
        return valueString != null ? valueString.getDoubleValue() : null;
    }

    public final double getDoubleValueOrZero2() {
        Double v;
        if ((v = getDoubleValue()) != null) {
            return v.doubleValue();
        }
        return 0.0d;
    }

    public final Long getLongValue() {
        ValueString intValueString = this.findOption(ParamKey.intValue);
        return intValueString != null ? intValueString.getLongValue() : null;
    }

    public final long getIntValueOrZero() {
        Long intValueString;
        return ((intValueString = getLongValue()) != null) ? intValueString.longValue() : 0L;
    }

    /**
     * Reads the intValue option as hundredths: a stored 150 gives 1.5, and an absent option gives
     * 0.0. It does not read the doubleValue option used by getDoubleValueOrZero2.
     */
    public final double getDoubleValueOrZero() {
        return (double) this.getIntValueOrZero() / (double) 100;
    }

    @Override
    public boolean isSelected() {
        return this.flag;
    }

    @Override
    public void setSelected(boolean z) {
        this.flag = z;
    }

    public final List<StringParam> getOptionItems() {
        return this.optionItems;
    }

    /**
     * The copy is rebuilt through the constructor, so its label is regenerated. The copied
     * selection then overrides the isFirst-based default.
     */
    public EffectItem copyTyped() {
        EffectItem item = new EffectItem(this.getType(), this.getOptionItems());
        item.setSelected(this.isSelected());
        return item;
    }

    @Override
    public Item copy() {
        return this.copyTyped();
    }

    public final DamageAttribute getType() {
        return this.type;
    }

    public final Integer getCount() {
        StringParam count = this.findOption(ParamKey.count);
        if (count != null) {
            String value = count.getValue();
            if (value != null) {
                // A non-numeric count value yields null rather than an exception.
                return StringsKt.toIntOrNull(value);
            }
        }
        return null;
    }

    /**
     * Maps the condition option's integer list to the attributes whose level equals each number.
     * Unmatched numbers are dropped: [3, 99] with only level 3 defined gives one attribute. The
     * result is null when the option is absent, but an empty or partial list when it is present.
     */
    public final List<Attribute> getConditionList() {
        ValueString conditionValueString = findOption(ParamKey.condition);
        List<Attribute> list = null;
        if (conditionValueString != null) {
            List list1 = conditionValueString.getIntList();
            list = new ArrayList();
            Iterator<Object> it = list1.iterator();
            while (it.hasNext()) {
                int condition = ((Number) it.next()).intValue();
                Attribute[] values = Attribute.values();
                int i = 0;
                int i2 = values.length;
                Attribute attr;
                while (true) {
                    if (i >= i2) {
                        attr = null;
                        break;
                    }
                    attr = values[i];

                    // When several attributes share a level, the first in declaration order wins.
                    if (attr.getLevel() == condition) {
                        break;
                    }
                    i++;
                }
                if (attr != null) {
                    list.add(attr);
                }
            }
        }
        return list;
    }

    public void setDisplayText(String d) {
        Intrinsics.checkNotNullParameter(d, "<set-?>");
        this.displayText = d;
    }
}
