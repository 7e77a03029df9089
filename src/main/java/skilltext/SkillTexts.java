/*
 * Turns an effect item into its display text. The shared companion's describeSkill first checks
 * for an overwriteText option. Otherwise it dispatches on the effect type to a builder class, a
 * fixed phrase, or an empty string. A new builder is created on each call, and the builders have
 * no fields.
 */
package skilltext;

import app.effects.EffectItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import app.params.ParamKey;
import app.params.StringParam;

public abstract class SkillTexts {

    /**
     * This is the instance through which describeSkill is called. The marker constructor only
     * forwards to the private one.
     */
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    // skilltext.SkillTexts$Companion
    public static final class Companion {
        private Companion() {

        }

        public final String describeSkill(EffectItem sgData) {
            Intrinsics.checkNotNullParameter(sgData, "sgData");
            // A non-null overwriteText value is returned as it is and skips every type-specific
            // builder. An option whose value is null falls through to the switch.
            StringParam obj = sgData.findOption(ParamKey.overwriteText);
            String stringParam = "";
            if (obj != null && (stringParam = obj.getValue()) != null) {
                return stringParam;
            }
            switch (sgData.getType()) {
                case decreaseIndividualAttack:
                    stringParam = new DecreaseAttackText().describeDecreaseAttack(sgData);
                    break;
                case reduceDamage:
                    stringParam = new DamageReduceText().describeDamageReduce(sgData);
                    break;
                case changeDamageLimit:
                    stringParam = new DamageLimitText().describeDamageLimit(sgData);
                    break;
                // passiveGuard and mt yield an empty string.
                case passiveGuard:
                case mt:
                    stringParam = "";
                    break;
                case reduceCombo:
                    stringParam = new ComboReduceText().describeComboReduce(sgData);
                    break;
                case shield:
                    stringParam = new ShieldText().describeShield(sgData);
                    break;
                case parts:
                    stringParam = new NameHpDefenseText().describeNameHpDefense(sgData);
                    break;
                // Both types share one builder, which picks "無効" or "吸収" from the type itself.
                case damageAbsorption:
                case damageInvalid:
                    stringParam = new DamageAbsorptionText().describeDamageAbsorption(sgData);
                    break;
                case elementAbsorption:
                    stringParam = new ElementAbsorptionText().describeElementAbsorption(sgData);
                    break;
                case weakAbsorption:
                    stringParam = "弱点吸収";
                    break;
                case disableAssist:
                    stringParam = "アシスト無効";
                    break;
                case comboAbsorption:
                    stringParam = new ComboAbsorptionText().describeComboAbsorption(sgData);
                    break;
                case increaseGuardValue:
                    stringParam = new GuardIncreaseText().describeGuardIncrease(sgData);
                    break;
                case invincible:
                    stringParam = "全てのダメージを無効";
                    break;
                case solvavikInvalid:
                    stringParam = "覚醒無効";
                    break;
                case invalidLs:
                    stringParam = "リーダースキル無効";
                    break;
                case decreasePtAttack:
                    stringParam = new DecreasePtAttackText().describeDecreasePtAttack(sgData);
                    break;
                // Any type not listed here throws NoWhenBranchMatchedException, so each new enum
                // constant needs its own case.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // A builder may return an empty string when required values are missing, and that is
            // passed back unchanged.
            return stringParam;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
