/*
 * Keeps two parallel sets of evolution settings, one for normal and one for loop mode: allowed
 * stages, turn type, strictness and and/or match mode. Values live in memory; load fills them from
 * a private SharedPreferences file with one string per PrefKey, and save writes them back as level
 * numbers. One static instance is shared through the factory, whose get reloads from preferences
 * on every call. The flag-taking getters let callers read either mode's value with a single
 * boolean.
 */
package app.evolution.rules;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import app.common.ExtensionsKt;
import app.common.IdProvider;
import app.skill.logic.MatchMode;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

/**
 * Holds the evolution and turn settings and reads and writes them in shared preferences.
 */
final public class SettingsStore {

    /**
     * Defaults to a mutable list of all three stages; when stored data exists, load clears this
     * list in place, so a list a caller got earlier from getNormalStages changes too.
     */
    private List<EvolutionStage> normalStages = ArraysKt.toMutableList(EvolutionStage.values());

    private TurnType normalTurnType = TurnType.normal;

    private TurnStrictness normalStrict = TurnStrictness.strict;

    private MatchMode normalAndOr = MatchMode.or;

    private List<EvolutionStage> loopStages = ArraysKt.toMutableList(EvolutionStage.values());

    private TurnType loopTurnType = TurnType.normal;

    private TurnStrictness loopStrict = TurnStrictness.strict;

    private MatchMode loopAndOr = MatchMode.or;

    public final List<EvolutionStage> getNormalStages(){
        return normalStages;
    }

    public void setNormalStages(List<EvolutionStage> normalStages) {
        // Stores the caller's list reference as given; load later clears and refills that same
        // list when stored stages exist.
        this.normalStages = normalStages;
    }

    public final TurnType getNormalTurnType(){
        return this.normalTurnType;
    }

    public void setNormalTurnType(TurnType turnType) {
        this.normalTurnType = turnType;
    }

    public final TurnStrictness getNormalStrict() {
        return normalStrict;
    }

    public void setNormalStrict(TurnStrictness normalStrict) {
        this.normalStrict = normalStrict;
    }

    public final MatchMode getNormalAndOr(){
        return this.normalAndOr;
    }

    public void setNormalAndOr(MatchMode normalAndOr) {
        this.normalAndOr = normalAndOr;
    }

    public final List<EvolutionStage> getLoopStages(){
        return loopStages;
    }

    public final TurnType getLoopTurnType(){
        return this.loopTurnType;
    }

    public final TurnStrictness getLoopStrict(){
        return this.loopStrict;
    }

    public final MatchMode getLoopAndOr(){
        return this.loopAndOr;
    }

    /**
     * True picks the loop list and false the normal list; the next three getters choose between
     * the two modes the same way.
     */
    public final boolean containsStage(boolean loop, EvolutionStage stage){
        return (loop ? loopStages : normalStages).contains(stage);
    }

    public final TurnType getTurnTypeFor(boolean loop){
        return loop ? loopTurnType : normalTurnType;
    }

    public final TurnStrictness getStrictFor(boolean loop){
        return loop ? loopStrict : normalStrict;
    }

    public final MatchMode getAndOrFor(boolean loop){
        return loop ? loopAndOr : normalAndOr;
    }

    public void setLoopStages(List<EvolutionStage> stages){
        this.loopStages = stages;
    }

    public void setLoopTurnType(TurnType turnType){
        this.loopTurnType = turnType;
    }

    public void setLoopStrict(TurnStrictness strict){
        this.loopStrict = strict;
    }

    public void setLoopAndOr(MatchMode andOr){
        this.loopAndOr = andOr;
    }

    private SettingsStore (Context context){
        this.load(context);
    }

    /* * * * * * * * * * * * * * * * * * * * * *
     *  Keys of the stored settings
     */
    private enum PrefKey implements IdProvider {
        /**
         * Each key's level becomes the suffix of its preference key; changing a level makes values
         * saved earlier unreachable under the new key.
         */
        normalEvolutionStages(0),
        loopEvolutionStages(1),
        normalTurnType(2),
        loopTurnType(3),
        normalStrict(4),
        loopStrict(5),
        nomalEvolutionStagesAndOr(6),
        loopEvolutionStagesAndOr(7);

        private final int key;

        private PrefKey(int key) {
            this.key = key;
        }

        @Override
        public final int getLevel(){
            return this.key;
        }

        /**
         * Builds the key as a fixed prefix plus the level, so loopTurnType (3) maps to the prefix
         * followed by 3.
         */
        public final String getKey(){
            return ExtensionsKt.toStringBuilder("com.example.pdc.essop.").append(String.valueOf(getLevel())).toString();
        }

    }

    /**
     * Name of the SharedPreferences file that both load and save open in private mode.
     */
    private final String PREFS_NAME = "com.example.pdc.essop";

