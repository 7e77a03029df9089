/*
 * Turns a party monster's skill data, looked up through SkillManager, into list entries for
 * display. createEffects reads the skills of the monster's current data state.
 * createEffectsBeforeChange reads the skills under its monsterNo plus those of each neighbor
 * level, and marks the neighbor entries as pre-transformation. Both build a heading with
 * describeMob, pass each EffectSet to createEffect and keep the non-null entries, returning null
 * instead of an empty list. Only analysis, guard-break, poison and enemy element change skills
 * produce an entry.
 */
package app.skill2;

import com.teltatec.damage2.MonsterData;
import com.teltatec.damage2.PartyMonster;
import com.teltatec.damage2.PtTeam;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;
import app.common.ExtensionsKt;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.evolution.repo.SkillManager;
import app.skill.EffectSet;
import app.skill.SkillChain;

import java.util.ArrayList;
import java.util.List;

public abstract class EffectFactory {

    /**
     * The single shared Creator through which the factory methods are called, built with the
     * marker constructor.
     */
    public static final Creator companion = new Creator((DefaultConstructorMarker) null);

    /** 効果を生成するクラス */
    public static final class Creator {

        private Creator() {
        }

        /**
         * スキルデータから一覧用の効果を生成する
         * @return 対象外の種類の場合はnull
         */
        private EffectSource createEffect(final String text, final EffectSet data, final int slotCount,
                                          final boolean playerSide) {
            // Each label is the effect sentence, a newline, then the monster heading in
            // parentheses. Any other skill type yields null, and the callers drop it.
            switch (data.getType()) {
                case kaiseki: {
                    final String listText = ExtensionsKt.toStringBuilder("敵を解析").append("\n(" + text + ")").toString();
                    return new TextEntry(listText);
                }
                case guardBreak: {
                    // Defaults to "0" when the percent option or its value is missing. The value
                    // is compared as text, so exactly "100" selects the wording for defense
                    // dropping to 0, and anything else, such as "50", is shown as a reduction by
                    // that percentage.
                    String percent = "0";
                    final SkillParameter param = data.findEffect(SkillOption.percentValue);
                    if (param != null) {
                        final String value = param.getValue();
                        if (value != null) {
                            percent = value;
                        }
                    }
                    final String listText = ExtensionsKt.toStringBuilder("")
                            .append(Intrinsics.areEqual(percent, "100") ? "敵の防御力が0になる"
                                    : "敵の防御力が" + percent + "%減少").append("\n(" + text + ")")
                            .toString();
                    return new PercentEntry(listText, data);
                }
                case poison: {
                    // The raw attackPower string goes into the label unchanged, or "0" when
                    // absent; the slot count and side are passed on to the entry.
                    String attackPower = "0";
                    final SkillParameter param = data.findEffect(SkillOption.attackPower);
                    if (param != null) {
                        final String value = param.getValue();
                        if (value != null) {
                            attackPower = value;
                        }
                    }
                    final String listText = ExtensionsKt.toStringBuilder("攻撃力×" + attackPower + "倍の毒にする")
                            .append("\n(" + text + ")").toString();
                    return new AttackEntry(listText, slotCount, playerSide, data);
                }
                case enemyElementChange: {
                    // Only the first element parameter is read. If it is missing, non-integer or
                    // unmatched, or its label is null, the attribute name stays empty.
                    String attribute = "";
                    PalletElement elem = null;
                    for (final SkillParameter param : data.getEffects()) {
                        if (param.getOption() != SkillOption.element) {
                            continue;
                        }
                        final String value = param.getValue();
                        final Integer num = value != null ? StringsKt.toIntOrNull(value) : null;
                        if (num != null) {
                            for (final PalletElement candidate : PalletElement.values()) {
                                if (candidate.getLevel() == num) {
                                    elem = candidate;
                                    break;
                                }
                            }
                        }
                        break;
                    }
                    if (elem != null) {
                        final String label = elem.getLabel();
                        if (label != null) {
                            attribute = label;
                        }
                    }
                    final String listText = ExtensionsKt.toStringBuilder("敵を" + attribute + "属性に変化")
                            .append("\n(" + text + ")").toString();
                    return new ElementChangeEffect(listText, data);
                }
                default:
                    return null;
            }
        }

