package link;

import app.damage.targets.TargetSetting;
import app.evolution.repo.SkillManager;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.SkillChain;
import com.teltatec.damage2.MonsterData;
import com.teltatec.damage2.PartyMonster;
import com.teltatec.damage2.PtMode;
import com.teltatec.damage2.PtTeam;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a party monster's damage-limit change skills (PuzzleSkill.changeDamageLimit) into
 * TargetSetting entries labelled with the monster's party position and name.
 */
public abstract class LinkEffectFactory {
    public static final Factory instance = new Factory();

    public static final class Factory {
        private Factory() {
        }

        /**
         * Reads the skills of monsterNo, then those of each neighbour number. Returns null rather
         * than an empty list, and null for a reset monster.
         */
        public final List createBase(PartyMonster mob, PtMode ptMode, PtTeam ptAbc) {
            if (mob.reset) {
                return null;
            }
            List settings = new ArrayList();
            addSettings(settings, mob, mob.monsterNo, ptMode, ptAbc, false);
            List neighbors = mob.getNeighborLevels();
            if (neighbors != null) {
                for (Object neighbor : neighbors) {
                    addSettings(settings, mob, (String) neighbor, ptMode, ptAbc, false);
                }
            }
            return settings.isEmpty() ? null : settings;
        }

        /**
         * Reads the skills of the data state's monster number; its entries are marked as the
         * assist's. Returns null when the data state is empty or nothing is found.
         */
        public final List createActive(PartyMonster mob, PtMode ptMode, PtTeam ptAbc) {
            MonsterData data = mob.getDataState();
            if (data.isEmpty()) {
                return null;
            }
            List settings = new ArrayList();
            addSettings(settings, mob, data.getMobNo(), ptMode, ptAbc, true);
            return settings.isEmpty() ? null : settings;
        }

        private void addSettings(List settings, PartyMonster mob, String no, PtMode ptMode, PtTeam ptAbc, boolean asAssist) {
            SkillChain chain = SkillManager.INSTANCE.getSkillInfo(no);
            if (chain == null) {
                return;
            }
            int slot = mob.getSlotCount();
            // Same labels as the other party skill lists: L, F, the team in multi3, else A or B.
            String partyLabel = mob.isTypeOne() ? "L" : (mob.isTypeSix() ? "F" : (ptMode == PtMode.multi3 ? ptAbc.name() : (mob.isLimited() ? "A" : "B")) + slot);
            String text = "(" + partyLabel + ":" + mob.monsterName + (asAssist ? "のアシスト" : "") + ")";
            for (EffectSet effectSet : (List<EffectSet>) chain.getSkillData()) {
                if (effectSet.getType() == PuzzleSkill.changeDamageLimit) {
                    settings.add(new TargetSetting(effectSet, slot, !mob.isLimited(), text, asAssist));
                }
            }
        }
    }
}
