/*
 * Computes one float multiplier for a party monster and power kind from the skill effects in two
 * effect stores, reading live battle state through a weakly held BattleContext. compute resets the
 * running product to 1, walks the primary store and then the secondary one, and dispatchEffect
 * routes each effect by its LsType to an apply handler. Handlers read the effect's options, check
 * its optional condition text, and measure combo level, HP, drops, party members or enabled
 * awakenings. They turn that measurement into a boost through threshold tables or powers.
 * applyValue folds each boost in and caps it; source and elapsed should be set before compute.
 */
package battle.solvavik;

import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.PartyMonster;
import com.teltatec.damage2.PtMode;
import com.teltatec.damage2.SkillTextHelper;
import com.teltatec.damage2.fragment.drop_pallet.DropPalletDropView;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;
import com.teltatec.damage2.ls.LsType;

import app.common.CommonUtils;
import app.common.ExtensionsKt;
import app.common.SerializableItem;

import app.effect.EvolutionType;
import app.effect.PowerKind;
import app.effect.EffectStore;
import app.effect.SkillEffect;
import app.effect.SkillOption;

import app.selrelor.BattleScreen;
import app.selrelor.SelrelorTable;

import app.monster.ConditionSpec;
import app.monster.ConditionType;

import app.skill.Attribute;

import party.presenter.PartyPresenterContract;

import app.badge.Badge;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Calculator for Solvavik (awakening) skill effects.
 */
public final class SolvavikEffectCalculator implements EffectCalculator {

    /**
     * Held weakly, so the calculator does not keep the battle context alive; once it is cleared,
     * compute returns 1 before any handler runs, and the handlers' own null checks cover it being
     * cleared during a call.
     */
    private final WeakReference<BattleContext> delegateRef;
    /**
     * Upper cap for the running multiplier; applyValue clamps to it after every single
     * multiplication, not only at the end.
     */
    private final float maxValue;
    /**
     * Awakenings with counts, matched by reference by the two enableSolvavik handlers; the
     * multiple variant also uses each entry's count as an exponent.
     */
    private final List<SerializableItem> enableSolvavikList;


    public EffectStore getPrimaryGroup() {
        return primaryGroup;
    }

    public EffectStore getSecondaryGroup() {
        return secondaryGroup;
    }

    public SelrelorTable.SelrelorState getSource() {
        return source;
    }


    /**
     * Parameter l becomes the primary store and f the secondary store, and compute reads them in
     * that order.
     */
    public SolvavikEffectCalculator(@NotNull EffectFactory factory,
                                   @NotNull EffectStore l,
                                   @NotNull EffectStore f,
                                   @NotNull List<SerializableItem> enableSolvavikListForLs,
                                   float max,
                                   @NotNull BattleContext delegate) {


        this.primaryGroup = l;
        this.secondaryGroup = f;
        this.enableSolvavikList = enableSolvavikListForLs;
        this.maxValue = max;
        // Starts at 1, the neutral value for a product of boosts; compute resets it to 1 again on
        // each call.
        this.multiplier = 1.0f;
        this.delegateRef = ExtensionsKt.weakReferenceOf(delegate);
    }

    private final EffectStore primaryGroup;
    private final EffectStore secondaryGroup;
    /**
     * Optional state; when set, checkCondition matches condition text against its floor and
     * awakening validity instead of taking the defaults path.
     */
    private SelrelorTable.SelrelorState source;
    /**
     * Running product of all applied boosts; each compute call resets and rebuilds it, so calls
     * must not overlap and the value read afterwards belongs to the latest call.
     */
    private float multiplier;
    /**
     * Read only by the cure-drop handler, which narrows it to int and looks it up in the effect's
     * thresholds.
     */
    private long elapsed;

    @Override
    public void setSource(SelrelorTable.SelrelorState value) { this.source = value; }


    @Override
    public float getMultiplier() {
        return this.multiplier;
    }

    public void setMultiplier(float value) { this.multiplier = value; }

    public long getElapsed() {
        return this.elapsed;
    }

    @Override
    public void setElapsed(long value) { this.elapsed = value; }

    /**
     * Returns 1 when the context is gone; otherwise it returns the product of every boost the
     * effects of both stores contribute, capped by maxValue. Example: two effects yielding 1.5 and
     * 2 with a cap of 10 give 3.
     */
    @Override
    public float compute(@NotNull PowerKind status, @NotNull PartyMonster targetMob, @Nullable String label) {

        // Reset first so that boosts from a previous call never leak into this result.
        setMultiplier(1.0f);
        BattleContext delegate = getController();
        if (delegate == null) {
            return getMultiplier();
        }

        // Primary store first, then secondary; the order matters once the cap is hit, because
        // applyValue clamps after each step.
        for (EffectStore store : CollectionsKt.listOf(getPrimaryGroup(), getSecondaryGroup())) {
            // Stores reporting isLoaded() are skipped, so only the others contribute effects.
            if (store.isLoaded()) continue;
            // The context decides from the store's enabled flag whether this store may take part
            // at all.
            if (!delegate.isAllowed(store.isEnabled())) continue;
            for (SkillEffect effect : (List<SkillEffect>) store.getEffectSet().getItems()) {
                // The store's enabled flag travels with every effect; the team and rare handlers
                // use it to pick which party side to inspect for HP in multi2 mode.
                dispatchEffect(store.isEnabled(), effect, status, targetMob, label);
            }
        }

        return getMultiplier();
    }

    /**
     * May return null once the context has been collected; every caller checks for that.
     */
    @Nullable
    public BattleContext getController() {
        return this.delegateRef.get();
    }

    /**
     * Pure routing: each type goes to one handler, some types share a handler with a different
     * flag, and the types that only break leave the multiplier untouched.
     */
    private void dispatchEffect(boolean enabled,
                                SkillEffect effect,
                                PowerKind status,
                                PartyMonster targetMob,
                                String label) {
        LsType type = effect.getType();
        switch (type) {
            case Hero: applyHero(status, effect); break;
            case Member: applyMember(effect, status); break;
            case Combo: applyCombo(effect, targetMob, status); break;
            case ColorLimit: applyColorLimit(effect, targetMob, status); break;
            case HpLimit: applyHpLimit(effect, targetMob, status); break;
            case RestDrop: applyRestDrop(effect, targetMob, status); break;
            case SimpleCross: applySimpleCross(status, effect, targetMob); break;
            // Both types apply the effect's value whenever its condition matches.
            case Simple1: case dropMinValueLimit: applySimple(status, effect, targetMob); break;
            case SimpleL: applySimpleL(status, effect, targetMob); break;
            case MultipleCross: applyMultiCross(status, effect, targetMob); break;
            case MultipleL: applyMultiL(status, effect, targetMob); break;
            // One handler serves both types; the true or false flag is handed on to
            // countElementAndType as its last argument.
            case MultipleSimple: applyMultiple(status, effect, targetMob, true); break;
            case MultipleSimpleCountByChar: applyMultiple(status, effect, targetMob, false); break;
            case multipleByDropIntJustValue: applyDropPow(status, effect, targetMob); break;
            case MultiColor: applyMultiColor(effect, targetMob, status); break;
            case MultiHero: applyMultiHero(status, effect); break;
            case MultiPlay: applyMultiPlay(effect, targetMob, status); break;
            // Only the label is passed on; the handler uses the attack-power value whatever power
            // kind is being computed.
            case Kyoka: applyKyoka(effect, label); break;
            case seriesTeam: applySeriesTeam(status, effect, enabled, targetMob); break;
            case evolutionTypeTeam: applyEvolutionTeam(status, effect, enabled, targetMob); break;
            case Skill: applySkill(effect, targetMob, status); break;
            case Temp1: case Temp2: case Temp3: applyTemp(status, effect, targetMob); break;
            // These types contribute no multiplier here.
            case FixPuzzleTime:
            case NoFallDrops:
            case PoisonInvalid:
                break;
            case enableSolvavikCondition: applySolvavikCondition(status, effect, enabled, targetMob); break;
            case enableSolvavikConditionMultiple: applySolvavikMultiple(status, effect, enabled, targetMob); break;
            case CureDropCureValue: applyCureDrop(status, effect, targetMob); break;
            case justCombo: applyJustCombo(status, effect, targetMob); break;
            case totalRare: applyTotalRare(status, effect, enabled, targetMob); break;
            case rareValue: applyRareValue(status, effect, enabled, targetMob); break;
            // Types with no multiplier effect in this calculator; they fall through without
            // changing anything.
            case AddPuzzleTime: case hunbari: case other: case Banmen76: case breakPartsBonus:
            case soundOfTaiko: case counter: case coinBonus: case rankBonus: case unsupported:
            case kyokaGousei: case otikonYoti: case autoCure: case eggDropBonus: case plusPointBonus:
            case appendSolvavik: case wholeDropElementAndTypesForSearch: case exceptLsTypeForSearch: case targetLsTypeForSearch:
            case SecondHit: case Guard:
                break;
        }
    }

