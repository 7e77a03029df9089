/*
 * Names the three kinds of extra value a mobap row can carry. The Lookup companion turns the
 * integer stored in the pid column back into a key, as MobAppendDataDao does. Each key also has a
 * string name and an integer level.
 */
package data.mobap;

import app.common.IdProvider;

import com.teltatec.damage2.EnumLookup;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum MobapKey implements IdProvider {
    evolutionType,
    seriesId,
    synchroSolvavikId;

    public static final Lookup companion = new Lookup(null);
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static final class Lookup implements EnumLookup {
        private Lookup() {
        }

        public Lookup(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public MobapKey[] getColumnType() {
            return MobapKey.values();
        }

        /**
         * Delegates to the EnumLookup default implementation over the array from getColumnType;
         * the DAO drops any row for which this returns null.
         */
        @Override
        public MobapKey findByValue(Integer num) {
            return (MobapKey) EnumLookup.DefaultImpls.findByIntValue(this, num);
        }
    }

    public String getKey() {
        switch (this) {
            case evolutionType:
                return "mobapEvolutionType";
            case seriesId:
                return "mobapSeriesIdf";
            case synchroSolvavikId:
                return "mobapSynchroSolvavikId";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public int getLevel() {
        // Levels follow declaration order, 0 to 2; the default branch cannot be reached while only
        // these three constants exist.
        switch (this) {
            case evolutionType:
                return 0;
            case seriesId:
                return 1;
            case synchroSolvavikId:
                return 2;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
