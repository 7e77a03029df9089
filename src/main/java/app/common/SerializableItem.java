/*
 * Pairs a SolvavikInfo with a mutable count in a Serializable wrapper; getItem and getSolvavik
 * return the same object.
 */
package app.common;

import com.teltatec.damage2.SolvavikInfo;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Serializing this succeeds only if Solvavik is serializable, because item is written along with
 * count.
 */
public final class SerializableItem implements Serializable {

    /**
     * setCount does no range check, so zero or negative counts are kept as given.
     */
    private int count;
    private final SolvavikInfo item;

    public SerializableItem(SolvavikInfo solvavik, int count) {
        Intrinsics.checkNotNullParameter(solvavik, "solvavik");
        this.item = solvavik;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final SolvavikInfo getItem() {
        return this.item;
    }

    public final SolvavikInfo getSolvavik() {
        return this.item;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