    /**
     * Applies the value only when the effect carries the ForcePowerOn option and the condition
     * matches; otherwise the effect adds nothing.
     */
    private void applyTemp(@NotNull PowerKind tab,
                           @NotNull SkillEffect lsInfo,
                           @NotNull PartyMonster targetMob) {

        // A missing value for this power kind means the effect does not touch it.
        Float value = lsInfo.getFloatValue(tab.toSkillOption());
        if (value == null) return;
        if (!checkCondition(lsInfo, targetMob)) return;
        if (lsInfo.hasOptionValue(SkillOption.ForcePowerOn)) {
            applyValue(value);
        }
    }

    /**
     * Applies the value when the presenter's matchesValue accepts the threshold for the chosen
     * party side.
     */
    private void applyRareValue(@NotNull PowerKind tab,
                                @NotNull SkillEffect lsInfo,
                                boolean enabled,
                                @NotNull PartyMonster targetMob) {

        BattleContext delegate = getController();
        if (delegate == null) return;
        Float value = lsInfo.getFloatValue(tab.toSkillOption());
        if (value == null) return;
        Integer threshold = lsInfo.getIntValue(SkillOption.IntCondition);
        if (threshold == null) return;
        if (!checkCondition(lsInfo, targetMob)) return;
        PartyPresenterContract presenter = delegate.getPresenter();
        boolean isAutoOn = presenter.isMainSide();
        // Parsed as (Hp and multi2) ? enabled : isMainSide, so only HP in multi2 mode follows the
        // store's enabled flag; every other case follows the presenter's main side.
        boolean useAuto = (tab == PowerKind.Hp) && (presenter.getPtMode() == PtMode.multi2) ? enabled : isAutoOn;
        if (!presenter.matchesValue(useAuto, threshold)) return;
        applyValue(value);
    }

    /**
     * Compares the presenter's damage amount for the chosen side with the threshold; the Over
     * option turns an at-most test into an at-least test.
     */
    private void applyTotalRare(@NotNull PowerKind tab,
                                @NotNull SkillEffect lsInfo,
                                boolean enabled,
                                @NotNull PartyMonster targetMob) {

        BattleContext delegate = getController();
        if (delegate == null) return;
        Float value = lsInfo.getFloatValue(tab.toSkillOption());
        if (value == null) return;
        Integer threshold = lsInfo.getIntValue(SkillOption.IntCondition);
        if (threshold == null) return;
        if (!checkCondition(lsInfo, targetMob)) return;

        boolean hasOver = lsInfo.hasOptionValue(SkillOption.Over);
        PartyPresenterContract presenter = delegate.getPresenter();
        boolean isAutoOn = presenter.isMainSide();
        boolean useAuto = (tab == PowerKind.Hp) && (presenter.getPtMode() == PtMode.multi2) ? enabled : isAutoOn;
        int totalValue = presenter.getDamageAmount(useAuto);
        // Example: with threshold 30, a total of 30 passes either way; 31 passes only with Over,
        // and 29 passes only without it.
        boolean passed = hasOver ? totalValue >= threshold : totalValue <= threshold;
        if (passed) applyValue(value);
    }

    /**
     * Applies a boost only when the current combo level equals one of the thresholds exactly;
     * levels in between or above the top threshold give nothing.
     */
    private void applyJustCombo(@NotNull PowerKind tab,
                                @NotNull SkillEffect lsInfo,
                                @NotNull PartyMonster targetMob) {

        BattleContext delegate = getController();
        if (delegate == null) return;
        List<Float> boosts = lsInfo.getFloatList(tab.toSkillOption());
        if (boosts == null) return;
        List<Integer> combos = lsInfo.getValues(SkillOption.IntCondition);
        if (combos == null) return;
        if (boosts.size() != combos.size()) return;
        if (!checkCondition(lsInfo, targetMob)) return;

        int currentCombo = delegate.getLevel();
        // Scans from the last threshold down, which assumes ascending thresholds. Example:
        // thresholds 5, 7, 10 with boosts 2, 3, 4: level 7 skips 10 and matches 7 for a boost of
        // 3; level 8 stops at 7 with no boost; level 12 stops at once.
        for (int index = combos.size() - 1; index >= 0; index--) {
            int comboValue = combos.get(index);
            // With ascending thresholds, once the level exceeds this one no lower threshold can
            // equal it, so the scan ends here.
            if (currentCombo > comboValue) break;
            if (currentCombo == comboValue) {
                applyValue(boosts.get(index));
                break;
            }
        }
    }

    /**
     * Looks up the elapsed value in the effect's thresholds with stepLookupLow, so the boost list
     * must be at least as long as the threshold list.
     */
    private void applyCureDrop(@NotNull PowerKind status,
                               @NotNull SkillEffect effect,
                               @NotNull PartyMonster targetMob) {

        List<Float> boosts = effect.getFloatList(status.toSkillOption());
        if (boosts == null) return;
        List<Integer> values = effect.getValues(SkillOption.IntCondition);
        if (values == null) return;
        if (!checkCondition(effect, targetMob)) return;
        // The cast truncates elapsed to int before the lookup; values at or above the last
        // threshold take the last boost.
        applyValue(stepLookupLow((int) getElapsed(), values, boosts));
    }

