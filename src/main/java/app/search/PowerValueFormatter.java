/*
 * Turns an already formatted value string into display text by appending a unit suffix chosen by
 * the power type. The suffix is fixed once in the constructor. fixedSecondHit values first go
 * through ExtensionsKt.formatLongString.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

import app.common.ExtensionsKt;
import app.common.StringProvider;

import java.io.Serializable;

public final class PowerValueFormatter implements StringProvider, Serializable {
    private String suffix;
    private final PowerType type;

    public PowerValueFormatter(PowerType subjectType) {
        Intrinsics.checkNotNullParameter(subjectType, "subjectType");
        this.type = subjectType;
        this.suffix = "";
        this.initSuffix();
    }

    private final void initSuffix() {
        String value;
        switch (this.type) {
            case hpPower:
            case realHpPower:
            case curePower:
            case attackPower:
            case realCurePower:
                value = "倍";
                break;
            case guardPower:
                value = "%";
                break;
            case combo:
                value = "コンボ";
                break;
            default:
                // lsType, wholeOption and fixedSecondHit return here, so they keep the suffix set
                // in the constructor.
                return;
        }

        this.suffix = value;
    }

    public String format(String item) {
        Intrinsics.checkNotNullParameter(item, "item");
        String formatted = item;
        switch (this.type) {
            case fixedSecondHit:
                formatted = ExtensionsKt.formatLongString(item);
                break;
            default:
                break;
        }

        // For example, guardPower formats "30" as "30%", and attackPower formats "2" as "2倍".
        return formatted + this.suffix;
    }

    @Override
    public String format(Object value) {
        // This untyped overload casts to String, so a non-String argument throws
        // ClassCastException.
        return this.format((String)value);
    }
}
