/*
 * Tracks which CompareOperator is chosen from a fixed list, stored as an index. getSelected falls
 * back to the first entry whenever the index is out of range. The class is Serializable, so the
 * list it holds must be serializable too.
 */
package app.common;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.teltatec.damage2.CompareOperator;

import java.io.Serializable;
import java.util.List;

public final class SelectionState implements Serializable {
    private List selectList;
    private int index;

    public SelectionState(List list, CompareOperator inequalitySign) {
        Intrinsics.checkNotNullParameter(list, "selectList");
        Intrinsics.checkNotNullParameter(inequalitySign, "defaultInequality");
        this.selectList = list;
        // A default that is not in the list starts at index 0.
        Integer indexOfOrNull = ExtensionsKt.indexOfOrNull(list, inequalitySign);
        this.index = indexOfOrNull != null ? indexOfOrNull.intValue() : 0;
    }

    public final SelectionState copy(){
        // Shares the same list and finds the index again from the operator now selected.
        return new SelectionState(this.selectList, this.getSelected());
    }

    public final CompareOperator getSelected() {
        CompareOperator inequalitySign = (CompareOperator) CollectionsKt.getOrNull(this.selectList, this.index);
        // setIndex is unchecked, so this fallback covers bad indexes; an empty list makes first
        // throw.
        return inequalitySign == null ? (CompareOperator) CollectionsKt.first(this.selectList) : inequalitySign;
    }

    public final List getSelectList() {
        return this.selectList;
    }

    public final void setIndex(int index) {
        this.index = index;
    }
}
