/*
 * Defines three teams with codes 0 to 2. Each team maps to one icon drawable, one background color
 * and one text color. nextInMode gives the team that follows in a party mode, and the Companion
 * picks a team from a mode and slot index or from a code.
 */
package com.teltatec.damage2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum PtTeam {
    A(0),
    B(1),
    C(2);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final int code;

    PtTeam(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * Returns null for a null mode and for solo. multi2 swaps A and B and gives null for C. multi3
     * rotates A to B, B to C and C back to A. For example, starting from C, multi3 gives A while
     * multi2 gives null.
     */
    public final PtTeam nextInMode(PtMode mode) {
        PtTeam next;
        if (mode == null) {
            return null;
        }
        switch (mode) {
            case multi2:
                switch (this) {
                    case A:
                        next = B;
                        break;
                    case B:
                        next = A;
                        break;
                    default:
                        next = null;
                        break;
                }
                break;
            case multi3:
                switch (this) {
                    case A:
                        next = B;
                        break;
                    case B:
                        next = C;
                        break;
                    case C:
                        next = A;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            default:
                next = null;
                break;
        }
        return next;
    }

    /**
     * Each team has its own drawable, and no default is reachable for a valid constant.
     */
    public final int getIconRes() {
        switch (this) {
            case A:
                return R.drawable.pt_team_a;
            case B:
                return R.drawable.pt_team_b;
            case C:
                return R.drawable.pt_team_c;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns a color resource id, which callers must resolve through Resources.
     */
    public final int getColorRes() {
        switch (this) {
            case A:
                return R.color.teamAColor;
            case B:
                return R.color.teamBColor;
            case C:
                return R.color.teamCColor;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The text color is chosen separately from the background color, and each team has a different
     * one.
     */
    public final int getTextColorRes() {
        switch (this) {
            case A:
                return R.color.palletCure;
            case B:
                return R.color.selectedAccent;
            case C:
                return R.color.levelLimitOver;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * A null ptMode throws. solo gives A for any index. multi2 gives A only for index 0 and B
         * for any other index, including negative ones. multi3 goes through fromCode, so 0, 1 and
         * 2 give A, B and C, and any other index gives null.
         */
        public final PtTeam fromModeAndIndex(PtMode ptMode, int index) {
            Intrinsics.checkNotNullParameter(ptMode, "ptMode");
            switch (ptMode) {
                case solo:
                    return PtTeam.A;
                case multi2:
                    return index == 0 ? PtTeam.A : PtTeam.B;
                case multi3:
                    return fromCode(index);
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Scans values() in order and returns null when no team has the code.
         */
        public final PtTeam fromCode(int code) {
            for (PtTeam team : PtTeam.values()) {
                if (team.getCode() == code) {
                    return team;
                }
            }
            return null;
        }
    }
}