    /**
     * Applies the value when presenter.allContainId holds for the threshold on the chosen side;
     * the side is picked the same way as in the rare handlers.
     */
    private void applySeriesTeam(@NotNull PowerKind tab,
                                 @NotNull SkillEffect lsInfo,
                                 boolean enabled,
                                 @NotNull PartyMonster targetMob) {

        BattleContext delegate = getController();
        if (delegate == null) return;
        Float value = lsInfo.getFloatValue(tab.toSkillOption());
        if (value == null) return;
        if (!checkCondition(lsInfo, targetMob)) return;
        Integer threshold = lsInfo.getIntValue(SkillOption.IntCondition);
        if (threshold == null) return;

        PartyPresenterContract presenter = delegate.getPresenter();
        boolean isAutoOn = presenter.isMainSide();
        boolean useAuto = (tab == PowerKind.Hp) && (presenter.getPtMode() == PtMode.multi2) ? enabled : isAutoOn;
        if (presenter.allContainId(useAuto, threshold)) {
            applyValue(value);
        }
    }

    /**
     * Resolves the effect's integer to an EvolutionType and applies the bonus when the presenter
     * reports the whole chosen side as that evolution type.
     */
    private void applyEvolutionTeam(@NotNull PowerKind tab,
                                    @NotNull SkillEffect lsInfo,
                                    boolean enabled,
                                    @NotNull PartyMonster monster) {

        BattleContext delegate = getController();
        if (delegate == null) return;
        Float bonusValue = lsInfo.getFloatValue(tab.toSkillOption());
        if (bonusValue == null) return;
        if (!checkCondition(lsInfo, monster)) return;
        Integer evolutionCode = lsInfo.getIntValue(SkillOption.IntCondition);
        // An integer with no matching EvolutionType yields null, which ends the handler without a
        // boost.
        @Nullable EvolutionType evolutionType = (EvolutionType) ((EnumLookup) EvolutionType.Companion).findByValue(evolutionCode);
        if (evolutionType == null) return;

        PartyPresenterContract presenter = delegate.getPresenter();
        boolean isAutoOn = presenter.isMainSide();
        boolean useAuto = (tab == PowerKind.Hp) && (presenter.getPtMode() == PtMode.multi2)
                ? enabled
                : isAutoOn;
        if (presenter.isAllEvolution(useAuto, evolutionType)) {
            applyValue(bonusValue);
        }
    }



    /**
     * Derives boosts from drop counts per pallet element, grouped by each element's configured
     * value, so elements sharing a value contribute once with the best count among them. Each
     * group applies its own boost, so boosts multiply across groups. The Just option switches from
     * maximum drop counts to matching drops against the thresholds by index.
     */
    private void applyHero(@NotNull PowerKind tab,
                           @NotNull SkillEffect info) {

        BattleContext delegate = getController();
        if (delegate == null) return;
        // Keyed by an element's configured value: in Just mode iconCounts keeps the highest
        // matched threshold index per key, otherwise bestCounts keeps the highest maxDrop count.
        Map<Integer, Integer> iconCounts = new LinkedHashMap<>();
        Map<Integer, Integer> bestCounts = new LinkedHashMap<>();
        List<Float> boosts = info.getFloatList(tab.toSkillOption());
        if (boosts == null) return;
        // Copies are taken because Just mode with a step clears and rebuilds these lists.
        List<Float> boostValues = CollectionsKt.toMutableList(boosts);
        if (boostValues == null) return;
        List<Integer> combos = info.getValues(SkillOption.IntCondition);
        if (combos == null) return;
        List<Integer> comboValues = CollectionsKt.toMutableList(combos);
        if (comboValues == null) return;
        // Boosts and thresholds pair by index, so unequal lengths drop the whole effect.
        if (boostValues.size() != comboValues.size()) return;

        PalletElement[] icons = PalletElement.values();
        boolean hasJust = info.hasOptionValue(SkillOption.Just);
        int step = 0;
        Integer intValue = info.getIntValue(SkillOption.Floor);
        if (intValue != null) {
            step = intValue;
        }
        // A stepped table needs a first and a last threshold to work between; with fewer, the
        // effect adds nothing.
        if (step > 0 && comboValues.size() < 2) return;

        // Just mode with a step replaces the table with evenly spaced thresholds from the first to
        // the last, and boosts on the straight line between the first and last boosts.
        if (hasJust && step > 0) {
            int stepMin = comboValues.get(0);
            int stepMax = comboValues.get(comboValues.size() - 1);
            float boostMin = boostValues.get(0);
            float boostMax = boostValues.get(boostValues.size() - 1);
            boostValues.clear();
            comboValues.clear();
            // Boost gain per step. Example: thresholds 4 and 10, boosts 2 and 5, step 2 give 3 /
            // (6 / 2) = 1, producing thresholds 4, 6, 8, 10 with boosts 2, 3, 4, 5.
            float increment = (boostMax - boostMin) / ((float) (stepMax - stepMin) / (float) step);
            int index = 0;
            int combo = stepMin;
            // The last threshold is added only when the steps land on it exactly; with thresholds
            // 4 and 9 and step 2, the loop ends after 8 and 9 is not added.
            while (combo <= stepMax) {
                if (combo == stepMax) {
                    comboValues.add(stepMax);
                    boostValues.add(boostMax);
                    break;
                }
                if (combo == stepMin) {
                    comboValues.add(stepMin);
                    boostValues.add(boostMin);
                } else {
                    comboValues.add(combo);
                    boostValues.add(index * increment + boostMin);
                }
                index++;
                combo += step;
            }
        }

        // Only elements with a positive configured value and a view in the context take part.
        for (PalletElement icon : icons) {
            @Nullable Integer limit = info.getIntValue(icon.getElementOp());
            if (limit == null || limit <= 0) continue;
            DropPalletDropView view = delegate.findView(icon);
            if (view == null) continue;
            // Without Just, the highest maxDrop count is kept per configured value.
            if (!hasJust) {
                int currentBest = bestCounts.containsKey(limit) ? bestCounts.get(limit) : -1;
                int count = view.maxDrop();
                if (count > currentBest) {
                    bestCounts.put(limit, count);
                }
                continue;
            }
            // With Just, the highest threshold index that the view reports through
            // lastIndexOfContainedDrop for the current table is kept.
            int currentLatest = iconCounts.containsKey(limit) ? iconCounts.get(limit) : -1;
            int latestIndex = view.lastIndexOfContainedDrop(comboValues);
            if (latestIndex > currentLatest) {
                iconCounts.put(limit, latestIndex);
            }
        }

        // Each group applies the boost at its stored index; indexes outside the boost list, such
        // as negative ones, add nothing.
        if (hasJust) {
            for (int condensedLimit : iconCounts.keySet().toArray(new Integer[0])) {
                @Nullable Integer latestIndex = iconCounts.get(condensedLimit);
                if (latestIndex == null) continue;
                if (latestIndex <= boostValues.size() - 1 && latestIndex >= 0) {
                    float boostValue = boostValues.get(latestIndex);
                    applyValue(boostValue);
                }
            }
            return;
        }

        Integer[] heroMaxIcons = bestCounts.keySet().toArray(new Integer[0]);
        // With a step, each group's best count is interpolated between the first and last boosts;
        // without one, stepLookupLow needs an exact threshold match or the top threshold.
        if (step > 0) {
            for (int minLookup : heroMaxIcons) {
                @Nullable Integer maxMatch = bestCounts.get(minLookup);
                if (maxMatch == null) continue;
                float boostValue = interpolateUp(maxMatch, comboValues, boostValues, step);
                applyValue(boostValue);
            }
        } else {
            for (int lowLookup : heroMaxIcons) {
                @Nullable Integer lowMatch = bestCounts.get(lowLookup);
                if (lowMatch == null) continue;
                float boostValue = stepLookupLow(lowMatch, comboValues, boostValues);
                applyValue(boostValue);
            }
        }
    }

