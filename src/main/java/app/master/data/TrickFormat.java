package app.master.data;

import app.common.IdProvider;

import com.teltatec.damage2.EnumLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Layout of one trick in the decrypted enemy detail text: the fields of a trick are separated by
 * Column.Companion.getSeparator(), and each field's position is its Column's value.
 */
public abstract class TrickFormat {

    public enum Column implements IdProvider {
        trickName(0),
        attackPercent1(1),
        attackCount1(2),
        attackPercent2(3),
        attackCount2(4),
        powerUp(5),
        isSubElementFlag(6),
        isFirst(7);

        public static final ColumnLookup Companion = new ColumnLookup(null);
        private static final String separator;
        private final int position;

        static {
            // Tricks themselves are separated by "][", so a field must contain neither text.
            separator = ",";
        }

        Column(int position) {
            this.position = position;
        }

        public static final String separator() {
            return separator;
        }

        @Override
        public int getLevel() {
            return this.position;
        }

        public static final class ColumnLookup implements EnumLookup<Column> {
            private ColumnLookup() {
            }

            public final String getSeparator() {
                return Column.separator();
            }

            @Override
            public Column[] getColumnType() {
                return Column.values();
            }

            @Override
            public Column findByValue(Integer value) {
                return EnumLookup.DefaultImpls.findByIntValue(this, value);
            }

            public ColumnLookup(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
