/*
 * Holds one series search result: an id, a name, an icon number and an optional extras map, with
 * no setters after construction.
 */
package app.series;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesItem implements Serializable {
    private final Map extras;
    private final String iconNo;
    private final String name;
    private final int seriesId;

    public SeriesItem(int seriesId, String name, String iconNo, Map extras) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(iconNo, "iconNo");
        this.seriesId = seriesId;
        this.name = name;
        this.iconNo = iconNo;
        // Extras may be null. For Java serialization of the item to succeed, a non-null map must
        // itself be serializable.
        this.extras = extras;
    }

    public final int getSeriesId() {
        return this.seriesId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getIconNo() {
        return this.iconNo;
    }

    public final Map getExtras() {
        return this.extras;
    }
}
