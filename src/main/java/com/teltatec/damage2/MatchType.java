/*
 * Two match modes, all and any, each carry an integer code (0 and 1) returned by getLevel. The
 * Companion lists the constants and resolves a code back to its constant through EnumLookupHelper.
 */
package com.teltatec.damage2;

import app.common.IdProvider;

public enum MatchType implements IdProvider {
    all(0),
    any(1);

    public static final MatchType.Companion Companion = new MatchType.Companion();
    private final int code;

    @Override
    public int getLevel() {
        return this.code;
    }

    private MatchType(int code) {
        this.code = code;
    }

    public static final class Companion implements EnumLookup {
        private Companion() {}

        @Override
        public MatchType[] getColumnType() {
            return MatchType.values();
        }

        @Override
        public MatchType findByValue(Integer integer) {
            return (MatchType) EnumLookup.EnumLookupHelper.findByIntValue(this, integer);
        }
    }
}