        /**
         * 一覧表示用のモンスターの見出しを作る
         */
        private String describeMob(PartyMonster mob, PtTeam team) {
            // With a team, the heading is the team's enum name, a colon and the slot. Without one,
            // slot 1 gives "L:", slot 6 gives "F:", and other slots get "A" if limited or "B"
            // otherwise, then the slot and a colon. Example: no team, slot 3 and limited gives
            // "A3:" followed by the monster name.
            final StringBuilder builder = ExtensionsKt.toStringBuilder("");
            final String label;
            if (team != null) {
                label = team.name() + ":" + mob.getSlotCount();
            } else if (mob.getSlotCount() == 1) {
                label = "L:";
            } else if (mob.getSlotCount() == 6) {
                label = "F:";
            } else {
                builder.append(mob.isLimited() ? "A" : "B");
                label = mob.getSlotCount() + ":";
            }
            return builder.append(label).append(mob.monsterName).toString();
        }

        public final List<EffectSource> createEffectsBeforeChange(PartyMonster mob, PtTeam team) {
            // A reset monster yields no entries.
            if (mob.reset) {
                return null;
            }
            final String prefix = describeMob(mob, team);
            final List<EffectSource> effects = new ArrayList<>();
            final SkillChain chain = SkillManager.INSTANCE.getSkillInfo(mob.monsterNo);
            if (chain != null) {
                for (final EffectSet data : chain.getSkillData()) {
                    // playerSide is passed as the inverse of isLimited, the same flag that picks A
                    // or B in describeMob.
                    final EffectSource effect = EffectFactory.companion.createEffect(prefix, data, mob.getSlotCount(), !mob.isLimited());
                    if (effect != null) {
                        effects.add(effect);
                    }
                }
            }
            // Neighbor-level skills get the same heading with a pre-transformation marker in
            // front, so their entries can be told apart from those of the current form.
            final String prefix2 = "(変身前)" + prefix;
            final List<String> neighborMobNos = mob.getNeighborLevels();
            if (neighborMobNos != null) {
                for (final String mobNo : neighborMobNos) {
                    final SkillChain chain2 = SkillManager.INSTANCE.getSkillInfo(mobNo);
                    // Neighbor numbers without skill info are skipped rather than treated as an
                    // error.
                    if (chain2 == null) {
                        continue;
                    }
                    for (final EffectSet data2 : chain2.getSkillData()) {
                        final EffectSource effect = EffectFactory.companion.createEffect(prefix2, data2, mob.getSlotCount(), !mob.isLimited());
                        if (effect != null) {
                            effects.add(effect);
                        }
                    }
                }
            }
            // Null, not an empty list, signals that no entry applies.
            if (!effects.isEmpty()) {
                return effects;
            }
            return null;
        }

        public final List<EffectSource> createEffects(PartyMonster mob, PtTeam team) {
            if (mob.reset) {
                return null;
            }
            // Unlike createEffectsBeforeChange, the lookup key comes from the data state rather
            // than monsterNo. An empty state or unknown skill info ends early with null.
            final MonsterData data = mob.getDataState();
            if (data.isEmpty()) {
                return null;
            }
            final SkillChain chain = SkillManager.INSTANCE.getSkillInfo(data.getMobNo());
            if (chain == null) {
                return null;
            }
            final List<EffectSource> effects = new ArrayList<>();
            final String prefix = describeMob(mob, team);
            for (final EffectSet data2 : chain.getSkillData()) {
                final EffectSource effect = createEffect(prefix, data2, mob.getSlotCount(), !mob.isLimited());
                if (effect != null) {
                    effects.add(effect);
                }
            }
            if (!effects.isEmpty()) {
                return effects;
            }
            return null;
        }

        /**
         * The marker argument is ignored; companion passes null.
         */
        public Creator(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