    public void load (Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // Every key is read as a string, null when absent; the stage lists fall back to all stages
        // when absent, and the single values fall back to their defaults when their lookup returns
        // null.
        for (var entry: PrefKey.values()) {
            var prefKey = entry.getKey();
            var str = prefs.getString(prefKey, null);

            switch (entry) {
                case normalEvolutionStages:
                    if (str != null){
                        normalStages.clear();
                        // Splits on commas and resolves each piece by name; pieces that resolve to
                        // null are dropped, so three pieces with one unresolved leave two stages.
                        for (var istr: StringsKt.split(str, new String[]{","}, false, 0)){
                            EvolutionStage stage = (EvolutionStage) EvolutionStage.lookup.fromNameAsEnum(istr);
                            if (stage != null) normalStages.add(stage);

                        }

                    } else normalStages = ArraysKt.toMutableList(EvolutionStage.values());
                    break;

                case loopEvolutionStages:
                    if (str != null){
                        loopStages.clear();
                        for (var istr: StringsKt.split(str, new String[]{","}, false, 0)){
                            EvolutionStage stage = (EvolutionStage) EvolutionStage.lookup.fromNameAsEnum(istr);
                            if (stage != null) loopStages.add(stage);
                        }
                    } else loopStages = ArraysKt.toMutableList(EvolutionStage.values());
                    break;

                case normalTurnType:
                    // Whatever fromNameAsEnum returns for str, a null result leaves the turn type
                    // at normal; the other single-value cases follow the same pattern with their
                    // own defaults.
                    TurnType turnType = (TurnType) TurnType.lookup.fromNameAsEnum(str);
                    normalTurnType = (turnType != null) ? turnType : TurnType.normal;
                    break;

                case loopTurnType:
                    turnType = (TurnType) TurnType.lookup.fromNameAsEnum(str);
                    loopTurnType = (turnType != null) ? turnType : TurnType.normal;
                    break;

                case normalStrict:
                    TurnStrictness strict = (TurnStrictness) TurnStrictness.lookup.fromNameAsEnum(str);
                    normalStrict = (strict != null) ? strict : TurnStrictness.strict;
                    break;

                case loopStrict:
                    strict = (TurnStrictness) TurnStrictness.lookup.fromNameAsEnum(str);
                    loopStrict = (strict != null) ? strict : TurnStrictness.strict;
                    break;

                case nomalEvolutionStagesAndOr:
                    // MatchMode is resolved through its companion's fromName rather than an
                    // EnumLookup, with or as the fallback.
                    MatchMode andOr = (MatchMode) MatchMode.companion.fromName(str);
                    normalAndOr = (andOr != null) ? andOr : MatchMode.or;
                    break;

                case loopEvolutionStagesAndOr:
                    andOr = (MatchMode) MatchMode.companion.fromName(str);
                    loopAndOr = (andOr != null) ? andOr : MatchMode.or;
                    break;
            }
        }
    }

    /**
     * Restores the same defaults as the field initializers but does not write them; call save to
     * persist them.
     */
    public void reset() {
        normalStages = ArraysKt.toMutableList(EvolutionStage.values());
        normalTurnType = TurnType.normal;
        normalStrict = TurnStrictness.strict;
        normalAndOr = MatchMode.or;
        loopStages = ArraysKt.toMutableList(EvolutionStage.values());
        loopTurnType = TurnType.normal;
        loopStrict = TurnStrictness.strict;
        loopAndOr = MatchMode.or;
    }

    /**
     * Writes every PrefKey in one editor batch; apply updates the in-memory preferences at once
     * and writes to disk in the background, so a later load sees the values right away.
     */
    public void save (Context context) {
        // Store in shared preferences
        var editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();

        for (var entry: PrefKey.values()) {
            var prefKey = entry.getKey();

            // This switch expression must cover every PrefKey constant to compile, unlike the
            // switch statement in load, which silently skips a constant it lacks.
            var s = switch (entry) {
                case normalEvolutionStages -> {
                    var sb = ExtensionsKt.toStringBuilder("");
                    for (var eStage: normalStages){
                        // The helper is called before each level, and load splits the stored text
                        // on commas; stages are written as level numbers, so first then last
                        // writes 0 and 2 in that order.
                        ExtensionsKt.appendSeparatorIfNotEmpty(sb);
                        sb.append(String.valueOf(eStage.getLevel()));
                    }
                    yield sb.toString();
                }
                case loopEvolutionStages -> {
                    var sb = ExtensionsKt.toStringBuilder("");
                    for (var eStage: loopStages){
                        ExtensionsKt.appendSeparatorIfNotEmpty(sb);
                        sb.append(String.valueOf(eStage.getLevel()));
                    }
                    yield sb.toString();
                }
                // Single values are stored as their level numbers, so loopTurn is stored as 2 and
                // ambiguous as 1.
                case normalTurnType -> String.valueOf(normalTurnType.getLevel());
                case loopTurnType -> String.valueOf(loopTurnType.getLevel());
                case normalStrict -> String.valueOf(normalStrict.getLevel());
                case loopStrict -> String.valueOf(loopStrict.getLevel());
                case nomalEvolutionStagesAndOr -> String.valueOf(normalAndOr.getLevel());
                case loopEvolutionStagesAndOr -> String.valueOf(loopAndOr.getLevel());
            };

            editor.putString(prefKey, s);
        }
        editor.apply();
    }

    // Shared instance and the factory that creates and reloads it
    private static SettingsStore instance;

    /**
     * getInstance and setInstance let other code read or replace the shared store directly,
     * without the reload that get performs.
     */
    public static final SettingsStoreFactory factory = new SettingsStoreFactory();

    public static SettingsStore getInstance() {
        return instance;
    }

    public static void setInstance(SettingsStore instance) {
        SettingsStore.instance = instance;
    }

    public static final class SettingsStoreFactory {
        private SettingsStoreFactory(){}

        /**
         * Returns the shared instance when one is set; otherwise it constructs one, which loads
         * preferences, and installs it as the shared instance.
         */
        private SettingsStore getOrCreate(Context context) {
            SettingsStore instance = SettingsStore.getInstance();
            if (instance != null) return instance;
            else {
                SettingsStore inst = new SettingsStore(context);
                SettingsStore.setInstance(inst);
                return inst;
            }
        }

        /**
         * Always reloads from preferences, so a first call loads twice and later calls overwrite
         * any unsaved in-memory settings.
         */
        public final SettingsStore get(Context context){
            SettingsStore instance = getOrCreate(context);
            instance.load(context);
            return instance;
        }
    }
}
