/*
 * One skill entry: an LsType plus a list of option settings, each found by a linear scan for the
 * first setting with that option. Every typed getter returns null when the option is absent,
 * except the OrZero getters, which return 0. setOption either updates an existing setting in place
 * or appends a new one, so used on its own it keeps one setting per option.
 */
package app.effect;

import com.teltatec.damage2.ls.LsType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SkillEffect implements Serializable {

    private LsType type;

    private final int index;

    /**
     * Holds SkillOptionValue entries. getSettings returns this list itself, and if it ever holds
     * two entries for one option, findSetting sees only the first.
     */
    private List settings = new ArrayList();

    public SkillEffect(LsType type, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.index = i;
    }

    /**
     * An existing setting is overwritten, with null stored as an empty string. A missing setting
     * is appended only for a non-null value, so null never creates a setting.
     */
    public final void setOption(SkillOption skillOption, String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skillOption, "option");
        SkillOptionValue findSetting = findSetting(skillOption);
        if (findSetting != null) {
            if (str != null) {
                findSetting.setValue(str);
                return;
            } else {
                findSetting.setValue("");
                return;
            }
        } else if (str == null) {
            return;
        } else {
            settings.add(new SkillOptionValue(skillOption, str));
        }
    }

    /**
     * An absent option and an integer value of 0 or below both give false.
     */
    public final boolean hasOptionValue(SkillOption option) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(option, "op");
        Integer intValue = getIntValue(option);
        return intValue != null && intValue > 0;
    }

    public final List getSettings() {
        return settings;
    }

    public final Float getFloatValue(SkillOption option) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(option, "op");
        SkillOptionValue findSetting = findSetting(option);
        return findSetting != null ? findSetting.getFloatValue() : null;
    }

    public final float getFloatOrZero(SkillOption option) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(option, "op");
        SkillOptionValue findSetting = findSetting(option);
        Float floatValue = findSetting != null ? findSetting.getFloatValue() : null;
        if (floatValue != null) {
            return floatValue.floatValue();
        }
        return 0.0f;
    }

    /**
     * Returns the same result as getValueList: both give the setting's split values.
     */
    public final List getStringList(SkillOption option) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(option, "op");
        SkillOptionValue findSetting = findSetting(option);
        return findSetting != null ? findSetting.splitValues() : null;
    }

    public final Integer getIntValue(SkillOption option) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(option, "op");
        SkillOptionValue findSetting = findSetting(option);
        return findSetting != null ? findSetting.getIntValue() : null;
    }

    public final boolean isEmpty() {
        return settings.isEmpty();
    }

    public final int getIntOrZero(SkillOption option) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(option, "op");
        SkillOptionValue findSetting = findSetting(option);
        Integer intValue = findSetting != null ? findSetting.getIntValue() : null;
        if (intValue != null) {
            return intValue.intValue();
        }
        return 0;
    }

    public final List getFloatList(SkillOption skillOption) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skillOption, "op");
        SkillOptionValue findSetting = findSetting(skillOption);
        return findSetting != null ? findSetting.getFloatValues() : null;
    }

    public final List getValues(SkillOption skillOption) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skillOption, "op");
        SkillOptionValue findSetting = findSetting(skillOption);
        return findSetting != null ? findSetting.getIntValues() : null;
    }

    /**
     * 取り出し
     */
    public final SkillOptionValue findSetting(SkillOption skillOption) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skillOption, "option");
        // Compares options by identity and stops at the first match, so a lookup costs at most one
        // pass over the settings.
        Iterator it = settings.iterator();
        Object found;
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (((SkillOptionValue) next).getOption() == skillOption) {
                    found = next;
                    break;
                }
            } else {
                found = null;
                break;
            }
        }
        return (SkillOptionValue) found;
    }

    public final List getItems(SkillOption option) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(option, "op");
        SkillOptionValue findSetting = findSetting(option);
        // Returns long values, unlike getValues, which returns ints, and getFloatList, which
        // returns floats.
        return findSetting != null ? findSetting.getLongValues() : null;
    }

    /**
     * 設定に無いときはnull
     */
    public final String getText(SkillOption option) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(option, "op");
        SkillOptionValue findSetting = findSetting(option);
        return findSetting != null ? findSetting.getValue() : null;
    }

    public final List getValueList(SkillOption skillOption) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skillOption, "op");
        SkillOptionValue findSetting = findSetting(skillOption);
        return findSetting != null ? findSetting.splitValues() : null;
    }

    public final LsType getType() {
        return type;
    }

    public final void setForcePowerOn(boolean b) {
        // true stores 1; false blanks an existing setting and never adds a new one.
        setOption(SkillOption.ForcePowerOn, b ? "1" : null);
    }
}