    /**
     * Uses the smallest maxDrop count among all elements that have a configured value, so the
     * weakest element decides the boost.
     */
    private void applyMultiHero(@NotNull PowerKind tab,
                                @NotNull SkillEffect info) {

        BattleContext delegate = getController();
        if (delegate == null) return;

        List<Float> boosts = info.getFloatList(tab.toSkillOption());
        if (boosts == null) return;
        List<Integer> combos = info.getValues(SkillOption.IntCondition);
        if (combos == null) return;
        if (boosts.size() != combos.size()) return;

        PalletElement[] icons = PalletElement.values();
        int step = 0;
        Integer intValue = info.getIntValue(SkillOption.Floor);
        if (intValue != null) {
            step = intValue;
        }
        // Interpolation needs two thresholds; with fewer, the step is dropped and an exact-match
        // lookup is used instead.
        if (combos.size() < 2) {
            step = 0;
        }

        Map<PalletElement, Integer> iconCounts = new LinkedHashMap<>();
        for (PalletElement icon : icons) {
            @Nullable Integer limit = info.getIntValue(icon.getElementOp());
            if (limit == null) continue;
            // Every configured element starts at 0, so one with a non-positive value or without a
            // view pulls the minimum down to 0.
            iconCounts.put(icon, 0);
            if (limit > 0) {
                DropPalletDropView view = delegate.findView(icon);
                if (view == null) continue;
                int maxCount = view.maxDrop();
                iconCounts.put(icon, maxCount);
            }
        }

        // Minimum over all counted elements; it stays 0 if no element is configured. Example: fire
        // at 5 and water at 3 give 3.
        int minimumIcons = 0;
        boolean firstCount = true;
        for (int count : iconCounts.values()) {
            if (firstCount) {
                minimumIcons = count;
                firstCount = false;
            } else if (count < minimumIcons) {
                minimumIcons = count;
            }
        }

        // Always the ascending lookup: interpolateUp with a step, stepLookupLow without one.
        float boostValue = lookupByMode(minimumIcons, combos, boosts, step, true);
        applyValue(boostValue);
    }

    /**
     * Counts how many of the effect's condition tags appear in the context's tags, then looks that
     * count up in the thresholds.
     */
    private void applyMember(@NotNull SkillEffect info,
                             @NotNull PowerKind tab) {

        List<Float> boosts = info.getFloatList(tab.toSkillOption());
        if (boosts == null) return;
        List<Integer> combos = info.getValues(SkillOption.IntCondition);
        if (combos == null) return;
        List<String> cond = info.getValueList(SkillOption.Condition);
        if (cond == null) return;

        BattleContext delegate = getController();
        if (delegate == null) return;
        ArrayList<String> tags = delegate.getTags();

        // The break makes each condition tag count at most once, but a tag listed twice in the
        // condition counts twice. Example: condition a, b, c with tags b, c, d gives 2.
        int matchCount = 0;
        for (String targetTag : cond) {
            for (String sourceTag : tags) {
                if (targetTag.equals(sourceTag)) {
                    matchCount++;
                    break;
                }
            }
        }
        // No matching tag means no boost, even when a threshold of 0 exists.
        if (matchCount > 0) {
            float boostValue = stepLookupLow(matchCount, combos, boosts);
            applyValue(boostValue);
        }
    }

    /**
     * Applies combo-based boosts using per-combo step values.
     */
    private void applyCombo(@NotNull SkillEffect lsInfo,
                            @NotNull PartyMonster targetMob,
                            @NotNull PowerKind tab) {

        // Boosts and thresholds pair by index; unequal lengths drop the effect.
        List<Float> boosts = lsInfo.getFloatList(tab.toSkillOption());
        if (boosts == null) return;
        List<Integer> combos = lsInfo.getValues(SkillOption.IntCondition);
        if (combos == null) return;
        if (boosts.size() != combos.size()) return;

        int step = 0;
        Integer intValue = lsInfo.getIntValue(SkillOption.Floor);
        if (intValue != null) {
            step = intValue;
        }
        // Fewer than two thresholds cannot be interpolated, so the step is cleared.
        if (combos.size() < 2) {
            step = 0;
        }

        BattleContext delegate = getController();
        if (delegate == null) return;

        if (!checkCondition(lsInfo, targetMob)) return;

        // The context's level serves as the current combo count. Example: thresholds 3 and 9,
        // boosts 1.5 and 3, step 2: level 6 interpolates to 2.25; without a step, level 6 gives 1
        // because only exact thresholds or the top one match.
        int currentCombo = delegate.getLevel();
        float boostValue = (step > 0)
                ? interpolateUp(currentCombo, combos, boosts, step)
                : stepLookupLow(currentCombo, combos, boosts);
        applyValue(boostValue);
    }

    /**
     * Applies a multiplier using the delegate's current HP value.
     */
    private void applyHpLimit(@NotNull SkillEffect lsInfo,
                              @NotNull PartyMonster targetMob,
                              @NotNull PowerKind tab) {

        // Boosts and HP thresholds pair by index; unequal lengths drop the effect.
        List<Float> boosts = lsInfo.getFloatList(tab.toSkillOption());
        if (boosts == null) return;
        List<Integer> hpLimits = lsInfo.getValues(SkillOption.IntCondition);
        if (hpLimits == null) return;
        if (boosts.size() != hpLimits.size()) return;

        BattleContext delegate = getController();
        if (delegate == null) return;

        if (!checkCondition(lsInfo, targetMob)) return;

        int hpValue = delegate.getHpValue();
        boolean hasOver = lsInfo.hasOptionValue(SkillOption.Over);

        // Takes the last threshold that the HP value meets. With Over, a threshold is met when HP
        // is at least that value: thresholds 50 and 80 with boosts 1.5 and 2 give 2 at HP 90 and
        // 1.5 at HP 60. Without Over, a threshold is met when HP is at most that value, and the
        // scan still starts at the last entry.
        for (int index = hpLimits.size() - 1; index >= 0; index--) {
            int min = hpLimits.get(index);
            boolean met = hasOver ? min <= hpValue : min >= hpValue;
            if (met) {
                float boostValue = boosts.get(index);
                applyValue(boostValue);
                break;
            }
        }
    }

