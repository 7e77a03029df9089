/*
 * Holds a list of MatchMode choices and an index into it, so the current choice can be changed by
 * position and copied.
 */
package app.skill.logic;

import java.io.Serializable;
import java.util.List;

import app.common.ExtensionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SelectState implements Serializable {
    private final List selectList;
    private int index;

    /**
     * The starting index is the position of defaultAndOr in selectList, or 0 when that lookup
     * gives null.
     */
    public SelectState(List selectList, MatchMode defaultAndOr) {
        Intrinsics.checkNotNullParameter(selectList, "selectList");
        Intrinsics.checkNotNullParameter(defaultAndOr, "defaultAndOr");
        this.selectList = selectList;
        Integer defaultIndex = ExtensionsKt.indexOfOrNull(selectList, defaultAndOr);
        this.index = defaultIndex != null ? (Integer)defaultIndex : 0;
    }

    public final SelectState copy() {
        // The copy passes the same list reference and starts at the position of the current
        // choice.
        return new SelectState(this.selectList, this.getAndOr());
    }

    public final MatchMode getAndOr() {
        // An index outside the list, for example one set through setIndex, falls back to the first
        // element. first() throws when the list is empty.
        MatchMode currentValue = (MatchMode)CollectionsKt.getOrNull(this.selectList, this.index);
        return currentValue != null ? currentValue : (MatchMode)CollectionsKt.first(this.selectList);
    }

    public final List getSelectList() {
        return this.selectList;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }
}
