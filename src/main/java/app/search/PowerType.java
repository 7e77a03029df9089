/*
 * Lists the kinds of power a search can filter on. For each kind it supplies a user-facing label,
 * the ValueTransform that limits an entered number, the step buttons offered in the value picker,
 * and the skill options whose values are summed when searching. Each constant carries an integer
 * code, returned by getLevel, and the static factory maps codes back to constants. lsType and
 * wholeOption have no number: they get no transform, no step list and an empty option list.
 */
package app.search;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.graphics.Bitmap;

import app.common.IdProvider;
import app.listpicker.OffsetItem;
import app.listpicker.PlaceholderItem;
import app.listpicker.RangeItem;
import app.listpicker.ValueItem;
import app.listpicker.ValueTransform;
import app.effect.SkillOption;

import com.teltatec.damage2.EnumLookup;

import java.util.List;

import ui.select.SelectItem;

public enum PowerType implements IdProvider, SelectItem {
    /**
     * Declaration order is not code order; for example, wholeOption is second but has code 9.
     * values() and anything built from it follow declaration order, while lookups by value use the
     * codes.
     */
    lsType(0),
    wholeOption(9),
    hpPower(1),
    attackPower(2),
    curePower(3),
    guardPower(4),
    combo(5),
    fixedSecondHit(6),
    realHpPower(7),
    realCurePower(8);

    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());
    /**
     * Shared instance used to map an integer code back to a constant through EnumLookup.
     */
    public static final PowerType.PowerTypeFactory factory = new PowerType.PowerTypeFactory((DefaultConstructorMarker)null);
    private final int code;

    private PowerType(int code) {
        this.code = code;
    }

    /**
     * Only wholeOption returns true; SearchCondition uses this to decide whether its icon is
     * visible.
     */
    public final boolean isWholeOption() {
        boolean result;
        switch (this) {
            case wholeOption:
                result = true;
                break;
            default:
                result = false;
        }

        return result;
    }

    @Override
    public int getLevel() {
        return this.code;
    }

    @Override
    public Integer getFallbackIconRes() {
        return SelectItem.SelectItemDefaults.defaultFallbackIconRes(this);
    }

    @Override
    public Integer getIconRes() {
        // No icon of its own, so callers fall back to getFallbackIconRes, which uses the
        // SelectItem default.
        return null;
    }

    @Override
    public String getText() {
        String text;
        switch (this) {
            case attackPower:
                text = "攻撃倍率";
                break;
            case lsType:
                text = "LSの種類";
                break;
            case guardPower:
                text = "軽減率";
                break;
            case hpPower:
                text = "HP倍率";
                break;
            case combo:
                text = "コンボ加算";
                break;
            case fixedSecondHit:
                text = "固定追加ダメージ";
                break;
            case wholeOption:
                text = "全体設定";
                break;
            case curePower:
                text = "回復倍率";
                break;
            case realHpPower:
                text = "実質HP倍率";
                break;
            case realCurePower:
                text = "実質回復倍率";
                break;
            default:
                // Unreachable, because every constant has a label above.
                throw new kotlin.NoWhenBranchMatchedException();
        }

        return text;
    }

    @Override
    public Bitmap getBitmap(Context context) {
        return SelectItem.SelectItemDefaults.defaultBitmap(this, context);
    }

    /**
     * Returns the ValueTransform that SearchCondition.createAdapter passes to the picker, or null
     * for the two kinds that have no number.
     */
    public final ValueTransform displayName() {
        ValueTransform transform;
        switch (this) {
            case lsType:
            case wholeOption:
                transform = null;
                break;
            case hpPower:
            case attackPower:
            case curePower:
            case realHpPower:
            case realCurePower:
                transform = (ValueTransform)(new OffsetItem.ClampTransform(false));
                break;
            case guardPower:
                // guardPower is the only kind whose second argument is non-null (100). The
                // trailing 4 and the marker belong to Kotlin's synthetic default-argument
                // constructor, which marks the third parameter as defaulted.
                transform = (ValueTransform)(new RangeItem.RangeClamp(false, 100L, (Long)null, 4, (DefaultConstructorMarker)null));
                break;
            case combo:
                // combo differs from fixedSecondHit only in its first argument, true.
                transform = (ValueTransform)(new RangeItem.RangeClamp(true, (Long)null, (Long)null, 4, (DefaultConstructorMarker)null));
                break;
            case fixedSecondHit:
                transform = (ValueTransform)(new RangeItem.RangeClamp(false, (Long)null, (Long)null, 4, (DefaultConstructorMarker)null));
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        return transform;
    }

    public final List createOptions() {
        List options;
        switch (this) {
            case lsType:
            case wholeOption:
                options = null;
                break;
            case hpPower:
            case curePower:
            case realHpPower:
            case realCurePower:
                // Each list has seven entries: three negative steps, a PlaceholderItem in the
                // middle, then the mirrored positive steps. The multiplier kinds step by 10, 50
                // and 100.
                options = CollectionsKt.listOf((ValueItem[])(new ValueItem[]{(ValueItem)(new OffsetItem(-100L)), (ValueItem)(new OffsetItem(-50L)), (ValueItem)(new OffsetItem(-10L)), (ValueItem)(new PlaceholderItem()), (ValueItem)(new OffsetItem(10L)), (ValueItem)(new OffsetItem(50L)), (ValueItem)(new OffsetItem(100L))}));
                break;
            case attackPower:
                // Attack steps are a hundred times larger: 100, 1,000 and 10,000.
                options = CollectionsKt.listOf((ValueItem[])(new ValueItem[]{(ValueItem)(new OffsetItem(-10000L)), (ValueItem)(new OffsetItem(-1000L)), (ValueItem)(new OffsetItem(-100L)), (ValueItem)(new PlaceholderItem()), (ValueItem)(new OffsetItem(100L)), (ValueItem)(new OffsetItem(1000L)), (ValueItem)(new OffsetItem(10000L))}));
                break;
            case guardPower:
                // guardPower, combo and fixedSecondHit use RangeItem rather than OffsetItem,
                // matching their RangeClamp transforms in displayName.
                options = CollectionsKt.listOf((ValueItem[])(new ValueItem[]{(ValueItem)(new RangeItem((long)-50)), (ValueItem)(new RangeItem((long)-25)), (ValueItem)(new RangeItem((long)-10)), (ValueItem)(new PlaceholderItem()), (ValueItem)(new RangeItem((long)10)), (ValueItem)(new RangeItem((long)25)), (ValueItem)(new RangeItem((long)50))}));
                break;
            case combo:
                options = CollectionsKt.listOf((ValueItem[])(new ValueItem[]{(ValueItem)(new RangeItem((long)-3)), (ValueItem)(new RangeItem((long)-2)), (ValueItem)(new RangeItem((long)-1)), (ValueItem)(new PlaceholderItem()), (ValueItem)(new RangeItem((long)1)), (ValueItem)(new RangeItem((long)2)), (ValueItem)(new RangeItem((long)3))}));
                break;
            case fixedSecondHit:
                // fixedSecondHit steps by 1, 1,000,000 and 5,000,000 each way.
                options = CollectionsKt.listOf((ValueItem[])(new ValueItem[]{(ValueItem)(new RangeItem((long)-5000000)), (ValueItem)(new RangeItem((long)-1000000)), (ValueItem)(new RangeItem((long)-1)), (ValueItem)(new PlaceholderItem()), (ValueItem)(new RangeItem((long)1)), (ValueItem)(new RangeItem((long)1000000)), (ValueItem)(new RangeItem((long)5000000))}));
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        return options;
    }

    public final List toDropPalletElement() {
        List options;
        switch (this) {
            case lsType:
            case wholeOption:
                // Empty rather than null, so SearchCondition.filter collects no values for these
                // kinds and a set only matches when no number or no comparison is given.
                options = CollectionsKt.emptyList();
                break;
            case hpPower:
                options = CollectionsKt.listOf(SkillOption.hpPowerFloatIntForSearch);
                break;
            case realHpPower:
                // The two "real" kinds read two options: the base multiplier plus Guard. Both feed
                // the same OptionTotals in SearchCondition.filter.
                options = CollectionsKt.listOf((SkillOption[])(new SkillOption[]{SkillOption.hpPowerFloatIntForSearch, SkillOption.Guard}));
                break;
            case realCurePower:
                options = CollectionsKt.listOf((SkillOption[])(new SkillOption[]{SkillOption.curePowerFloatIntForSearch, SkillOption.Guard}));
                break;
            case curePower:
                options = CollectionsKt.listOf(SkillOption.curePowerFloatIntForSearch);
                break;
            case guardPower:
                options = CollectionsKt.listOf(SkillOption.Guard);
                break;
            case combo:
                options = CollectionsKt.listOf(SkillOption.Combo);
                break;
            case fixedSecondHit:
                options = CollectionsKt.listOf(SkillOption.SecondFixedAttack);
                break;
            case attackPower:
                options = CollectionsKt.listOf(SkillOption.attackPowerFloatIntForSearch);
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        return options;
    }

    public static final class PowerTypeFactory implements EnumLookup {
        private PowerTypeFactory() {
        }

        @Override
        public PowerType[] getColumnType() {
            // Returns a fresh values() array on each call, in declaration order.
            return PowerType.values();
        }

        @Override
        public PowerType findByValue(Integer value) {
            // Delegates to EnumLookupHelper; what an unknown or null code gives is decided there.
            return (PowerType)EnumLookup.EnumLookupHelper.findByIntValue(this, value);
        }

        /**
         * Kotlin-style synthetic constructor that lets the static factory field call the private
         * constructor.
         */
        public PowerTypeFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
