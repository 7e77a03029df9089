/*
 * Enumerates the three evolution kinds that a mobap evolutionType value can name; MobapData parses
 * the stored string to an integer and resolves it through the Lookup companion.
 */
package data.mobap;

import app.common.IdProvider;

import com.teltatec.damage2.EnumLookup;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum RecarnationType implements IdProvider {
    recarnation,
    superRecarnation,
    dot;

    public static final Lookup companion = new Lookup(null);
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static final class Lookup implements EnumLookup {
        private Lookup() {
        }

        public Lookup(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public RecarnationType[] getColumnType() {
            return RecarnationType.values();
        }

        /**
         * Delegates to the EnumLookup default implementation over the values array returned by
         * getColumnType.
         */
        @Override
        public RecarnationType findByValue(Integer num) {
            return (RecarnationType) EnumLookup.DefaultImpls.findByIntValue(this, num);
        }
    }

    @Override
    public int getLevel() {
        // Levels run 0 to 2 in declaration order; the default branch is unreachable for these
        // three constants.
        switch (this) {
            case recarnation:
                return 0;
            case superRecarnation:
                return 1;
            case dot:
                return 2;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
