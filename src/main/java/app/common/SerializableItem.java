package app.common;

import com.teltatec.damage2.Solvavik;

import K4.m_2;

import java.io.Serializable;

/**
 * Serializing this succeeds only if Solvavik is serializable, because item is written along with
 * count.
 */
public final class SerializableItem implements Serializable {

    private int count;
    private final Solvavik item;

    public SerializableItem(Solvavik solvavik, int count) {
        m_2.e(solvavik, "solvavik");
        this.item = solvavik;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final Solvavik getItem() {
        return this.item;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
