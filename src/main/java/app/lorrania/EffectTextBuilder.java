/*
 * Turns a skill's ordered list of EffectSets into one block of text. Effects are grouped by turn
 * count, and a header opens each group. Delay, HP and battle-count conditions that every remaining
 * member of a group shares are stated once under the header, while differing ones prefix each
 * effect. Each effect's own wording comes from its description option or from the item that
 * EffectItemFactory creates, and items that implement EffectSource take in following effects and
 * can mark them as skipped. Pieces are joined with newlines and closing periods unless they end in
 * 、.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.skill.Attribute;
import app.skill.EffectSet;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import game.condition.EffectSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class EffectTextBuilder {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Lists the attribute titles after 敵が. If all are elements it adds 属性, if none are
         * elements it adds タイプ, and a mix adds neither. The result ends with の時、 so the effect
         * text follows it.
         */
        private final String formatEnemyConditions(List<? extends Attribute> conditions) {
            // Empty input gives an empty string, though buildDescription only calls this with a
            // non-empty list.
            if (conditions.isEmpty()) {
                return "";
            }
            StringBuilder builder = ExtensionsKt.toStringBuilder("敵が");
            StringBuilder condBuilder = ExtensionsKt.toStringBuilder("");
            boolean onlyElements = true;
            boolean onlyTypes = true;

            for (Attribute condition : conditions) {
                ExtensionsKt.appendSeparatorIfNotEmpty(condBuilder);
                condBuilder.append(condition.getTitle());
                if (condition.isElement()) {
                    onlyTypes = false;
                } else {
                    onlyElements = false;
                }
            }

            builder.append(condBuilder);
            if (onlyElements) {
                builder.append("属性");
            } else if (onlyTypes) {
                builder.append("タイプ");
            }
            builder.append("の時、");
            String result = builder.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
            return result;
        }

        /**
         * The sign chooses the side: negative reads 以下, while zero or positive reads 以上.
         * Magnitudes under 1000 are percentages, and magnitudes from 1000 up are divided by 1000.
         * So 50 gives HP50%以上, -30 gives HP30%以下, 2500 gives HP2以上 and 100 becomes HP満タン.
         */
        private final String formatHpCondition(int hpCondX1000) {
            boolean isUnder = hpCondX1000 < 0;
            int hpValue = Math.abs(hpCondX1000);

            StringBuilder suffixBuilder = ExtensionsKt.toStringBuilder("");
            if (hpValue >= 1000) {
                hpValue /= 1000;
            } else {
                suffixBuilder.append("%");
            }
            suffixBuilder.append(isUnder ? "以下" : "以上");
            String result = "HP" + hpValue + suffixBuilder;
            if (kotlin.jvm.internal.Intrinsics.areEqual(result, "HP100%以上")) {
                result = "HP満タン";
            }
            return result;
        }

        private final String formatTurnAfterTrigger(int delayTurn) {
            return "" + delayTurn + "ターン後に発動";
        }

        /**
         * Negative means up to that battle, and zero or positive means from it on, so -3 gives
         * バトル3以前 and 2 gives バトル2以降.
         */
        private final String formatBattleCount(int conditionBattle) {
            boolean isEarlier = conditionBattle < 0;
            int battleNum = Math.abs(conditionBattle);

            StringBuilder suffixBuilder = ExtensionsKt.toStringBuilder("");
            suffixBuilder.append(isEarlier ? "以前" : "以降");
            String result = "バトル" + battleNum + suffixBuilder;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
            return result;
        }

        /**
         * A group is a run of adjacent effects with equal turn counts, so a turn count that comes
         * back after another one gets a second header.
         */
        public final String buildDescription(Context context, List<EffectSet> effects) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(effects, "data");

            StringBuilder result = ExtensionsKt.toStringBuilder("");
            // One entry per following effect that an effect has already described
            List<Boolean> skipped = new ArrayList<>();
            // Turn count of the group being written. It is null both before the first effect and
            // for the always-active group, which is why a list that opens with null-turn effects
            // gets no header for them.
            Integer previousTurnCount = null;
            // True at the start and whenever a new group begins, until an effect of that group is
            // described.
            boolean turnChanged = true;
            // Set at the first effect of a group and kept for the rest of that group
            boolean delayVaries = true;
            boolean hpConditionVaries = true;
            boolean battleConditionVaries = true;
            int effectCount = effects.size();

            for (int itemIndex = 0; itemIndex < effectCount; itemIndex++) {
                // Each queued entry consumes exactly one following effect, which is neither
                // described nor allowed to change the group.
                if (!skipped.isEmpty()) {
                    skipped.remove(0);
                } else {
                    EffectSet effectSet = effects.get(itemIndex);
                    // Saved so that a group change can be undone when this effect ends up
                    // producing no text.
                    Integer turnCountBefore = previousTurnCount;
                    StringBuilder stringBuilder = ExtensionsKt.toStringBuilder("");
                    // Equal-or-both-null check, so moving from turn 1 to null, or from null to 1,
                    // opens a group too.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(previousTurnCount, effectSet.getTurnCount())) {
                        if (previousTurnCount == null) {
                            // Written each time the current group is null and a numbered one
                            // begins. For example, with turn counts null, 1, 2 it appears once,
                            // before 【ランダム効果1】.
                            stringBuilder.append("以下からランダムで効果が発動\n");
                        }
                        previousTurnCount = effectSet.getTurnCount();
                        Integer turnCount = effectSet.getTurnCount();
                        // A non-null turn count labels a random group with its number; null labels
                        // the group that always triggers.
                        String turnText = (turnCount != null) ? "【ランダム効果" + turnCount + "】\n" : "【必ず発動する効果】\n";
                        stringBuilder.append(turnText);
                        turnChanged = true;
                    }
                    SkillParameter delayParam = effectSet.findEffect(SkillOption.delayEffectTurn);
                    String delayTurnText = (delayParam != null) ? delayParam.getValue() : null;

                    if (turnChanged) {
                        delayVaries = false;
                        // Compares the raw delay text of this effect with each following member of
                        // the same group, stopping at the first difference or at the group's end.
                        int j = itemIndex + 1;

                        while (true) {
                            EffectSet nextEffect = CollectionsKt.getOrNull(effects, j);
                            if (nextEffect == null || !kotlin.jvm.internal.Intrinsics.areEqual(nextEffect.getTurnCount(), previousTurnCount)) {
                                break;
                            }

                            SkillParameter skillParameter = nextEffect.findEffect(SkillOption.delayEffectTurn);
                            // Text comparison, so "2" and "02" count as different and force
                            // per-effect prefixes.
                            if (!kotlin.jvm.internal.Intrinsics.areEqual(skillParameter != null ? skillParameter.getValue() : null, delayTurnText)) {
                                delayVaries = true;
                                break;
                            }
                            j++;
                        }
                        Integer delayTurnCount = delayTurnText != null ? StringsKt.toIntOrNull(delayTurnText) : null;
                        // For a group of three effects that all have delay "2", this writes
                        // 【全て2ターン後に発動】 once. A text that is not an integer writes nothing here or
                        // below.
                        if (!delayVaries && delayTurnCount != null) {
                            stringBuilder.append("【全て");
                            stringBuilder.append(formatTurnAfterTrigger(delayTurnCount));
                            stringBuilder.append("】");
                            stringBuilder.append("\n");
                        }
                    }
                    Integer delayTurnCount = delayTurnText != null ? StringsKt.toIntOrNull(delayTurnText) : null;
                    // Runs only while delayVaries is true, so after a shared header the rest of
                    // the group gets no prefix. With delays 1 and 2, the effects start with
                    // 【1ターン後に発動】 and 【2ターン後に発動】.
                    if (delayVaries && delayTurnCount != null) {
                        stringBuilder.append("【");
                        stringBuilder.append(formatTurnAfterTrigger(delayTurnCount));
                        stringBuilder.append("】");
                    }
                    SkillParameter conditionHpParam = effectSet.findEffect(SkillOption.conditionOfHpForEffect);
                    String hpCondText = conditionHpParam != null ? conditionHpParam.getValue() : null;
                    // Same scan as for the delay, over the HP condition text.
                    if (turnChanged) {
                        hpConditionVaries = false;
                        int j = itemIndex + 1;

                        while (true) {
                            EffectSet nextEffect = CollectionsKt.getOrNull(effects, j);
                            if (nextEffect == null || !kotlin.jvm.internal.Intrinsics.areEqual(nextEffect.getTurnCount(), previousTurnCount)) {
                                break;
                            }

                            SkillParameter skillParameter = nextEffect.findEffect(SkillOption.conditionOfHpForEffect);
                            if (!kotlin.jvm.internal.Intrinsics.areEqual(skillParameter != null ? skillParameter.getValue() : null, hpCondText)) {
                                hpConditionVaries = true;
                                break;
                            }
                            j++;
                        }
                        Integer hpCond = hpCondText != null ? StringsKt.toIntOrNull(hpCondText) : null;
                        // A shared HP condition is stated once as a usage rule for the whole
                        // group; otherwise each effect starts with its own condition followed by
                        // の場合、.
                        if (!hpConditionVaries && hpCond != null) {
                            stringBuilder.append(formatHpCondition(hpCond));
                            stringBuilder.append("の場合のみ使用可能。\n");
                        }
                    }
                    Integer hpCond = hpCondText != null ? StringsKt.toIntOrNull(hpCondText) : null;
                    if (hpCond != null && hpConditionVaries) {
                        stringBuilder.append(formatHpCondition(hpCond));
                        stringBuilder.append("の場合、");
                    }

                    SkillParameter skillParameter = effectSet.findEffect(SkillOption.conditionOfBattleCountForEffect);
                    String battleCountText = skillParameter != null ? skillParameter.getValue() : null;
                    // Same scan again, for the battle-count condition.
                    if (turnChanged) {
                        battleConditionVaries = false;
                        int j = itemIndex + 1;

                        while (true) {
                            EffectSet nextEffect = CollectionsKt.getOrNull(effects, j);
                            if (nextEffect == null || !kotlin.jvm.internal.Intrinsics.areEqual(nextEffect.getTurnCount(), previousTurnCount)) {
                                break;
                            }

                            SkillParameter nextBattleParam = nextEffect.findEffect(SkillOption.conditionOfBattleCountForEffect);
                            String nextBattleCount = nextBattleParam != null ? nextBattleParam.getValue() : null;

                            if (!kotlin.jvm.internal.Intrinsics.areEqual(nextBattleCount, battleCountText)) {
                                battleConditionVaries = true;
                                break;
                            }
                            j++;
                        }

                        Integer battleCount = battleCountText != null ? StringsKt.toIntOrNull(battleCountText) : null;
                        // With battle count 2 shared by the group, this writes バトル2以降のみ使用可能。 once.
                        if (!battleConditionVaries && battleCount != null) {
                            stringBuilder.append(formatBattleCount(battleCount));
                            stringBuilder.append("のみ使用可能。\n");
                        }
                    }
                    Integer battleCount = battleCountText != null ? StringsKt.toIntOrNull(battleCountText) : null;
                    if (battleCount != null && battleConditionVaries) {
                        stringBuilder.append(formatBattleCount(battleCount));
                        stringBuilder.append("の場合、");
                    }
                    SkillParameter option = effectSet.findEffect(SkillOption.conditionOfEnemyElementAndTypesForEffect);
                    // Comma-separated attribute names; names that fromName cannot resolve are
                    // dropped, and if none resolve no enemy condition is written.
                    String enemyConditions = option == null ? null : option.getValue();
                    List conditions = null;
                    if (enemyConditions != null) {
                        List<String> split = StringsKt.split(enemyConditions, new String[]{","}, false, 0);
                        ArrayList destination = new ArrayList();

                        for (String item : split) {
                            Attribute attrs = (Attribute) Attribute.companion.fromName(item);
                            if (attrs != null) {
                                destination.add(attrs);
                            }
                        }
                        conditions = destination;
                    }
                    if (conditions != null && !conditions.isEmpty()) {
                        stringBuilder.append(formatEnemyConditions(conditions));
                    }
                    SkillParameter descriptionParam = effectSet.findEffect(SkillOption.description);
                    String description = descriptionParam != null ? descriptionParam.getValue() : null;
                    // Breaking out of this block throws away everything in stringBuilder,
                    // including any group header written above. In that case turnChanged is kept
                    // at the first effect of a group, so the next member writes the header again.
                    boolean described = false;
                    appendBlock:
                    {
                        if (description != null) {
                            // A description of "c" leaves this effect out of the text
                            if (kotlin.jvm.internal.Intrinsics.areEqual(description, "c")) {
                                break appendBlock;
                            }
                            stringBuilder.append(description);
                        } else {
                            // A null item, from the types the factory does not phrase, leaves the
                            // block with nothing kept.
                            EffectItem effectItem = EffectItemFactory.Companion.create(effectSet);
                            if (effectItem == null) {
                                break appendBlock;
                            }
                            // The item is given up to getLength following effects as entries,
                            // fewer near the end of the list. These may belong to other groups,
                            // since the turn count is not checked here.
                            if (effectItem instanceof EffectSource) {
                                EffectSource source = (EffectSource) effectItem;
                                int lengthToUse = source.getLength();
                                int idxOffset = 0;

                                for (int step = 0; step < lengthToUse; step++) {
                                    idxOffset++;
                                    int nextIdx = itemIndex + idxOffset;
                                    // Same as nextIdx < effects.size(), so no index past the end
                                    // is read. With 5 effects, item 3 and length 3, only item 4 is
                                    // added.
                                    if (itemIndex < effects.size() - idxOffset) {
                                        EffectSet nextEffect = effects.get(nextIdx);
                                        source.getEntries().add(nextEffect);
                                    }
                                }
                                stringBuilder.append(effectItem.describe(context));
                                // getCount, not getLength, decides how many following effects are
                                // skipped. A count of 2 queues two entries, so the next two
                                // iterations only pop the queue.
                                if (source.getCount() > 0) {
                                    int itemSource = source.getCount();
                                    for (int i = 0; i < itemSource; i++) {
                                        skipped.add(true);
                                    }
                                }
                            } else {
                                stringBuilder.append(effectItem.describe(context));
                            }
                        }
                        // An item whose text is empty and that got no header or prefix adds
                        // nothing, yet it still counts as described below.
                        if (stringBuilder.length() > 0) {
                            if (result.length() > 0) {
                                // A previous piece ending in 、 is continued on the same line; any
                                // other piece gets a line break first.
                                if (!kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(StringsKt.last(result)), "、")) {
                                    result.append("\n");
                                }
                            }
                            result.append(stringBuilder);
                            // A piece ending in 、 gets no closing 。. So a condition prefix with
                            // empty effect text, such as HP50%以上の場合、, is followed directly by the
                            // next effect's text.
                            if (!kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(StringsKt.last(stringBuilder)), "、")) {
                                result.append("。");
                            }
                        }
                        described = true;
                    }
                    // This is reached only for effects that were not skipped. So the group scans
                    // run only until the first effect described in each group.
                    if (!described && turnChanged) {
                        // Restoring the saved turn count lets the next effect open the group
                        // itself, header and condition scans included, as if this one were absent.
                        previousTurnCount = turnCountBefore;
                    } else {
                        // Set after the first described effect, so later members of the group skip
                        // the scans and keep their flags.
                        turnChanged = false;
                    }
                }
            }
            String result2 = result.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result2, "toString(...)");
            return result2;
        }
    }
}
