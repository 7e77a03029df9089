/*
 * Turns a healing effect into display text. When CureDescriberHelper.describeCure gives a text it
 * is returned as is; otherwise the text is built from the effect's options: an optional turn
 * prefix, then a sentence chosen by the cure type option. The CureDescriber methods pass this
 * object to the helper, with turnCount and items as the state exposed through getCount and
 * getEntries.
 */
package app.lorrania;

import android.content.Context;
import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.SolvavikInfo;
import game.condition.CureDescriber;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.skill.data.SkillOption;
import app.puzzle.CureType;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.common.ExtensionsKt;

public final class CureDescription extends EffectItem implements CureDescriber{
    @Override
    public List getEffects() {
        return CureDescriber.CureDescriberHelper.getCureKinds(this);
    }

    @Override
    public void removeEffect(int turn) {
        this.turnCount = turn;
    }

    @Override
    public int getCount() {
        return this.turnCount;
    }

    @Override
    public String getOptionValue(int turn, SkillOption option) {
        return CureDescriber.CureDescriberHelper.getOptionValue(this, turn, option);
    }

    @Override
    public List getEntries() {
        return this.items;
    }

    @Override
    public PuzzleSkill getKindAt(int index) {
        return CureDescriber.CureDescriberHelper.getKindAt(this, index);
    }

    @Override
    public int getLength() {
        return CureDescriber.CureDescriberHelper.getCount(this);
    }

    @Override
    public String describe(Context context) {
        // The helper's text takes priority over everything built below.
        String statusText = getStatusText();
        if (statusText != null) {
            return statusText;
        } else {
            StringBuilder sb = ExtensionsKt.toStringBuilder("");
            String turn = this.getOption(SkillOption.turn);
            if (turn != null) {
                // A turn option prefixes every variant, e.g. turn "2" puts "2ターンの間、" ahead of the
                // heal text.
                sb.append(turn + "ターンの間、");
            }

            // An unknown or missing type name leaves cureType null, so the result is just the turn
            // prefix, or an empty string when there is no turn.
            CureType cureType = (CureType) CureType.companion.fromName(this.getOption(SkillOption.type));
            String value;
            if (cureType != null) {
                switch(cureType) {
                    case dependCureStatus:
                        // Healing scaled by the recovery stat: curePower "1.5" gives
                        // "回復力×1.5倍のHP回復"; without curePower nothing is added for this case.
                        String maxCount = this.getOption(SkillOption.curePower);
                        if (maxCount != null) {
                            sb.append("回復力×" + maxCount + "倍のHP回復");
                        }
                        break;
                    case fixedCureValue:
                        // Fixed amount heal from intValue, e.g. "500" gives "HPを500回復".
                        turn = this.getOption(SkillOption.intValue);
                        if (turn != null) {
                            sb.append("HPを" + turn + "回復");
                        }
                        break;
                    case juwel:
                        String stringBuilder = this.getOption(SkillOption.solvavik);
                        if (stringBuilder != null) {
                            sb.append("チーム内の");
                            // Awakening ids that are not integers or match no Solvavik are skipped.
                            // Names are wrapped in 「」 with no separator between them.
                            List allCureConditionText = StringsKt.split(stringBuilder, new String[]{","}, false, 0);
                            StringBuilder unseledCount = ExtensionsKt.toStringBuilder("");
                            Iterator ids = allCureConditionText.iterator();

                            while(ids.hasNext()) {
                                String awakeId = (String)ids.next();
                                // Example: solvavik "3,7" where both ids resolve gives
                                // "チーム内の「A」「B」の覚醒数に応じて", A and B being their display names.
                                SolvavikInfo solvavik = (SolvavikInfo)((EnumLookup) SolvavikInfo.companion).findByValue(StringsKt.toIntOrNull(awakeId));
                                if (solvavik != null) {
                                    unseledCount.append("「" + solvavik.getDisplayName() + '」');
                                }
                            }

                            sb.append(unseledCount.append("の覚醒数に応じて"));
                        }

                        // Appended for juwel even when there is no solvavik option.
                        sb.append("HPを回復");
                        value = this.getOption(SkillOption.intValue);
                        if (value != null) {
                            // With intValue "100" the juwel text ends "HPを回復(1個につき100)".
                            sb.append("(1個につき" + value + ')');
                        }
                        break;
                    case percentCure:
                        value = this.getOption(SkillOption.percentValue);
                        if (value != null) {
                            // A value of exactly "100" returns at once with "HPを全回復" after any
                            // turn prefix; other values such as "30" give "最大HPの30%分HPを回復".
                            if (Intrinsics.areEqual(value, "100")) {
                                sb.append("HPを全回復");
                                return sb.toString();
                            }

                            sb.append("最大HPの" + value + "%分HPを回復");
                        }
                        break;
                    default:
                        // Reached for any CureType constant not listed above.
                        throw new NoWhenBranchMatchedException();
                }
            }

            value = sb.toString();
            return value;
        }
    }

    public String getStatusText() {
        return CureDescriber.CureDescriberHelper.describeCure(this);
    }

    private int turnCount;
    private List items = new ArrayList();

    public CureDescription(EffectSet createItem) {
        super(createItem);
    }
}
