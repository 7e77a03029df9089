/*
 * Describes a team restriction in which every member shares one evolution type. The IntCondition
 * option names the type, which is resolved through the EvolutionType companion lookup, and then
 * the shared condition and postfix text are appended.
 */
package app.selravex;

import app.common.ExtensionsKt;
import app.effect.EvolutionType;
import app.effect.SkillEffect;
import app.effect.SkillOption;

public final class TeamCompositionText extends AbstractDescription {
    public TeamCompositionText(SkillEffect createItem) {
        super(createItem);
    }

    @Override
    public String describe() {
        StringBuilder sb = ExtensionsKt.toStringBuilder("");
        EvolutionType.EvolutionTypeLookup evolutionLookup = EvolutionType.Companion;
        String compName = getOption(SkillOption.IntCondition);
        // A missing option falls back to "0" before the lookup. If the name does not resolve, the
        // type name is left out but the rest of the sentence is still written.
        if (compName == null) {
            compName = "0";
        }
        EvolutionType compType = (EvolutionType) evolutionLookup.fromName(compName);
        if (compType != null) {
            sb.append(compType.displayName());
        }
        sb.append("のみでチームを組むと、");
        AbstractDescription.appendCondition$default(this, sb, false, 2, null);
        appendPostfix(sb);
        String obj = sb.toString();
        return obj;
    }
}
