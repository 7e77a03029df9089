/*
 * Event kinds carried by CharSelectEvent; goToSelectChar is the only constant.
 */
package app.selrelor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * UIイベントの種別。
 */
public enum UiEvent {
    goToSelectChar;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
