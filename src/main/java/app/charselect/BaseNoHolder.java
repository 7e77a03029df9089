/*
 * Wraps one non-null string, baseNo, checked at construction and returned unchanged by getBaseNo.
 */
package app.charselect;

import kotlin.jvm.internal.Intrinsics;

public final class BaseNoHolder {
    private final String baseNo;

    public BaseNoHolder(String baseNo) {
        Intrinsics.checkNotNullParameter(baseNo, "baseNo");
        this.baseNo = baseNo;
    }

    public final String getBaseNo() {
        return this.baseNo;
    }

}