    /**
     * Applies a boost from the number of drops across the pallet elements,
     * each element capped by its own configured count.
     */
    private void applyColorLimit(@NotNull SkillEffect lsInfo,
                                 @NotNull PartyMonster targetMob,
                                 @NotNull PowerKind tab) {

        // The condition is checked first here, before any option is read.
        if (!checkCondition(lsInfo, targetMob)) return;

        List<Float> boosts = lsInfo.getFloatList(tab.toSkillOption());
        if (boosts == null) return;
        List<Integer> counts = lsInfo.getValues(SkillOption.IntCondition);
        if (counts == null) return;
        if (boosts.size() != counts.size()) return;

        int step = 0;
        Integer intValue = lsInfo.getIntValue(SkillOption.Floor);
        if (intValue != null) {
            step = intValue;
        }
        if (counts.size() < 2) {
            step = 0;
        }

        BattleContext delegate = getController();
        if (delegate == null) return;

        // Summing stops at the last threshold, since higher totals cannot change the ascending
        // lookup's result.
        int remainingCap = counts.get(counts.size() - 1);
        int totalLookup = 0;
        for (PalletElement candidate : PalletElement.values()) {
            Integer matchIndex = lsInfo.getIntValue(candidate.getElementOp());
            if (matchIndex == null) continue;
            DropPalletDropView view = delegate.findView(candidate);
            if (view == null) continue;
            // Each element contributes its positive drops capped by its own configured value.
            // Example: fire capped at 2 with 4 drops and water capped at 4 with 1 drop sum to 3.
            totalLookup += Math.min(matchIndex, view.countPositiveDrops());
            if (totalLookup >= remainingCap) break;
        }

        // Ascending lookup: interpolation with a step, otherwise an exact threshold match or the
        // top threshold.
        float boostMultiplier = lookupByMode(totalLookup, counts, boosts, step, true);
        applyValue(boostMultiplier);
    }

    private void applyMultiColor(@NotNull SkillEffect lsInfo,
                                 @NotNull PartyMonster targetMob,
                                 @NotNull PowerKind tab) {

        List<Float> boosts = lsInfo.getFloatList(tab.toSkillOption());
        if (boosts == null) return;
        List<Integer> values = lsInfo.getValues(SkillOption.IntCondition);
        if (values == null) return;
        int step = 0;
        Integer intValue = lsInfo.getIntValue(SkillOption.Floor);
        if (intValue != null) {
            step = intValue;
        }
        if (boosts.size() != values.size()) return;
        if (values.size() < 2) {
            step = 0;
        }

        BattleContext delegate = getController();
        if (delegate == null) return;
        if (!checkCondition(lsInfo, targetMob)) return;

        // Counting stops at the last threshold, where the lookup already returns the top boost.
        int remaining = values.get(values.size() - 1);
        int totalLookup = 0;
        for (PalletElement candidate : PalletElement.values()) {
            Integer exists = lsInfo.getIntValue(candidate.getElementOp());
            if (exists == null) continue;
            // An element counts only when it is configured, its label is among the context's
            // labels and its view has drops; each element adds at most 1.
            if (!delegate.containsLabel(candidate.getLabel())) continue;
            DropPalletDropView view = delegate.findView(candidate);
            if (view == null) continue;
            if (view.hasDrops()) {
                totalLookup++;
            }
            if (totalLookup >= remaining) break;
        }

        float boostMultiplier = lookupByMode(totalLookup, values, boosts, step, true);
        applyValue(boostMultiplier);
    }

    /**
     * Applies a boost looked up from the delegate's remaining-drop value.
     */
    private void applyRestDrop(@NotNull SkillEffect lsInfo,
                               @NotNull PartyMonster targetMob,
                               @NotNull PowerKind tab) {

        // The condition is checked first, before any option is read.
        if (!checkCondition(lsInfo, targetMob)) return;

        List<Float> boosts = lsInfo.getFloatList(tab.toSkillOption());
        if (boosts == null) return;
        List<Integer> counts = lsInfo.getValues(SkillOption.IntCondition);
        if (counts == null) return;
        if (boosts.size() != counts.size()) return;

        int step = 0;
        Integer intValue = lsInfo.getIntValue(SkillOption.Floor);
        if (intValue != null) {
            step = intValue;
        }
        if (counts.size() < 2) {
            step = 0;
        }

        BattleContext delegate = getController();
        if (delegate == null) return;

        // The Over option picks the direction. With it, thresholds ascend and interpolateUp or
        // stepLookupLow apply to the context's floor value; without it, thresholds descend and
        // interpolateDown or stepLookupHigh apply.
        float boostMultiplier = lookupByMode(
                delegate.getFloorValue(),
                counts,
                boosts,
                step,
                lsInfo.hasOptionValue(SkillOption.Over)
        );
        applyValue(boostMultiplier);
    }

    private void applyKyoka(@NotNull SkillEffect info,
                            @Nullable String label) {

        // The label must name a pallet element, otherwise there is no boost.
        PalletElement iconEnum = PalletElement.LOOKUP.fromLabel(label);
        if (iconEnum == null) return;

        BattleContext delegate = getController();
        if (delegate == null) return;

        // The attack-power value is used regardless of which power kind compute was called for.
        Float bonusValue = info.getFloatValue(SkillOption.AttackPower);
        if (bonusValue == null) return;

        boolean hasOver = info.hasOptionValue(SkillOption.Over);
        boolean matched = false;
        // The labelled element and the cure element are tried in that order; the first whose view
        // passes hasKyokaDrop triggers a single boost.
        List<PalletElement> baseCandidates = CollectionsKt.listOf(iconEnum, PalletElement.cure);

        for (PalletElement candidate : baseCandidates) {
            Integer countRequired = info.getIntValue(candidate.getElementOp());
            if (countRequired == null) continue;
            DropPalletDropView view = delegate.findView(candidate);
            if (view == null || !view.hasKyokaDrop(countRequired, hasOver)) continue;

            matched = true;
            break;
        }

        if (matched) {
            applyValue(bonusValue);
        }
    }

    /**
     * Applies the value while the context reports an active skill.
     */
    private void applySkill(@NotNull SkillEffect lsInfo,
                            @NotNull PartyMonster targetMob,
                            @NotNull PowerKind tab) {
        BattleContext delegate = getController();
        if (delegate == null) return;
        Float value = lsInfo.getFloatValue(tab.toSkillOption());
        if (value == null) return;
        if (!checkCondition(lsInfo, targetMob)) return;
        if (delegate.isSkillActive()) {
            applyValue(value);
        }
    }

    /**
     * Applies the value once the context's isStarted returns true and the condition matches.
     */
    private void applyMultiPlay(@NotNull SkillEffect effect,
                                @NotNull PartyMonster targetMob,
                                @NotNull PowerKind status) {

        Float value = effect.getFloatValue(status.toSkillOption());
        if (value == null) return;
        BattleContext delegate = getController();
        if (delegate == null) return;
        if (!checkCondition(effect, targetMob)) return;
        boolean isStart = delegate.isStarted();
        if (isStart) {
            applyValue(value);
        }
    }

    private void applySolvavikMultiple(@NotNull PowerKind type,
                                      @NotNull SkillEffect lsInfo,
                                      boolean solvavikEnabled,
                                      @NotNull PartyMonster targetMob) {

        // Needs the power value and a list of awakening ids; ids with no matching SolvavikInfo are
        // dropped, and if none resolve the effect adds nothing.
        Float lsValue = lsInfo.getFloatValue(type.toSkillOption());
        if (lsValue == null) return;
        List<Integer> solvavikIds = lsInfo.getValues(SkillOption.solvavikIdListText);
        if (solvavikIds == null) return;

        ArrayList<SolvavikInfo> solvavikList = new ArrayList<>();
        for (Integer solvavikId : solvavikIds) {
            @Nullable SolvavikInfo solvavik = (SolvavikInfo) ((EnumLookup) SolvavikInfo.Companion).findByValue(solvavikId);
            if (solvavik != null) {
                solvavikList.add(solvavik);
            }
        }
        if (solvavikList.isEmpty()) return;

        if (!checkCondition(lsInfo, targetMob)) return;

        // Every listed awakening must appear in enableSolvavikList with a positive count, or no
        // boost applies. The smallest count becomes the exponent: boost 1.5 with counts 2 and 3
        // gives 1.5^2 = 2.25.
        int minValue = 0;
        for (SolvavikInfo solvavik : solvavikList) {
            @Nullable SerializableItem entry = null;
            for (SerializableItem item : enableSolvavikList) {
                // Entries are matched by reference, and only the first entry found for an
                // awakening is consulted.
                if (item.getItem() == solvavik) {
                    entry = item;
                    break;
                }
            }
            if (entry == null) return;
            if (entry.getCount() <= 0) return;
            if (minValue == 0) {
                minValue = entry.getCount();
            } else {
                minValue = Math.min(minValue, entry.getCount());
            }
        }

        // Always positive once the loop completes, since a missing entry or a non-positive count
        // returns early and the list is non-empty.
        if (minValue > 0) {
            float multiplier = (float) Math.pow(lsValue, minValue);
            applyValue(multiplier);
        }
    }

