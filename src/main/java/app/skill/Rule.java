/*
 * Immutable holder of a label taken from the no argument, an enabled flag and an integer value.
 */
package app.skill;

import kotlin.jvm.internal.Intrinsics;

public final class Rule {
    private final String label;
    private final boolean enabled;
    private final int value;

    public Rule(String no, boolean enabled, int value) {
        Intrinsics.checkNotNullParameter(no, "no");
        this.label = no;
        this.enabled = enabled;
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
