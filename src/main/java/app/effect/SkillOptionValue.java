/*
 * Pairs a SkillOption with its value kept as text, which may hold several comma-separated entries.
 * The list getters split that text, parse each part to the requested number type and drop parts
 * that fail to parse, returning null instead of an empty list. The single-value getters parse the
 * whole text at once.
 */
package app.effect;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * LSオプションの数値に該当するクラス
 */
public final class SkillOptionValue implements Serializable {
    private final SkillOption option;
    /**
     * Unlike the option, this can be replaced through setValue; null is rejected both at
     * construction and on set.
     */
    private String value;

    public SkillOptionValue(SkillOption option, String value) {
        Intrinsics.checkNotNullParameter(option, "option");
        Intrinsics.checkNotNullParameter(value, "value");
        this.option = option;
        this.value = value;
    }

    /**
     * For example, "1.5,x,2" yields [1.5, 2.0], while text in which no part parses yields null,
     * never an empty list.
     */
    public final List getFloatValues() {
        final Iterable parts = (Iterable) splitValues();
        final Collection numbers = new ArrayList();
        for (final Object element : parts) {
            final String text = (String) element;
            final Float number = StringsKt.toFloatOrNull(text);
            if (number != null) {
                numbers.add(number);
            }
        }
        //noinspection UnnecessaryLocalVariable
        final List list = (List) numbers;
        final List res = list;
        return list.isEmpty() ? null : res;
    }

    /**
     * Parses the whole text, so a multi-entry value such as "1,2" returns null here.
     */
    public final Float getFloatValue() {
        return StringsKt.toFloatOrNull(value);
    }

    public final List getIntValues() {
        final Iterable parts = (Iterable) splitValues();
        final Collection numbers = new ArrayList();
        for (final Object element : parts) {
            final String text = (String) element;
            // Parts are not trimmed, so in "1, 2" the part " 2" fails to parse and only [1] is
            // returned.
            final Integer number = StringsKt.toIntOrNull(text);
            if (number != null) {
                numbers.add(number);
            }
        }
        //noinspection UnnecessaryLocalVariable
        final List list = (List) numbers;
        final List res = list;
        return list.isEmpty() ? null : res;
    }

    public final Integer getIntValue() {
        return StringsKt.toIntOrNull(value);
    }

    public final List getLongValues() {
        final Iterable parts = (Iterable) splitValues();
        final Collection numbers = new ArrayList();
        for (final Object element : parts) {
            final String text = (String) element;
            // Same rule with longs, so an entry beyond the int range, such as 3000000000, is kept
            // here but dropped by getIntValues.
            final Long number = StringsKt.toLongOrNull(text);
            if (number != null) {
                numbers.add(number);
            }
        }
        //noinspection UnnecessaryLocalVariable
        final List list = (List) numbers;
        final List res = list;
        return list.isEmpty() ? null : res;
    }

    public final SkillOption getOption() {
        return this.option;
    }

    /**
     * Splits on every comma with no limit and keeps empty parts, so "1,,2" gives three parts, and
     * the middle one never parses.
     */
    public final List splitValues() {
        return StringsKt.split(value, new String[]{","}, false, 0);
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.value = str;
    }
}
