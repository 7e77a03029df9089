/*
 * Immutable pair of a UiEvent type and an integer amount, exposed through EventSource.getEvent and
 * getAmount.
 */
package app.selrelor;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CharSelectEvent implements EventSource {
    private final int amount;
    private final UiEvent eventType;

    public CharSelectEvent(UiEvent eventType, int amount) {
        this.eventType = eventType;
        this.amount = amount;
    }

    @Override
    public UiEvent getEvent() {
        return this.eventType;
    }

    public final int getAmount() {
        return this.amount;
    }

    // 既定値付き引数用: mask のビット0が立っていればイベント種別に goToSelectChar を使う
    public /* synthetic */ CharSelectEvent(UiEvent uiEvent, int amount, int mask, DefaultConstructorMarker marker) {
        // With mask 1 the passed uiEvent is ignored, and with mask 0 it is kept.
        this((mask & 1) != 0 ? UiEvent.goToSelectChar : uiEvent, amount);
    }
}