    private void applySolvavikCondition(@NotNull PowerKind tab,
                                       @NotNull SkillEffect lsInfo,
                                       boolean interpolate,
                                       @NotNull PartyMonster targetMob) {

        Float lsValue = lsInfo.getFloatValue(tab.toSkillOption());
        if (lsValue == null) return;
        List<Integer> solvavikIds = lsInfo.getValues(SkillOption.solvavikIdListText);
        if (solvavikIds == null) return;

        // Same id resolution as the multiple variant: unknown ids are dropped, and an empty result
        // means no boost.
        ArrayList<SolvavikInfo> solvavikList = new ArrayList<>();
        for (Integer solvavikId : solvavikIds) {
            @Nullable SolvavikInfo solvavik = (SolvavikInfo) ((EnumLookup) SolvavikInfo.Companion).findByValue(solvavikId);
            if (solvavik != null) {
                solvavikList.add(solvavik);
            }
        }
        if (solvavikList.isEmpty()) return;

        if (!checkCondition(lsInfo, targetMob)) return;

        // Only presence in enableSolvavikList is checked here, not the count.
        for (SolvavikInfo solvavik : solvavikList) {
            boolean contains = false;
            for (SerializableItem item : enableSolvavikList) {
                if (item.getItem() == solvavik) {
                    contains = true;
                    break;
                }
            }
            if (!contains) return;
        }
        // Reached only when every resolved awakening is listed; the value is applied once.
        applyValue(lsValue);
    }

    /** Applies the boost once per matching attribute counted over the party members. */
    private void applyMultiple(PowerKind status,
                               SkillEffect effect, PartyMonster targetMob, boolean boolFlag) {

        Float multipleValue = effect.getFloatValue(status.toSkillOption());
        if (multipleValue == null) return;
        BattleContext delegate = getController();
        if (delegate == null) return;
        PartyPresenterContract presenter = delegate.getPresenter();
        if (!checkCondition(effect, targetMob)) return;
        String multipleText = effect.getText(SkillOption.multiplePowerCondition);
        if (multipleText == null) return;

        ArrayList<Attribute> attrList = new ArrayList<>();
        // The condition text is a comma-separated list of attribute codes; parts that are not
        // integers or match no Attribute are skipped, and an empty result ends the handler.
        for (String part : StringsKt.split(multipleText, new String[]{","}, false, 0)) {
            Integer value = StringsKt.toIntOrNull(part);
            if (value == null) continue;
            @Nullable Attribute attr = (Attribute) ((EnumLookup) Attribute.companion).findByValue(value);
            if (attr == null) continue;
            attrList.add(attr);
        }
        if (attrList.isEmpty()) return;

        int matchCount = 0;
        // The party mode decides which monster is taken from each battle screen.
        switch (presenter.getPtMode()) {
            case multi2 -> {
                // In multi2 mode the target's isLimited flag is passed to getNext as the partner
                // flag for HP.
                boolean hasPartner = targetMob.isLimited();
                for (BattleScreen battleScreen : presenter.getMonsters()) {
                    PartyMonster currentMob;
                    if (status == PowerKind.Hp) {
                        boolean anyActive = false;
                        // True when some screen is not ready and its next monster fetched without
                        // the partner flag is not reset.
                        for (BattleScreen other : presenter.getMonsters()) {
                            if (!other.isReady() && !other.getNext(false).reset) {
                                anyActive = true;
                                break;
                            }
                        }

                        // The partner state is skipped when the finished member is the target
                        // and another member is still active.
                        var effective = presenter.getMonsters().stream()
                                .filter(item -> item.isFinished())
                                .findFirst()
                                .orElse(null);
                        if (effective != null && effective.getCurrent().equals(targetMob) && anyActive) {
                            currentMob = battleScreen.getNext(false);
                        } else {
                            currentMob = battleScreen.getNext(hasPartner);
                        }
                    } else {
                        // Powers other than HP read each screen's monster through getMob(true).
                        currentMob = battleScreen.getMob(true);
                    }
                    // Reset or specially limited monsters never count.
                    if (currentMob.reset || currentMob.isSpecialLimit) {
                        continue;
                    }
                    matchCount += presenter.countElementAndType(currentMob, attrList, boolFlag);
                }
            }
            case solo, multi3 -> {
                // In solo and multi3 modes the target itself must be isLimited, otherwise no boost
                // is applied; each screen's current monster is counted.
                if (!targetMob.isLimited()) return;
                for (BattleScreen battleScreen : presenter.getMonsters()) {
                    PartyMonster currentMob = battleScreen.getCurrent();
                    if (currentMob.reset || currentMob.isSpecialLimit) {
                        continue;
                    }
                    matchCount += presenter.countElementAndType(currentMob, attrList, boolFlag);
                }
            }
        }

        // Additive rather than a power: value 0.5 with 3 matches gives 0.5 × 3 + 1 = 2.5, and no
        // match gives 1, leaving the product unchanged.
        float multiValue = multipleValue * matchCount + 1.0f;
        applyValue(multiValue);
    }

    /**
     * Applies drop-based multipliers.
     */
    private void applyDropPow(@NotNull PowerKind tab,
                              @NotNull SkillEffect lsInfo,
                              @NotNull PartyMonster targetMob) {

        // Raises the value to the number of drops, across the configured elements, that
        // countDropsWithAmount reports for the IntCondition amount.
        BattleContext delegate = getController();
        if (delegate == null) return;
        Float lsValue = lsInfo.getFloatValue(tab.toSkillOption());
        if (lsValue == null) return;
        if (!checkCondition(lsInfo, targetMob)) return;
        Integer intCondition = lsInfo.getIntValue(SkillOption.IntCondition);
        if (intCondition == null) return;

        SkillOption[] options = SkillOption.values();
        // Default cap of 999; the Limit option replaces it, and a negative limit restores 999. A
        // limit of 0 ends the loop after the first counted element and gives an exponent of 0, so
        // a factor of 1.
        int maxCount = 999;
        Integer intValue = lsInfo.getIntValue(SkillOption.Limit);
        if (intValue != null) {
            maxCount = intValue;
        }
        if (maxCount < 0) {
            maxCount = 999;
        }

        int totalMatched = 0;
        // Every skill option is tried; only those with an int value that fromElementOp maps to a
        // pallet element with a view add drops.
        for (SkillOption option : options) {
            @Nullable Integer count = lsInfo.getIntValue(option);
            if (count == null) continue;
            PalletElement eElement = PalletElement.LOOKUP.fromElementOp(option);
            if (eElement == null) continue;
            DropPalletDropView iconView = delegate.findView(eElement);
            if (iconView == null) continue;
            totalMatched += iconView.countDropsWithAmount(intCondition);
            if (totalMatched >= maxCount) break;
        }

        // Example: value 1.5 with 2 matched drops gives 1.5² = 2.25; the exponent never exceeds
        // the cap.
        float multiplier = (float) Math.pow(lsValue, Math.min(totalMatched, maxCount));
        applyValue(multiplier);
    }

