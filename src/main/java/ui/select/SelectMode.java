/*
 * Selection behaviours read by SelectGridAdapter.onClickHolder and by the holder's touch handling.
 */
package ui.select;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum SelectMode
{
    single,
    single_always1choice,
    multiple,
    click;

    private static final EnumEntries<SelectMode> entries = EnumEntriesKt.enumEntries(values());
}
