/*
 * Holds a list of entries parsed from comma-separated ids, with at most one selected entry and an
 * enabled flag. The selection is kept both as a list index and as the selected entry's id value.
 * select and reset change the two together, and the flag can only be true while the list has
 * items. It is Serializable, so it can be saved and restored with the screen state.
 */
package com.teltatec.damage2;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class SelectionState implements Serializable {
    private boolean enabled;
    private final ArrayList<SolvavikInfo> items = new ArrayList<>();
    /**
     * Id value of the selected entry. It is 0 when nothing is selected.
     */
    private int matchValue;
    /**
     * Index into items; -1 means none.
     */
    private int selectedIndex = -1;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final SolvavikInfo getSelectedItem() {
        // Gives null for index -1 or any other out-of-range index.
        return (SolvavikInfo) CollectionsKt.getOrNull(this.items, this.selectedIndex);
    }

    /**
     * Returns the live list. Direct edits bypass the selection and the enabled rule.
     */
    public final ArrayList<SolvavikInfo> getItems() {
        return this.items;
    }

    public final int getMatchValue() {
        if (isEmpty()) {
            return 0;
        }
        return this.matchValue;
    }

    public final void parseAndSelect(String str, int selectId) {
        // Clears everything first, so the flag is off after parsing. Example: "3,x,5" with
        // selectId 5. 3 is added at position 0, "x" is skipped, then 5 is added and selected at
        // index 1 with matchValue 5. position advances only when an entry is added, so it matches
        // the list index. With a repeated id, the last copy's index is kept.
        reset();
        if (str == null) {
            return;
        }
        List<String> parts = StringsKt.split(str, new String[]{","}, false, 0);
        int position = 0;
        for (String part : parts) {
            Integer parsed = StringsKt.toIntOrNull(part);
            if (parsed != null) {
                int intValue = parsed.intValue();
                try {
                    SolvavikInfo solvavik = SolvavikInfo.companion.findById(intValue);
                    this.items.add(solvavik);
                    if (intValue == selectId) {
                        select(selectId);
                        this.selectedIndex = position;
                    }
                    position++;
                } catch (Exception unused) {
                    // ids without a matching entry are skipped
                }
            }
        }
    }

    public final void reset() {
        this.items.clear();
        this.enabled = false;
        select(0);
        this.selectedIndex = -1;
    }

    public final boolean setEnabled(boolean enabled) {
        // Returns whether the flag changed. On an empty list it is forced off, so setEnabled(true)
        // on an empty, disabled state returns false.
        boolean previous = this.enabled;
        if (isEmpty()) {
            this.enabled = false;
        } else {
            this.enabled = enabled;
        }
        if (previous != this.enabled) {
            return true;
        }
        return false;
    }

    public final void select(int value) {
        // 0 or an empty list clears the selection. Otherwise the first entry whose id value equals
        // value is selected. If none matches, the previous selection is left unchanged.
        if (isEmpty() || value == 0) {
            this.matchValue = 0;
            this.selectedIndex = -1;
            return;
        }
        int last = this.items.size() - 1;
        if (last >= 0) {
            int index = 0;
            int position = 0;
            while (true) {
                Object obj = this.items.get(index);
                if (((SolvavikInfo) obj).getIdValue() == value) {
                    this.matchValue = value;
                    this.selectedIndex = position;
                    return;
                }
                position++;
                if (index != last) {
                    index++;
                } else {
                    return;
                }
            }
        }
    }

    public final boolean isEmpty() {
        return this.items.isEmpty();
    }
}