    /**
     * Applies cross-attack-count based multipliers.
     */
    private void applyMultiCross(@NotNull PowerKind tab,
                                 @NotNull SkillEffect lsInfo,
                                 @NotNull PartyMonster targetMob) {

        BattleContext delegate = getController();
        if (delegate == null) return;
        Float lsValue = lsInfo.getFloatValue(tab.toSkillOption());
        if (lsValue == null) return;
        if (!checkCondition(lsInfo, targetMob)) return;

        SkillOption[] options = SkillOption.values();
        int maxCount = 999;
        Integer intValue = lsInfo.getIntValue(SkillOption.Limit);
        if (intValue != null) {
            maxCount = intValue;
        }
        if (maxCount < 0) {
            maxCount = 999;
        }

        // Same scheme as the drop-power handler but counting cross-attack drops, and an element's
        // label must also be among the context's labels.
        int totalCrossed = 0;
        for (SkillOption option : options) {
            Integer required = lsInfo.getIntValue(option);
            if (required == null) continue;
            PalletElement attr = PalletElement.LOOKUP.fromElementOp(option);
            if (attr == null) continue;
            if (!delegate.containsLabel(attr.getLabel())) continue;
            DropPalletDropView slotView = delegate.findView(attr);
            if (slotView == null) continue;
            // A negative per-element value lifts that element's cap to 999.
            if (required < 0) {
                required = 999;
            }
            // Example: fire capped at 1 with 3 cross drops and water capped at 999 with 2 drops
            // give 3; value 1.2 then yields 1.2³ ≈ 1.728.
            totalCrossed += Math.min(required, slotView.getCrossAttackDrops());
            if (totalCrossed >= maxCount) break;
        }

        float multiplier = (float) Math.pow(lsValue, Math.min(totalCrossed, maxCount));
        applyValue(multiplier);
    }

    /**
     * Applies L-attack-count based multipliers.
     */
    private void applyMultiL(@NotNull PowerKind tab,
                             @NotNull SkillEffect lsInfo,
                             @NotNull PartyMonster targetMob) {

        BattleContext delegate = getController();
        if (delegate == null) return;
        Float lsValue = lsInfo.getFloatValue(tab.toSkillOption());
        if (lsValue == null) return;
        if (!checkCondition(lsInfo, targetMob)) return;

        SkillOption[] options = SkillOption.values();
        int maxCount = 999;
        Integer intValue = lsInfo.getIntValue(SkillOption.Limit);
        if (intValue != null) {
            maxCount = intValue;
        }
        if (maxCount < 0) {
            maxCount = 999;
        }

        // Same scheme as the cross handler, but counting L-attack drops per element.
        int totalMatched = 0;
        for (SkillOption option : options) {
            Integer required = lsInfo.getIntValue(option);
            if (required == null) continue;
            PalletElement attr = PalletElement.LOOKUP.fromElementOp(option);
            if (attr == null) continue;
            if (!delegate.containsLabel(attr.getLabel())) continue;
            DropPalletDropView slotView = delegate.findView(attr);
            if (slotView == null) continue;
            if (required < 0) {
                required = 999;
            }
            // Each element adds its L-attack drops up to its own value; the sum stops once it
            // reaches the Limit cap.
            totalMatched += Math.min(required, slotView.countLAttackDrops());
            if (totalMatched >= maxCount) break;
        }

        float multiplier = (float) Math.pow(lsValue, Math.min(totalMatched, maxCount));
        applyValue(multiplier);
    }

    /**
     * Applies a simple boost when the condition matches.
     */
    private void applySimple(@NotNull PowerKind tab,
                             @NotNull SkillEffect lsInfo,
                             @NotNull PartyMonster targetMob) {

        // Applies the value whenever the condition matches; no drop or party counts are read.
        Float lsValue = lsInfo.getFloatValue(tab.toSkillOption());
        if (lsValue == null) return;
        if (!checkCondition(lsInfo, targetMob)) return;
        applyValue(lsValue);
    }

    /**
     * Applies a simple boost based on cross attacks.
     */
    private void applySimpleCross(@NotNull PowerKind tab,
                                  @NotNull SkillEffect lsInfo,
                                  @NotNull PartyMonster targetMob) {

        BattleContext delegate = getController();
        if (delegate == null) return;
        Float lsValue = lsInfo.getFloatValue(tab.toSkillOption());
        if (lsValue == null) return;
        if (!checkCondition(lsInfo, targetMob)) return;

        // ForcePowerOn skips the drop check but still requires the condition checked above.
        if (lsInfo.hasOptionValue(SkillOption.ForcePowerOn)) {
            applyValue(lsValue);
            return;
        }

        // Applies the value once if any configured element has at least one cross-attack drop; the
        // configured number itself is only tested for presence.
        for (SkillOption option : SkillOption.values()) {
            @Nullable Integer countRequired = lsInfo.getIntValue(option);
            if (countRequired == null) continue;
            PalletElement eElement = PalletElement.LOOKUP.fromElementOp(option);
            if (eElement == null) continue;
            DropPalletDropView slotView = delegate.findView(eElement);
            if (slotView == null || slotView.getCrossAttackDrops() <= 0) continue;

            applyValue(lsValue);
            break;
        }
    }

    /**
     * Applies a simple boost based on L attacks.
     */
    private void applySimpleL(@NotNull PowerKind tab,
                              @NotNull SkillEffect lsInfo,
                              @NotNull PartyMonster targetMob) {

        BattleContext delegate = getController();
        if (delegate == null) return;
        Float lsValue = lsInfo.getFloatValue(tab.toSkillOption());
        if (lsValue == null) return;
        if (!checkCondition(lsInfo, targetMob)) return;

        if (lsInfo.hasOptionValue(SkillOption.ForcePowerOn)) {
            applyValue(lsValue);
            return;
        }

        // Same as the cross variant, but any L-attack drop on a configured element triggers the
        // value once.
        for (SkillOption option : SkillOption.values()) {
            @Nullable Integer countRequired = lsInfo.getIntValue(option);
            if (countRequired == null) continue;
            PalletElement eElement = PalletElement.LOOKUP.fromElementOp(option);
            if (eElement == null) continue;
            DropPalletDropView slotView = delegate.findView(eElement);
            if (slotView == null || slotView.countLAttackDrops() <= 0) continue;

            applyValue(lsValue);
            break;
        }
    }

    /**
     * Applies float bounds validation and multiplies into the cached value.
     */
    private void applyValue(float value) {
        // Values rejected by CommonUtils.isValidFloat are ignored, leaving the product unchanged.
        if (!CommonUtils.isValidFloat(value)) return;
        // Clamping after each step makes the order matter at the cap: with a cap of 100, boosts
        // 50, 4 and 0.5 give 50, then 200 clamped to 100, then 50.
        setMultiplier(getMultiplier() * value);
        if (getMultiplier() > this.maxValue) {
            setMultiplier(this.maxValue);
        }
    }

