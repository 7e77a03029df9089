/*
 * Builds the list-picker adapter for editing the stored per-status value of a PowerStatusKind. The
 * static create forwards to Companion.create. That method maps the SortParam to a PowerStatusKind
 * and reads the saved value and the maximum for that kind. It then passes both to the
 * ValueListAdapter superclass with a fixed item list and a clamp transform.
 */
package com.teltatec.damage2.charSelectFunction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.listpicker.PlaceholderItem;
import app.listpicker.RangeItem;
import app.listpicker.ValueItem;
import app.listpicker.ValueListAdapter;
import app.listpicker.ValueTransform;

import android.content.Context;

import java.util.List;
import java.util.Objects;

import app.common.StringProvider;

public final class SolvavikComparePreset extends ValueListAdapter {
    private SolvavikComparePreset(@NonNull Context context, @NonNull String title, @NonNull String valueStr, @NonNull List<ValueItem> values, @NonNull ValueTransform transformer, @Nullable StringProvider customValueFormatter) {
        super(context, title, valueStr, values, transformer, customValueFormatter);
    }

    /**
     * Public entry point that ignores the marker argument and passes the raw List on, unchecked,
     * to the private constructor.
     */
    public SolvavikComparePreset(Context context, String title, String valueStr, List values, ValueTransform transformer, StringProvider customValueFormatter, DefaultConstructorMarker marker) {
        this(context, title, valueStr, values, transformer, customValueFormatter);
    }

    @NonNull
    public final static Companion Companion = new Companion(null);

    @Nullable
    public static SolvavikComparePreset create(@NonNull Context context, @NonNull SortParam sortParams) {
        return Companion.create(context, sortParams);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @Nullable
        public SolvavikComparePreset create(@NonNull Context context, @NonNull SortParam sortParams) {
            Objects.requireNonNull(context);
            Objects.requireNonNull(sortParams);

            final SortSettings.PowerStatusKind statusKind = SortSettings.PowerStatusKind.Companion.fromSortParam(sortParams);
            // none and skillTurn map to no PowerStatusKind, so no adapter is built and the caller
            // gets null.
            if (statusKind == null) return null;

            // current comes from shared preferences and falls back to the kind's default when
            // nothing was saved, e.g. 4000 for attack. Its decimal text becomes the initial value
            // string.
            long current = statusKind.load(context);
            long max = statusKind.getMaxValue(context);

            String valueStr = String.valueOf(current);
            // Seven items: three negative RangeItems, a PlaceholderItem in the middle, then three
            // positive RangeItems, given to the adapter in this order.
            List values = CollectionsKt.listOf(
                    new RangeItem(-1000),
                    new RangeItem(-500),
                    new RangeItem(-100),
                    new PlaceholderItem(),
                    new RangeItem(100),
                    new RangeItem(500),
                    new RangeItem(1000)
            );

            Long maxValue = max;
            Long step = (long) 1;
            // The clamp is built from the maximum read above and a step of 1.
            RangeItem.RangeClamp transformer = new RangeItem.RangeClamp(false, maxValue, step);

            // The trailing null fills the marker argument of the public constructor, and the value
            // formatter is null as well.
            return new SolvavikComparePreset(context, "覚醒倍率の比較に用いる一律のステータス値", valueStr, values, transformer, null, null);
        }
    }
}
