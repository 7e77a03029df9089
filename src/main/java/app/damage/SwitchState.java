/*
 * Three-state switch with values 0, 1 and 2. StateReader.fromRecord maps an effect item to a
 * state: a null item, or one whose type is not DamageAttribute.mt, gives disable, and an mt item
 * gives on when it has a first option and off otherwise.
 */
package app.damage;

import app.effects.DamageAttribute;
import app.effects.EffectItem;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SwitchState {
    disable(0),
    on(1),
    off(2);

    private static final EnumEntries byValue = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static final SwitchState.StateReader Companion = new SwitchState.StateReader((kotlin.jvm.internal.DefaultConstructorMarker) null);

    private SwitchState(int value) {
        this.value = value;
    }

    public static final class StateReader {
        private StateReader() {
        }

        public final SwitchState fromRecord(EffectItem item) {
            if (item == null) {
                return SwitchState.disable;
            } else if (item.getType() != DamageAttribute.mt) {
                return SwitchState.disable;
            } else {
                return item.hasFirstOption() ? SwitchState.on : SwitchState.off;
            }
        }

        public StateReader(final kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