    /**
     * Checks the effect's optional condition text against the target.
     */
    private boolean checkCondition(SkillEffect effect, PartyMonster targetMob) {
        // No condition text means the effect applies to every target.
        String condition = effect.getText(SkillOption.Condition);
        if (condition == null) {
            return true;
        }
        // The text is always checked as an element-and-type condition.
        ConditionSpec spec = new ConditionSpec(ConditionType.elementAndType, condition, 1.0, 1.0, 1.0);
        // With a source state set, matching uses its floor and awakening validity plus the
        // presenter's current badge.
        SelrelorTable.SelrelorState state = getSource();
        if (state != null) {
            BattleContext delegate = getController();
            PartyPresenterContract presenter;
            Badge badge;
            // Falls back to the default badge when the context, presenter or badge is missing.
            if (delegate == null || (presenter = delegate.getPresenter()) == null || (badge = presenter.getCurrentBadge()) == null) {
                badge = Badge.Companion.getDefault();
            }
            return SkillTextHelper.Companion.matches(spec, targetMob, state.isSolvavikValid(),
                    new PartyMonster.ConditionContext(state.getFloor(), badge));
        }
        BattleContext delegate = getController();
        // Without a source, the context's isConditionCheckEnabled flag is passed, defaulting to
        // true once the context is gone.
        boolean flag = delegate != null ? delegate.isConditionCheckEnabled() : true;
        return SkillTextHelper.Companion.matchesWithDefaults(SkillTextHelper.Companion, spec, targetMob, flag, null, 8, null);
    }

    /**
     * Picks one of four lookups: a positive scale interpolates, otherwise an exact-threshold
     * lookup is used; isSequential chooses ascending thresholds (Up, Low) over descending ones
     * (Down, High).
     */
    private float lookupByMode(int amount,
                               @NotNull List<Integer> combos,
                               @NotNull List<Float> boosts,
                               int scale,
                               boolean isSequential) {
        if (scale > 0) {
            if (isSequential) {
                return interpolateUp(amount, combos, boosts, scale);
            }
            return interpolateDown(amount, combos, boosts, scale);
        }
        if (isSequential) {
            return stepLookupLow(amount, combos, boosts);
        }
        return stepLookupHigh(amount, combos, boosts);
    }

    /**
     * Linearly interpolates between the first and last boosts for ascending thresholds,
     * in steps of the given size.
     */
    private float interpolateUp(int currentLookUp,
                                @NotNull List<Integer> finalGrowthList,
                                @NotNull List<Float> evGrowthList,
                                int evoGrowth) {
        // Only the first and last entries are read; inner thresholds and boosts are ignored.
        int minLookup = finalGrowthList.get(0);
        int maxLookup = finalGrowthList.get(finalGrowthList.size() - 1);
        float minValue = evGrowthList.get(0);
        float maxValue = evGrowthList.get(evGrowthList.size() - 1);

        // Clamps at the ends: at or past the last threshold it gives the last boost, below the
        // first threshold a neutral 1. Equal first and last thresholds are therefore handled here,
        // before any division.
        if (currentLookUp >= maxLookup) {
            return maxValue;
        }
        if (currentLookUp < minLookup) {
            return 1.0f;
        }

        // The step cancels out algebraically, so this is plain linear interpolation, not rounded
        // to whole steps. Example: thresholds 4 and 10, boosts 2 and 5, step 2: value 7 gives 2 +
        // (3 / 3) × 1.5 = 3.5.
        float stepSize = (float) (maxLookup - minLookup) / (float) evoGrowth;
        float adjustedLookup = currentLookUp - minLookup;
        return minValue + (((maxValue - minValue) / stepSize) * (adjustedLookup / (float) evoGrowth));
    }

    /**
     * Performs a reverse linear interpolation using combo thresholds (high-to-low order).
     */
    private float interpolateDown(int currentLookUp,
                                  @NotNull List<Integer> finalGrowthList,
                                  @NotNull List<Float> evGrowthList,
                                  int evoGrowth) {
        // Thresholds are expected to fall from first to last, so the first is the largest despite
        // the name minLookup.
        int minLookup = finalGrowthList.get(0);
        int maxLookup = finalGrowthList.get(finalGrowthList.size() - 1);
        float minValue = evGrowthList.get(0);
        float maxValue = evGrowthList.get(evGrowthList.size() - 1);

        // At or below the last threshold it gives the last boost; above the first threshold it
        // gives 1.
        if (currentLookUp <= maxLookup) {
            return maxValue;
        }
        if (currentLookUp > minLookup) {
            return 1.0f;
        }

        // Example: thresholds 10 and 4, boosts 2 and 5, any step: value 7 is 3 below the first,
        // giving 2 + 3 × 3 / 6 = 3.5.
        float stepSize = (float) (minLookup - maxLookup) / (float) evoGrowth;
        float adjustedLookup = minLookup - currentLookUp;
        return minValue + (((maxValue - minValue) / stepSize) * (adjustedLookup / (float) evoGrowth));
    }

    /**
     * Returns the last boost when the value reaches the last threshold, otherwise the boost
     * of an exactly matching threshold, or 1 when none matches.
     */
    private float stepLookupLow(int currentLookUp,
                                @NotNull List<Integer> finalGrowthList,
                                @NotNull List<Float> evGrowthList) {
        // At or above the last threshold the last boost is used, so the list should ascend.
        // Example: thresholds 5, 7, 10 with boosts 2, 3, 4: 12 gives 4, 7 gives 3, and 6 gives 1.
        if (currentLookUp >= finalGrowthList.get(finalGrowthList.size() - 1)) {
            return evGrowthList.get(finalGrowthList.size() - 1);
        }
        // Below the top, only an exact threshold counts; values between thresholds get 1.
        for (int lookupIndex = finalGrowthList.size() - 2; lookupIndex >= 0; lookupIndex--) {
            if (currentLookUp == finalGrowthList.get(lookupIndex)) {
                return evGrowthList.get(lookupIndex);
            }
        }
        return 1.0f;
    }

    /**
     * Returns the last boost when the value is at or below the last threshold, otherwise the
     * boost of an exactly matching threshold, or 1 when none matches.
     */
    private float stepLookupHigh(int currentLookUp,
                                 @NotNull List<Integer> finalGrowthList,
                                 @NotNull List<Float> evGrowthList) {
        // Above the last threshold, only an exact match on an earlier threshold gives its boost;
        // at or below the last, the last boost applies. Example: thresholds 10, 6, 3 with boosts
        // 1.5, 2, 3: 2 gives 3, 6 gives 2, and 8 gives 1.
        if (currentLookUp > finalGrowthList.get(finalGrowthList.size() - 1)) {
            for (int lookupIndex = finalGrowthList.size() - 2; lookupIndex >= 0; lookupIndex--) {
                if (currentLookUp == finalGrowthList.get(lookupIndex)) {
                    return evGrowthList.get(lookupIndex);
                }
            }
            return 1.0f;
        }
        return evGrowthList.get(finalGrowthList.size() - 1);
    }

}
