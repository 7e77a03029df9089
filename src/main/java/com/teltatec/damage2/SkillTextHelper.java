package com.teltatec.damage2;

import android.content.Context;

import app.common.DungeonSettingsStore;
import app.common.SettingKey;
import app.damage.DungeonEntry;
import app.monster.ConditionSpec;
import app.monster.ConditionType;
import app.monster.SlotType;
import app.skill.Attribute;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Text helpers shared by several screens. Both static fields hold the same companion; callers use
 * either name.
 */
public final class SkillTextHelper {
    public static final Companion Companion = new Companion();
    public static final Companion helper = Companion;

    private SkillTextHelper() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Whether the monster meets an element-and-type condition: one of its slot elements or
         * types is named by the condition. z lets awakening-changed elements count; the context's
         * badge decides whether the assist may change them. Conditions of another kind, or naming
         * nothing, always hold.
         */
        public final boolean matches(ConditionSpec spec, PartyMonster mob, boolean z, PartyMonster.ConditionContext context) {
            return matches(spec, mob, z, context != null ? new PartyMonster.AssistEnableState(z, context.getBadge()) : null);
        }

        /**
         * The same test with the assist state given apart from z, as the status tables try each
         * awakening/assist combination.
         */
        public final boolean matches(ConditionSpec spec, PartyMonster mob, boolean z, PartyMonster.AssistEnableState assistState) {
            List<Attribute> gods = spec.getGods();
            if (spec.getConditionType() != ConditionType.elementAndType || gods == null || gods.isEmpty()) {
                return true;
            }
            for (Attribute god : gods) {
                if (god.isElement()) {
                    for (SlotType slotType : SlotType.values()) {
                        if (mob.getElementCardFor(slotType, z, true, assistState) == god.getElementType()) {
                            return true;
                        }
                    }
                } else if (mob.getTypeEffectList(null).contains(god.getTrait())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Bit 8 of mask leaves the context out. The marker argument is ignored.
         */
        public static boolean matchesWithDefaults(Companion companion, ConditionSpec spec, PartyMonster mob, boolean z, PartyMonster.ConditionContext context, int mask, Object marker) {
            return companion.matches(spec, mob, z, (mask & 8) != 0 ? null : context);
        }

        /**
         * Subtitle of a dungeon cell: the party buff of the dungeon followed by its restrictions,
         * joined with " / ". Empty when the dungeon has neither.
         */
        public final CharSequence describeItem(Context context, DungeonEntry item) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(item, "item");
            return describeDungeon(item.getPtBuff(), item.getParamManager());
        }

        /**
         * A buff reads as its condition and each multiplier that is not 1, for example
         * "火属性 HP×1.5 攻撃×2". Flags follow in SettingKey order.
         */
        public final String describeDungeon(ConditionSpec buff, DungeonSettingsStore settings) {
            List<String> parts = new ArrayList<>();
            if (buff != null) {
                StringBuilder text = new StringBuilder(describeCondition(buff));
                String[] labels = {"HP", "攻撃", "回復"};
                List<Double> values = buff.getAllValues();
                for (int i = 0; i < labels.length; i++) {
                    double value = values.get(i);
                    if (value == 1.0d || value == 0.0d) {
                        continue;
                    }
                    if (text.length() > 0) {
                        text.append(' ');
                    }
                    text.append(labels[i]).append('×').append(formatRate(value));
                }
                if (text.length() > 0) {
                    parts.add(text.toString());
                }
            }
            if (settings != null) {
                if (settings.containsKey(SettingKey.LS無効)) {
                    parts.add("LS無効");
                } else {
                    if (settings.containsKey(SettingKey.disableLsOnlyLeader)) {
                        parts.add("リーダーLS無効");
                    }
                    if (settings.containsKey(SettingKey.disableLsOnlyFriend)) {
                        parts.add("フレンドLS無効");
                    }
                }
                if (settings.containsKey(SettingKey.invalidSolvavik)) {
                    parts.add("覚醒無効");
                }
                if (settings.containsKey(SettingKey.dungeonDebuf)) {
                    parts.add("ステータス弱体");
                }
                Integer maxParts = settings.getManualBreakPartsMaxCount();
                if (maxParts != null) {
                    parts.add("部位破壊" + maxParts + "個まで");
                }
            }
            return String.join(" / ", parts);
        }

        private String describeCondition(ConditionSpec buff) {
            switch (buff.getConditionType()) {
                case elementAndType: {
                    List<Attribute> gods = buff.getGods();
                    return gods != null ? Attribute.companion.buildLabel(gods) : "";
                }
                case rareUnder:
                    return "★" + buff.getIntValue() + "以下";
                case rareOver:
                    return "★" + buff.getIntValue() + "以上";
                case rareEqual:
                    return "★" + buff.getIntValue();
                case seriesId:
                    return "シリーズ限定";
                case nameWord:
                    return "「" + buff.getStringValue() + "」";
                default:
                    return "";
            }
        }

        /**
         * 1.5 gives "1.5" and 2.0 gives "2".
         */
        private String formatRate(double value) {
            if (value == Math.rint(value)) {
                return String.valueOf((long) value);
            }
            return String.valueOf(value);
        }
    }
}
