/*
 * Wraps one non-null SeriesItem, rejected at construction if null, and returns that same reference
 * from getItem.
 */
package app.charselect;

import kotlin.jvm.internal.Intrinsics;

import app.series.SeriesItem;

public final class CharWrapper {
    private final SeriesItem item;

    public CharWrapper(SeriesItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    public final SeriesItem getItem() {
        return this.item;
    }

}
