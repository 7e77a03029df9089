/*
 * Tests a needed list against a checked list: and requires each needed entry to be contained in
 * the checked list, or requires at least one. Each constant carries an int level, 0 for and and 1
 * for or, returned by getLevel. The companion maps names, int values and button resource ids back
 * to constants, the first two through EnumLookup helpers.
 */
package app.skill.logic;

import app.common.IdProvider;
import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.R;
import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MatchMode implements IdProvider {
    and(0),
    or(1);
    @Override
    public int getLevel() {
        return value;
    }
    public static final MatchModeCompanion companion = new MatchModeCompanion(null);
    public final boolean matches(List need, List check) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(need, "needList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(check, "checkList");
        // With an empty need list, and returns true and or returns false; need [a, b] against
        // check [b] gives false for and, true for or.
        switch (this) {
            case and:
                for (Object val: need) {
                    if (!check.contains(val)) {
                        return false;
                    }
                }
                return true;
            case or:
                for (Object val: need) {
                    if (check.contains(val)) {
                        return true;
                    }
                }
                return false;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static final class MatchModeCompanion implements EnumLookup {
        private MatchModeCompanion() {
        }

        public MatchModeCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
        @Override
        public MatchMode[] getColumnType() {
            return values();
    }
        public MatchMode fromName(String str) {
            return (MatchMode) EnumLookup.EnumLookupHelper.parseEnum(this, str);
        }
        @Override
        public MatchMode findByValue(Integer num) {
            return (MatchMode) EnumLookup.EnumLookupHelper.findByIntValue(this, num);
        }
        public Enum parseName(String str) {
            return fromName(str);
        }

        /**
         * Three and buttons and three or buttons map to their modes; any other id gives null.
         */
        public final MatchMode fromResourceId(int i) {
        return switch (i) {
            case R.id.andButtonA, R.id.andButtonB, R.id.andButtonC -> MatchMode.and;
            case R.id.orButtonA, R.id.orButtonB, R.id.orButtonC -> MatchMode.or;
            default -> null;
        };
    }
    }

    MatchMode(int value) {
        this.value = value;
    }

    private final int value;


}
