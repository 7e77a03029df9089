/*
 * Keeps an integer level for each state of a closed family of four kinds (Normal, InvalidAssist,
 * InvalidSolvavik, InvalidAssistAndSolvavik) in an insertion-ordered map. The constructor fills
 * that map once for every floor and parts count in range. Callers change levels for one state, for
 * every state, or for every state of the one kind picked by two validity flags, either through a
 * plain put or through ExtensionsKt.addIntToMapValue. getLevel answers exact keys from the map.
 * For other Normal or InvalidAssist states it uses the nearest lower floor of the same kind and
 * parts count, and falls back to parts count 0 when that count has no entry at the default floor.
 * SelrelorState supplies the value equality these keys depend on, the flag checks used for
 * filtering, and a factory that maps flags and a badge to a kind.
 */
package app.selrelor;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

import android.content.Context;

import app.badge.Badge;
import com.teltatec.damage2.SolvavikCountCache;
import app.common.ExtensionsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SelrelorTable implements Serializable {

    /**
     * Highest parts count that gets keys: the constructor creates parts counts 0 through maxParts
     * inclusive for each floor, so a negative value leaves no Normal or InvalidAssist keys at all.
     */
    private final int maxParts;

    /**
     * Level per state. Every put shown here stores a non-null Integer, so getLevel and
     * resolveLevel can read a null from get as an absent key.
     */
    private Map<SelrelorState, Integer> states;

    /**
     * Shared factory instance whose create builds the smallest table.
     */
    public static final TableFactory Companion = new TableFactory(null);

    public static final class TableFactory {
        private TableFactory() {
        }

        public TableFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a table with only the default floor and maxParts 0, which gives four keys:
         * Normal(0, 0), InvalidAssist(0, 0) and one key for each invalid solvavik kind, all set to
         * level.
         */
        public final SelrelorTable create(int level) {
            return new SelrelorTable(level, CollectionsKt.emptyList(), CollectionsKt.emptyList(), 0, 0, 0);
        }
    }

    /**
     * level is the starting value of every entry. Example: needFloorList [5, 3] and maxParts 2
     * give the floors [0, 3, 5], so there are nine Normal keys from (0, 0) to (5, 2), nine
     * InvalidAssist keys, and the two invalid solvavik keys.
     */
    public SelrelorTable(int level, List<Integer> needFloorList, List<Integer> needFloorListWhenInvalidAssist, int maxParts, int reserved, int padding) {
        Intrinsics.checkNotNullParameter(needFloorList, "needFloorList");
        Intrinsics.checkNotNullParameter(needFloorListWhenInvalidAssist, "needFloorListWhenInvalidAssist");
        this.maxParts = maxParts;
        // Insertion order is kept, so listStates returns the Normal keys, then the InvalidAssist
        // keys, then the two invalid solvavik keys.
        this.states = new LinkedHashMap<>();
        List<Integer> floors = new ArrayList<>();
        List<Integer> invalidAssistFloors = new ArrayList<>();
        SelrelorState.StateFactory factory = SelrelorState.Companion;
        // Both floor lists start with the default floor, so the default floor gets entries for
        // every parts count in range. resolveLevel checks this floor before it picks candidates.
        ExtensionsKt.addToList(floors, factory.getDefaultFloor());
        ExtensionsKt.addToList(invalidAssistFloors, factory.getDefaultFloor());
        // A floor given twice can only rewrite the same key with the same level, because Normal
        // and InvalidAssist compare by floor and parts count.
        Iterator<Integer> it = needFloorList.iterator();
        while (it.hasNext()) {
            ExtensionsKt.addIfAbsent(floors, it.next().intValue());
        }
        Iterator<Integer> it2 = needFloorListWhenInvalidAssist.iterator();
        while (it2.hasNext()) {
            ExtensionsKt.addIfAbsent(invalidAssistFloors, it2.next().intValue());
        }
        // Sorting ascending makes the map order run by floor, then by parts count. resolveLevel
        // sorts its candidates again, so lookups do not depend on this order; only the output of
        // listStates does.
        CollectionsKt.sort(floors);
        CollectionsKt.sort(invalidAssistFloors);
        // One entry per floor and per parts count from 0 to maxParts
        for (int floor : floors) {
            int max = this.maxParts;
            // The loop stops only when parts equals max, and it checks after the put so that max
            // itself is included. This guard keeps a negative maxParts from entering a loop whose
            // stop value lies behind its start.
            if (max >= 0) {
                int parts = 0;
                while (true) {
                    this.states.put(new SelrelorState.Normal(floor, parts), Integer.valueOf(level));
                    if (parts == max) {
                        break;
                    }
                    parts++;
                }
            }
        }
        for (int invalidAssistFloor : invalidAssistFloors) {
            int max = this.maxParts;
            if (max >= 0) {
                int parts = 0;
                while (true) {
                    this.states.put(new SelrelorState.InvalidAssist(invalidAssistFloor, parts), Integer.valueOf(level));
                    if (parts == max) {
                        break;
                    }
                    parts++;
                }
            }
        }
        // Each invalid solvavik kind gets a single entry with dummy 0. That is the same instance
        // StateFactory.create builds for these kinds, so states made there find these entries.
        Integer valueOf = Integer.valueOf(level);
        this.states.put(new SelrelorState.InvalidSolvavik(0, 1, null), valueOf);
        this.states.put(new SelrelorState.InvalidAssistAndSolvavik(0, 1, null), valueOf);
    }

    /**
     * Overwrites every existing value with level. Replacing the value of a key that is already
     * present is not a structural change to a LinkedHashMap in insertion order, so putting while
     * iterating keySet does not throw ConcurrentModificationException.
     */
    public final void resetAllLevels(int level) {
        for (SelrelorState key : this.states.keySet()) {
            this.states.put(key, Integer.valueOf(level));
        }
    }

    /**
     * Plain put: replaces the level, or appends a new key if the constructor did not create this
     * state. Such a key then appears in listStates and can become a resolveLevel candidate.
     */
    public final void putLevel(SelrelorState state, int level) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.states.put(state, Integer.valueOf(level));
    }

    /**
     * Unlike resetAllLevels, passes each key and level to ExtensionsKt.addIntToMapValue instead of
     * putting level directly.
     */
    public final void updateAllLevels(int level) {
        for (SelrelorState key : this.states.keySet()) {
            ExtensionsKt.addIntToMapValue(this.states, key, level);
        }
    }

    /**
     * Goes through addIntToMapValue, as updateAllLevels does, instead of the plain put used by
     * putLevel.
     */
    public final void setLevel(SelrelorState state, int level) {
        Intrinsics.checkNotNullParameter(state, "state");
        ExtensionsKt.addIntToMapValue(this.states, state, level);
    }

    public final void setLevelWhere(boolean solvavikValid, boolean assistValid, int level) {
        for (SelrelorState selrelorState : this.states.keySet()) {
            // The flags pick one kind. (true,true) selects Normal, (true,false) InvalidAssist,
            // (false,true) InvalidSolvavik and (false,false) InvalidAssistAndSolvavik.
            if (selrelorState.isAssistValid() == assistValid && selrelorState.isSolvavikValid() == solvavikValid) {
                ExtensionsKt.addIntToMapValue(this.states, selrelorState, level);
            }
        }
    }

    /**
     * Returns a new list on each call, in map insertion order, so the caller can change it without
     * touching the table. resolveLevel filters this list to find its candidates.
     */
    public final List<SelrelorState> listStates() {
        List<SelrelorState> arrayList = new ArrayList<>();
        for (SelrelorState key : this.states.keySet()) {
            ExtensionsKt.addToList(arrayList, key);
        }
        return arrayList;
    }

    /**
     * Exact keys are answered from the map. Example: with floors [0, 3, 5] and maxParts 2,
     * Normal(4, 1) is not a key, so resolveLevel finds Normal(3, 1) and getLevel returns its
     * level.
     */
    public final int getLevel(SelrelorState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        Integer num = this.states.get(state);
        if (num != null) {
            return num;
        }
        // For InvalidSolvavik and InvalidAssistAndSolvavik, resolveLevel returns at once, so a
        // missing entry of those kinds also returns result's initial value.
        IntRef result = new IntRef();
        // Each kind exposes its floor through its own getter, so the cast is needed to pass the
        // floor and parts count on to resolveLevel.
        if (state instanceof SelrelorState.Normal) {
            SelrelorState.Normal normal = (SelrelorState.Normal) state;
            resolveLevel(this, result, state, normal.getFloor3(), normal.getPartsCount());
        } else if (state instanceof SelrelorState.InvalidAssist) {
            SelrelorState.InvalidAssist invalidAssist = (SelrelorState.InvalidAssist) state;
            resolveLevel(this, result, state, invalidAssist.getFloor2(), invalidAssist.getPartsCount());
        }
        return result.element;
    }

    // Takes the level of the highest known floor not above the given one, among states of the same kind and parts count
    private static final void resolveLevel(SelrelorTable table, IntRef result, SelrelorState state, int floor, int partsCount) {
        boolean isNormal = state instanceof SelrelorState.Normal;
        SelrelorState baseState;
        List<SelrelorState> candidates;
        if (isNormal) {
            baseState = new SelrelorState.Normal(SelrelorState.Companion.getDefaultFloor(), partsCount);
        } else if (state instanceof SelrelorState.InvalidAssist) {
            baseState = new SelrelorState.InvalidAssist(SelrelorState.Companion.getDefaultFloor(), partsCount);
        } else {
            if (!(state instanceof SelrelorState.InvalidSolvavik) && !(state instanceof SelrelorState.InvalidAssistAndSolvavik)) {
                throw new NoWhenBranchMatchedException();
            }
            return;
        }
        // Without an entry at the default floor, fall back to parts count 0
        if (table.states.get(baseState) == null) {
            // Example: with maxParts 2 and floors [0, 3, 5], the request Normal(4, 7) finds no
            // Normal(0, 7), so partsCount becomes 0 and the answer comes from Normal(3, 0). If
            // maxParts is negative, no candidate exists even then, and result keeps 0.
            partsCount = 0;
        }
        // Candidates are drawn from every key of the same kind, so entries that putLevel appended
        // take part as well as those from the constructor.
        List<SelrelorState> listStates = table.listStates();
        if (isNormal) {
            candidates = new ArrayList<>();
            for (SelrelorState candidate : listStates) {
                boolean matches;
                if (candidate instanceof SelrelorState.Normal) {
                    matches = ((SelrelorState.Normal) candidate).getPartsCount() == partsCount;
                } else {
                    if (!(candidate instanceof SelrelorState.InvalidAssist) && !(candidate instanceof SelrelorState.InvalidSolvavik)
                            && !(candidate instanceof SelrelorState.InvalidAssistAndSolvavik)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    matches = false;
                }
                if (matches) {
                    candidates.add(candidate);
                }
            }
        } else if (state instanceof SelrelorState.InvalidAssist) {
            candidates = new ArrayList<>();
            for (SelrelorState candidate : listStates) {
                boolean matches;
                if (candidate instanceof SelrelorState.InvalidAssist) {
                    matches = ((SelrelorState.InvalidAssist) candidate).getPartsCount() == partsCount;
                } else {
                    if (!(candidate instanceof SelrelorState.Normal) && !(candidate instanceof SelrelorState.InvalidSolvavik)
                            && !(candidate instanceof SelrelorState.InvalidAssistAndSolvavik)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    matches = false;
                }
                if (matches) {
                    candidates.add(candidate);
                }
            }
        } else {
            return;
        }
        // Highest floor first
        List<SelrelorState> sorted = (List<SelrelorState>) CollectionsKt.sortedWith(candidates, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                // Negating the floors turns the ascending compareValues into a descending order.
                // Example: candidate floors 0, 3, 5 sort as 5, 3, 0.
                return ComparisonsKt.compareValues(-((SelrelorState) first).getFloor(), -((SelrelorState) second).getFloor());
            }
        });
        // If every candidate floor is above the requested one, for example a negative floor,
        // result keeps the value IntRef starts with.
        for (SelrelorState candidate : sorted) {
            // The first candidate at or below the requested floor is the highest such floor. For
            // floor 4, floor 5 is skipped and floor 3 is taken.
            if (candidate.getFloor() <= floor) {
                Integer num = table.states.get(candidate);
                result.element = num != null ? num.intValue() : 0;
                break;
            }
        }
    }

    /**
     * The table, the lookups and the flag checks handle only these four subclasses. Any other
     * subclass reaches a NoWhenBranchMatchedException throw.
     */
    public static abstract class SelrelorState implements Serializable {
        /**
         * Floor that getFloor reports for the invalid solvavik kinds. resolveLevel also builds its
         * base state on this floor, and the constructor adds it to both floor lists.
         */
        private static final int defaultFloor = 0;
        public static final StateFactory Companion = new StateFactory(null);

        /**
         * State in which both solvavik and assist are valid, keyed by floor and parts count.
         */
        public static final class Normal extends SelrelorState {
            private final int floor;
            private final int partsCount;

            public Normal(int floor, int partsCount) {
                super(null);
                this.floor = floor;
                this.partsCount = partsCount;
            }

            public final int getFloor3() {
                return this.floor;
            }

            public final int getPartsCount() {
                return this.partsCount;
            }

            public String toString() {
                return "normal(floor=" + this.floor + ", partsCount=" + this.partsCount + ")";
            }

            /**
             * Equality by kind, floor and parts count lets a state built by StateFactory.create or
             * downgrade find the entry the constructor put in the map.
             */
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (!(obj instanceof Normal)) {
                        return false;
                    }
                    Normal normal = (Normal) obj;
                    if (this.floor != normal.floor) {
                        return false;
                    }
                    if (this.partsCount != normal.partsCount) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Example: Normal(3, 1) hashes to 3 * 31 + 1 = 94. InvalidAssist(3, 1) hashes the
                // same, but equals rejects the other kind, so the two stay separate keys.
                return (Integer.hashCode(this.floor) * 31) + Integer.hashCode(this.partsCount);
            }
        }

        /**
         * Same shape as Normal but a separate kind, so its levels are kept and resolved apart from
         * Normal levels.
         */
        public static final class InvalidAssist extends SelrelorState {
            private final int floor;
            private final int partsCount;

            public InvalidAssist(int floor, int partsCount) {
                super(null);
                this.floor = floor;
                this.partsCount = partsCount;
            }

            public final int getFloor2() {
                return this.floor;
            }

            public final int getPartsCount() {
                return this.partsCount;
            }

            public String toString() {
                return "invalidAssist(floor=" + this.floor + ", partsCount=" + this.partsCount + ")";
            }

            public boolean equals(Object obj) {
                if (this != obj) {
                    if (!(obj instanceof InvalidAssist)) {
                        return false;
                    }
                    InvalidAssist invalidAssist = (InvalidAssist) obj;
                    if (this.floor != invalidAssist.floor) {
                        return false;
                    }
                    if (this.partsCount != invalidAssist.partsCount) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public int hashCode() {
                return (Integer.hashCode(this.floor) * 31) + Integer.hashCode(this.partsCount);
            }
        }

        /**
         * Carries only a dummy int. Every instance built in the shown code has dummy 0, so all of
         * them are equal and share one table entry.
         */
        public static final class InvalidAssistAndSolvavik extends SelrelorState {
            private final int dummy;

            public InvalidAssistAndSolvavik(int dummy) {
                super(null);
                this.dummy = dummy;
            }

            public String toString() {
                return "invalidAssistAndSolvavik(_dummy=" + this.dummy + ")";
            }

            public boolean equals(Object obj) {
                if (this != obj) {
                    if (!(obj instanceof InvalidAssistAndSolvavik)) {
                        return false;
                    }
                    if (this.dummy != ((InvalidAssistAndSolvavik) obj).dummy) {
                        return false;
                    }
                }
                return true;
            }

            public int hashCode() {
                return Integer.hashCode(this.dummy);
            }

            /**
             * Bit 0 of mask replaces dummy with 0. The calls here pass mask 1, so the dummy
             * argument they give is ignored.
             */
            public InvalidAssistAndSolvavik(int dummy, int mask, DefaultConstructorMarker marker) {
                this((mask & 1) != 0 ? 0 : dummy);
            }
        }

        /**
         * Same layout and equality as InvalidAssistAndSolvavik, but a distinct kind, so the two
         * never match each other as keys.
         */
        public static final class InvalidSolvavik extends SelrelorState {
            private final int dummy;

            public InvalidSolvavik(int dummy) {
                super(null);
                this.dummy = dummy;
            }

            public String toString() {
                return "invalidSolvavik(_dummy=" + this.dummy + ")";
            }

            public boolean equals(Object obj) {
                if (this != obj) {
                    if (!(obj instanceof InvalidSolvavik)) {
                        return false;
                    }
                    if (this.dummy != ((InvalidSolvavik) obj).dummy) {
                        return false;
                    }
                }
                return true;
            }

            public int hashCode() {
                return Integer.hashCode(this.dummy);
            }

            /**
             * Same mask rule: bit 0 set means dummy 0.
             */
            public InvalidSolvavik(int dummy, int mask, DefaultConstructorMarker marker) {
                this((mask & 1) != 0 ? 0 : dummy);
            }
        }

        private SelrelorState() {
        }

        public SelrelorState(DefaultConstructorMarker marker) {
            this();
        }

        // Moves a state standing on one of the power threshold floors one floor down
        public final SelrelorState downgrade(SolvavikCountCache solvavikCountCache) {
            // Without a cache there are no threshold floors to compare against, so null is
            // returned before anything is read.
            if (solvavikCountCache == null) {
                return null;
            }
            // Both threshold floors are read before the kind is checked. Example: with the first
            // floor at 10, Normal(10, 2) becomes Normal(9, 2), while Normal(11, 2) and any
            // InvalidSolvavik give null.
            int value = solvavikCountCache.getInt(SolvavikCountCache.StatKey.kSelrelorFirstPowerNeedFloor);
            int value2 = solvavikCountCache.getInt(SolvavikCountCache.StatKey.kSelrelorSecondPowerNeedFloor);
            if (this instanceof InvalidSolvavik) {
                return null;
            }
            if (this instanceof InvalidAssistAndSolvavik) {
                return null;
            }
            if (this instanceof Normal) {
                Normal normal = (Normal) this;
                if (normal.getFloor3() != value) {
                    if (normal.getFloor3() != value2) {
                        return null;
                    }
                }
                // The result need not be a table key; getLevel resolves it from the nearest lower
                // floor with the same parts count.
                return new Normal(normal.getFloor3() - 1, normal.getPartsCount());
            } else if (this instanceof InvalidAssist) {
                InvalidAssist invalidAssist = (InvalidAssist) this;
                if (invalidAssist.getFloor2() != value) {
                    if (invalidAssist.getFloor2() != value2) {
                        return null;
                    }
                }
                return new InvalidAssist(invalidAssist.getFloor2() - 1, invalidAssist.getPartsCount());
            }
            return null;
        }

        /**
         * resolveLevel uses this for sorting and for its floor test, and there it only sees Normal
         * and InvalidAssist candidates.
         */
        public final int getFloor() {
            if (this instanceof Normal) {
                return ((Normal) this).getFloor3();
            }
            if (this instanceof InvalidAssist) {
                return ((InvalidAssist) this).getFloor2();
            }
            // The invalid solvavik kinds carry no floor and report the default floor, 0.
            return defaultFloor;
        }

        /**
         * True for Normal and InvalidAssist, false for the two invalid solvavik kinds.
         */
        public final boolean isSolvavikValid() {
            if (this instanceof InvalidAssist || this instanceof Normal) {
                return true;
            }
            if (!(this instanceof InvalidAssistAndSolvavik) && !(this instanceof InvalidSolvavik)) {
                throw new NoWhenBranchMatchedException();
            }
            return false;
        }

        /**
         * True for Normal and InvalidSolvavik, false for the two kinds with invalid assist.
         * Together with isSolvavikValid, this gives each kind a distinct flag pair for
         * setLevelWhere to filter on.
         */
        public final boolean isAssistValid() {
            if (this instanceof InvalidAssist || this instanceof InvalidAssistAndSolvavik) {
                return false;
            }
            if (!(this instanceof Normal) && !(this instanceof InvalidSolvavik)) {
                throw new NoWhenBranchMatchedException();
            }
            return true;
        }

        public static final class StateFactory {
            private StateFactory() {
            }

            public StateFactory(DefaultConstructorMarker marker) {
                this();
            }

            public final int getDefaultFloor() {
                return SelrelorState.defaultFloor;
            }

            /**
             * Example: solvavikValid true and assistValid true, with a badge whose
             * isAssistDisabled is false, give Normal(floor, partsCount). The same call with assist
             * disabled on the badge gives InvalidAssist(floor, partsCount).
             */
            public final SelrelorState create(Context context, int floor, boolean solvavikValid, boolean assistValid, Badge badge, int partsCount) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(badge, "badge");
                // A badge with assist disabled overrides assistValid, so such states are never
                // Normal or InvalidSolvavik.
                if (badge.isAssistDisabled() ? true : !assistValid) {
                    return solvavikValid ? new InvalidAssist(floor, partsCount) : new InvalidAssistAndSolvavik(0, 1, null);
                }
                // floor and partsCount are dropped for the invalid solvavik kinds. Their only
                // instance, with dummy 0, matches the single key the table constructor adds.
                return solvavikValid ? new Normal(floor, partsCount) : new InvalidSolvavik(0, 1, null);
            }
        }
    }
}
