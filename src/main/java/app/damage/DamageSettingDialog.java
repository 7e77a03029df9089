package app.damage;

import android.content.Context;

import app.common.StringProvider;
import app.listpicker.RangeItem;
import app.listpicker.ValueItem;
import app.listpicker.ValueListAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value list for the number of enemy parts already broken: -1/+1 buttons and one button per count
 * from 0 to the total, the value kept between 0 and the total.
 */
public final class DamageSettingDialog extends ValueListAdapter {
    public static final Factory factory = new Factory();

    private DamageSettingDialog(Context context, int current, int count) {
        super(context, "破壊済み部位数", String.valueOf(current), buildItems(count),
                new RangeItem.RangeClamp(false, Long.valueOf(count), Long.valueOf(0L)), new CountFormat());
    }

    private static List<ValueItem> buildItems(int count) {
        List<ValueItem> items = new ArrayList<>();
        items.add(new RangeItem(-1L));
        items.add(new RangeItem(1L));
        for (int i = 0; i <= count; i++) {
            items.add(new CountItem(i));
        }
        return items;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * current is the count broken so far and count the number of parts of the floor.
         */
        public final DamageSettingDialog create(Context context, int current, int count) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new DamageSettingDialog(context, Math.max(0, Math.min(current, count)), count);
        }
    }

    /**
     * Button that sets the count outright.
     */
    private static final class CountItem implements ValueItem {
        private final int count;

        CountItem(int count) {
            this.count = count;
        }

        @Override
        public String apply(String str) {
            return String.valueOf(this.count);
        }

        @Override
        public String getTitle() {
            return String.valueOf(this.count);
        }
    }

    private static final class CountFormat implements StringProvider {
        @Override
        public String format(Object number) {
            return number + "個";
        }
    }
}
