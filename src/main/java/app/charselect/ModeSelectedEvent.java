/*
 * Event that pairs the chosen CharRow with the ChoiceMode picked in ModeDialogFragment. The
 * constructor throws if either value is null.
 */
package app.charselect;

import kotlin.jvm.internal.Intrinsics;

public final class ModeSelectedEvent {
    private final CharRow item;
    private final ModeDialogFragment.ChoiceMode mode;

    public ModeSelectedEvent(CharRow item, ModeDialogFragment.ChoiceMode mode) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.item = item;
        this.mode = mode;
    }

    public final CharRow getItem() {
        return this.item;
    }

    public final ModeDialogFragment.ChoiceMode getMode() {
        return this.mode;
    }

}
