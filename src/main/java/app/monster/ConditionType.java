/*
 * Names the kinds of condition carried by ConditionSpec and NeedCondition, each with a fixed
 * integer code from 0 to 5 that matches its declaration position and is exposed through getLevel.
 * The nested lookup hands values() to the shared EnumLookup defaults so codes and names can be
 * turned back into constants.
 */
package app.monster;

import com.teltatec.damage2.EnumLookup;

import app.common.IdProvider;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConditionType implements IdProvider {
    elementAndType(0),
    rareUnder(1),
    rareOver(2),
    rareEqual(3),
    seriesId(4),
    nameWord(5);

    public static final ConditionTypeLookup companion = new ConditionTypeLookup(null);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private final int code;

    ConditionType(int code) {
        this.code = code;
    }

    @Override // app.common.IdProvider
    public int getLevel() {
        return this.code;
    }

    public static final class ConditionTypeLookup implements EnumLookup {
        @Override // com.teltatec.damage2.EnumLookup
        public ConditionType[] getColumnType() {
            return ConditionType.values();
        }

        /**
         * Untyped form of findByName for callers that work with Enum.
         */
        public Enum findEnumByName(String value) {
            return findByName(value);
        }

        @Override // com.teltatec.damage2.EnumLookup
        public ConditionType fromCode(Integer num) {
            return (ConditionType) EnumLookup.DefaultImpls.fromCode(this, num);
        }

        private ConditionTypeLookup() {
        }

        public ConditionType findByName(String str) {
            return (ConditionType) EnumLookup.DefaultImpls.fromName(this, str);
        }

        public ConditionTypeLookup(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
