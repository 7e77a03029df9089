/*
 * Holds one character's string key, its element map and an optional integer index. The public
 * constructor leaves the index null; withIndex builds a separate item that carries an index and a
 * new mutable copy of the map.
 */
package app.charlist;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class CharItem {
    private final Map elementList;
    private final Integer index;
    private final String no;

    public CharItem(String no, Map elementList) {
        Intrinsics.checkNotNullParameter(no, "no");
        Intrinsics.checkNotNullParameter(elementList, "elementList");
        this.no = no;
        this.elementList = elementList;
        this.index = null;
    }

    /**
     * Returns a new item and leaves this one unchanged, so the original keeps its null index and
     * its own map.
     */
    public final CharItem withIndex(int i) {
        return new CharItem(this.no, MapsKt.toMutableMap(this.elementList), i);
    }

    public final Map getElementList() {
        return this.elementList;
    }

    public final Integer getIndex() {
        return this.index;
    }

    public final String getNo() {
        return this.no;
    }

    public final boolean hasIndex() {
        return this.index != null;
    }

    /**
     * Only withIndex calls this constructor, which skips the null checks the public one makes.
     */
    private CharItem(String stringNo, Map elementList, int i) {
        this.no = stringNo;
        this.elementList = elementList;
        this.index = Integer.valueOf(i);
    }
}
