/*
 * Chooses which layout CardAdapter inflates, how it draws each card and what a click does.
 */
package app.skill.logic;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ItemMode {

    onOff,
    simple,
    withValueOnlyMinus,

    positionSelect;


    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
