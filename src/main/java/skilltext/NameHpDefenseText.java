/*
 * Formats a named part's stats as "(name)HP:x/防御:y". The name comes from the nameParam option, HP
 * from the effect's long value, and defence from the intSecondValue option. If any of these
 * lookups finds nothing, an empty string is returned instead of partial text. The two numbers are
 * each shortened to 万 or 億 units on their own.
 */
package skilltext;

import app.common.ExtensionsKt;
import app.common.ValueString;
import app.effects.EffectItem;
import kotlin.jvm.internal.Intrinsics;
import app.params.ParamKey;
import app.params.StringParam;

public final class NameHpDefenseText
        implements SkillText
{
    public String describeNameHpDefense(EffectItem sgData)
    {
        Intrinsics.checkNotNullParameter(sgData, "sgData");
        StringBuilder stringBuilder = ExtensionsKt.toStringBuilder("");
        StringParam nameOption = sgData.findOption(ParamKey.nameParam);
        // The guard clauses run in the order name, HP, defence. The first absent value ends the
        // method.
        if(nameOption != null){
            String name = nameOption.getValue();
            if(name == null)
                return "";
            Long tHpString = sgData.getLongValue();
            if(tHpString == null){
                return "";
            }
            long tHp = tHpString.longValue();

            ValueString defenseOption = sgData.findOption(ParamKey.intSecondValue);
            if(defenseOption==null)
                return "";
            Long defenseString = defenseOption.getLongValue();
            if(defenseString==null){
                return "";
            }
            long retValue = defenseString.longValue();



            //hpの表記、万、億の表記
            String hpScale = "";
            long calcTHp;
            // Integer division truncates, so 1500000 HP gives "150万" and 999 stays "999".
            if(tHp>=100000000){
                calcTHp = tHp/100000000;
                hpScale = "億";
            }else if(tHp>=10000){
                calcTHp = tHp/10000;
                hpScale = "万";
            }else{
                calcTHp = tHp;
            }

            String defenseScale = "";
            long calcDefenseP;
            // Defence has its own scale, so HP 200000000 with defence 50000 reads "HP:2億/防御:5万".
            if(retValue>=100000000){
                calcDefenseP = retValue/100000000;
                defenseScale = "億";
            }else if(retValue>=10000){
                calcDefenseP = retValue/10000;
                defenseScale = "万";
            }else{
                calcDefenseP = retValue;
            }



            String skillDetail = "(" + name + ")HP:" + calcTHp + hpScale + "/防御:" + calcDefenseP + defenseScale;
            stringBuilder.append(skillDetail);
            String result = stringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
            return result;
        }
        return "";
    }
}
