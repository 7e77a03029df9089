package app.selrelor;

import D4.a_2;
import D4.b_2;

/**
 * UIイベントの種別。
 */
public enum UiEvent {
    /**
     * The only constant, and the fallback type in CharSelectEvent's synthetic constructor.
     */
    goToSelectChar;

    private static final a_2 entries = b_2.a(values());
}
