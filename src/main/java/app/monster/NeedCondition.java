/*
 * Serializable, immutable pair of a condition type and its required value as text; both parts must
 * be non-null, and the constructor throws otherwise.
 */
package app.monster;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class NeedCondition implements Serializable {

    private final ConditionType conditionType;

    private final String needValue;

    public NeedCondition(ConditionType conditionType, String needValue) {
        Intrinsics.checkNotNullParameter(conditionType, "conditionType");
        Intrinsics.checkNotNullParameter(needValue, "needValue");
        this.conditionType = conditionType;
        this.needValue = needValue;
    }

    public final ConditionType getConditionType() {
        return this.conditionType;
    }

    public final String getNeedValue() {
        return this.needValue;
    }
}
