/*
 * Builds the skill effects a party monster contributes, in two families: individual enhancements
 * (SkillEffect) and conditional enhancements (ConditionalEffect). The public getters on the
 * MobSkills singleton look up skill chains through SkillManager. They use either the monster's
 * number plus each of its neighbour levels, or the monster number in its data state, and pass
 * every EffectSet to a private builder. The builders ignore effect sets of the other kind and read
 * a jewel mode and attack power from the parameters. They may add a second forced or prepared copy
 * for positions 1 and 6 when no team is given. The getters return null rather than an empty list.
 */
package app.skill2;

import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.MonsterData;
import com.teltatec.damage2.PartyMonster;
import com.teltatec.damage2.PtTeam;
import app.puzzle.JewelMode;
import app.puzzle.Target;
import app.evolution.repo.SkillManager;
import app.skill.Attribute;
import app.skill.EffectSet;
import app.skill.SkillChain;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class SkillSource {

  /**
   * Shared instance through which the getters reach the builders; MobSkills has no fields, so one
   * instance serves every caller.
   */
  public static final MobSkills Instance = new MobSkills(null);

  public static final class MobSkills {

    private MobSkills() {
    }


    /**
     * Gathers individual enhancements from the skill chain of mob.monsterNo and of every id in
     * getNeighborLevels. The first pass marks effects with neighbor false and the second with
     * neighbor true, while ownSkill stays false in both. A reset mob, or chains that yield no
     * effects, give null.
     */
    public final List getIndividualSkills(PartyMonster mob, PtTeam team) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mob, "mob");

      List list;
      // reset short-circuits before any lookup, so no SkillManager query is made for such a mob.
      if (mob.reset) {
        list = null;
      } else {
        List buffer = new ArrayList();
        String id = mob.monsterNo;
        SkillChain info = SkillManager.INSTANCE.getSkillInfo(id);
        if (info != null) {
          for (EffectSet data : (List<EffectSet>) info.getSkillData()) {
            List individual = Instance.buildIndividualEnhance(mob, data, team, false, false);
            if (individual != null) {
              buffer.addAll((Collection) individual);
            }
          }
        }

        // Neighbour ids are looked up one by one; an id with no skill chain is simply skipped.
        List neighbors = mob.getNeighborLevels();
        if (neighbors != null) {
          for (Object neighbor : neighbors) {
            info = SkillManager.INSTANCE.getSkillInfo((String) neighbor);
            if (info != null) {
              for (EffectSet data : (List<EffectSet>) info.getSkillData()) {
                List individual = Instance.buildIndividualEnhance(mob, data, team, false, true);
                if (individual != null) {
                  buffer.addAll((Collection) individual);
                }
              }
            }
          }
        }

        // An empty result maps to null, so callers must null-check instead of testing for
        // emptiness.
        list = (!buffer.isEmpty() == true) ? buffer : null;
      }
      return list;
    }


    /**
     * Same two-pass walk as getIndividualSkills, but routes each effect set through buildEnhance
     * and so collects ConditionalEffect entries.
     */
    public final List getEnhanceSkills(PartyMonster mob, PtTeam team) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mob, "mob");

      List list;
      if (mob.reset) {
        list = null;
      } else {
        List buffer = new ArrayList();
        String id = mob.monsterNo;
        SkillChain info = SkillManager.INSTANCE.getSkillInfo(id);
        if (info != null) {
          for (EffectSet data : (List<EffectSet>) info.getSkillData()) {
            List enhance = Instance.buildEnhance(mob, data, team, false, false);
            if (enhance != null) {
              buffer.addAll((Collection) enhance);
            }
          }
        }

        List neighbors = mob.getNeighborLevels();
        if (neighbors != null) {
          for (Object neighbor : neighbors) {
            info = SkillManager.INSTANCE.getSkillInfo((String) neighbor);
            if (info != null) {
              for (EffectSet data : (List<EffectSet>) info.getSkillData()) {
                List enhance = Instance.buildEnhance(mob, data, team, false, true);
                if (enhance != null) {
                  buffer.addAll((Collection) enhance);
                }
              }
            }
          }
        }

        list = (!buffer.isEmpty() == true) ? buffer : null;
      }
      return list;
    }


    /**
     * Reads the monster number from getDataState rather than monsterNo and does not visit
     * neighbour levels; effects are built with ownSkill true and neighbor false. A reset mob, an
     * empty data state, an unknown id or no matching effects each give null.
     */
    public final List getOwnSkills(PartyMonster mob, PtTeam team) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mob, "mob");

      SkillChain info;
      if (mob.reset) {
        info = null;
      } else {
        MonsterData data = mob.getDataState();
        // An empty data state has no number to look up, so the method returns null before touching
        // SkillManager.
        if (data.isEmpty()) {
          info = null;
        } else {
          String id = data.getMobNo();
          info = SkillManager.INSTANCE.getSkillInfo(id);
        }
      }

      if (info == null) {
        return null;
      }

      List buffer = new ArrayList();
      for (EffectSet data : (List<EffectSet>) info.getSkillData()) {
        List individual = Instance.buildIndividualEnhance(mob, data, team, true, false);
        if (individual != null) {
          buffer.addAll((Collection) individual);
        }
      }

      return (!buffer.isEmpty() == true) ? buffer : null;
    }


    /**
     * Counterpart of getOwnSkills for conditional enhancements, with the same data-state lookup
     * and the same null cases.
     */
    public final List getOwnEnhanceSkills(PartyMonster mob, PtTeam team) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mob, "mob");

      SkillChain info;
      if (mob.reset) {
        info = null;
      } else {
        MonsterData data = mob.getDataState();
        if (data.isEmpty()) {
          info = null;
        } else {
          String id = data.getMobNo();
          info = SkillManager.INSTANCE.getSkillInfo(id);
        }
      }

      if (info == null) {
        return null;
      }

      List buffer = new ArrayList();
      for (EffectSet data : (List<EffectSet>) info.getSkillData()) {
        List enhance = Instance.buildEnhance(mob, data, team, true, false);
        if (enhance != null) {
          buffer.addAll((Collection) enhance);
        }
      }

      return (!buffer.isEmpty() == true) ? buffer : null;
    }


    /**
     * Turns one EffectSet of type individualEnahnce into a list of one or two SkillEffect entries.
     * Any other type, a missing jewel mode or a missing numeric attack power gives null.
     */
    private final List buildIndividualEnhance(PartyMonster mob, EffectSet effect, PtTeam team, boolean ownSkill, boolean neighbor) {
      JewelMode type = null;
      switch (effect.getType()) {
        case individualEnahnce:
          // only the first "type" parameter decides the jewel mode
          for (SkillParameter raw : (Iterable<SkillParameter>) effect.getEffects()) {
            SkillParameter option = raw;
            if (option.getOption() == SkillOption.type) {
              Integer n = null;
              String string = option.getValue();
              if (string != null) {
                n = StringsKt.toIntOrNull(string);
              }
              if (n != null) {
                JewelMode[] allModes = JewelMode.values();
                JewelMode mode;
                int index = 0;
                int count = allModes.length;
                while (index < count) {
                  mode = allModes[index];
                  // The parsed value must equal a JewelMode level; a type value of "4" with no
                  // constant at level 4 leaves type null, and the method returns null below.
                  if (mode.getLevel() == n.intValue()) {
                    type = mode;
                    break;
                  }
                  index++;
                }
              }
              // Leaves the loop after the first type parameter even when its value did not parse,
              // so a later type parameter is never tried.
              break;
            }
          }

          if (type == null) {
            return null;
          }

          SkillParameter option = effect.getParameter(SkillOption.attackPower);
          // Attack power is only checked for presence here; SkillEffect receives the whole
          // EffectSet rather than the parsed number.
          if (option == null || option.valueAsDouble() == null) {
            return null;
          }

          // The active flag passed on is the negation of isInactive, and a null team is recorded
          // as PtTeam.A, so the built effect always carries a team.
          SkillEffect skilleffect = new SkillEffect(effect, mob.getPosition(), ownSkill, mob.isInactive() ^ true, team == null ? PtTeam.A : team, neighbor);

          List skills = new ArrayList();
          skills.add(skilleffect);

          // individual is true only when the caller gave no team; with a team the duplicate below
          // is never made.
          boolean individual = (team == null);
          boolean special = (mob.getPosition() == 1 || mob.getPosition() == 6);

          // with no team given, positions 1 and 6 get a second copy when party members are targeted
          boolean friend = false;
          if (individual && special) {
            List<Target> list = skilleffect.getPositions();

            List clone = list == null ? CollectionsKt.emptyList() : list;
            Iterator iterator = ((Iterable) clone).iterator();
            // Any one of leader, friend or sub1 to sub4 among the positions is enough; other
            // targets on their own do not set friend.
            while (iterator.hasNext()) {
              Target other = (Target) iterator.next();
              switch (other) {
                case leader:
                case friend:
                case sub1:
                case sub2:
                case sub3:
                case sub4:
                  friend = true;
              }
            }
          }

          if (friend) {
            // For example, a mob at position 6 with no team that targets sub2 yields two entries:
            // the original and a duplicate with forced set to true.
            SkillEffect otherFriend = skilleffect.duplicate();
            otherFriend.setForced(true);
            skills.add(otherFriend);
          }
          return skills;
      }
      return null;
    }


    /**
     * Conditional counterpart of buildIndividualEnhance for EffectSets of type enhance. It applies
     * the same jewel-mode and attack-power checks. It also decodes the condition, solvavik and
     * variableConditions parameters into enum lists before building one ConditionalEffect.
     */
    private final List buildEnhance(PartyMonster mob, EffectSet effect, PtTeam team, boolean ownSkill, boolean neighbor) {
      JewelMode type = null;
      switch (effect.getType()) {
        case enhance:
          // only the first "type" parameter decides the jewel mode
          for (SkillParameter raw : (Iterable<SkillParameter>) effect.getEffects()) {
            SkillParameter option = raw;
            if (option.getOption() == SkillOption.type) {
              Integer n = null;
              String string = option.getValue();
              if (string != null) {
                n = StringsKt.toIntOrNull(string);
              }
              if (n != null) {
                JewelMode[] allModes = JewelMode.values();
                JewelMode mode;
                int index = 0;
                int count = allModes.length;
                while (index < count) {
                  mode = allModes[index];
                  if (mode.getLevel() == n.intValue()) {
                    type = mode;
                    break;
                  }
                  index++;
                }
              }
              break;
            }
          }

          if (type == null) {
            return null;
          }

          SkillParameter attack = effect.getParameter(SkillOption.attackPower);
          if (attack == null) {
            return null;
          }

          Double power = attack.valueAsDouble();
          if (power == null) {
            return null;
          }

          // Unlike the individual builder, this one hands the parsed attack power to the
          // ConditionalEffect constructor.
          double attackPower = power;
          Iterator iterator = ((Iterable) effect.getEffects()).iterator();

          Object element;
          while (true) {
            if (iterator.hasNext()) {
              element = iterator.next();
              SkillParameter it = (SkillParameter) element;
              if (it.getOption() != SkillOption.condition) continue;
              break;
            }

            element = null;
            break;
          }

          SkillParameter conditionParameter = (SkillParameter) element;

          List attributes = null;
          if (conditionParameter != null) {
            attributes = new ArrayList();
            // Each integer in the condition value maps to the first Attribute with that level. Ids
            // with no match are dropped, so values 1 and 99 keep only the attribute for 1 when no
            // Attribute has level 99.
            for (Number number : conditionParameter.valueAsIntList()) {
              for (Attribute attribute : Attribute.values()) {
                if (attribute.getLevel() == number.intValue()) {
                  attributes.add(attribute);
                  break;
                }
              }
            }
          }

          // conditions is never null when passed on: an absent condition parameter becomes an
          // empty list, whereas kakuseis and variableConditions stay null when absent.
          List conditions = attributes == null ? CollectionsKt.emptyList() : attributes;

          iterator = ((Iterable) effect.getEffects()).iterator();

          while (true) {
            if (iterator.hasNext()) {
              element = iterator.next();
              SkillParameter it = (SkillParameter) element;
              if (it.getOption() != SkillOption.solvavik) continue;
              break;
            }

            element = null;
            break;
          }

          SkillParameter solvavikParameter = (SkillParameter) element;

          // Stays null when there is no solvavik parameter. An empty list means the parameter was
          // present but no id matched.
          List kakuseis = null;
          if (solvavikParameter != null) {
            kakuseis = new ArrayList();
            for (Number number : solvavikParameter.valueAsIntList()) {
              for (SolvavikInfo solvavik : SolvavikInfo.values()) {
                if (solvavik.getId() == number.intValue()) {
                  kakuseis.add(solvavik);
                  break;
                }
              }
            }
          }

          iterator = ((Iterable) effect.getEffects()).iterator();

          while (true) {
            if (iterator.hasNext()) {
              element = iterator.next();
              SkillParameter it = (SkillParameter) element;
              if (it.getOption() != SkillOption.variableConditions) continue;
              break;
            }
            element = null;
            break;
          }

          SkillParameter variableParameter = (SkillParameter) element;

          // Decoded like the condition list but without the empty-list fallback. The constructor
          // thus sees null for an absent parameter and an empty list for one whose ids all failed
          // to match.
          List variableConditions = null;
          if (variableParameter != null) {
            variableConditions = new ArrayList();
            for (Number number : variableParameter.valueAsIntList()) {
              for (Attribute attribute : Attribute.values()) {
                if (attribute.getLevel() == number.intValue()) {
                  variableConditions.add(attribute);
                  break;
                }
              }
            }
          }

          ConditionalEffect prepare = new ConditionalEffect(effect, type, conditions, attackPower, mob.getPosition(), ownSkill, mob.isInactive() ^ true, team == null ? PtTeam.A : team, kakuseis, variableConditions, neighbor);

          List skills = new ArrayList();
          skills.add(prepare);

          boolean individual = (team == null);
          boolean special = (mob.getPosition() == 1 || mob.getPosition() == 6);

          // Same duplication rule as for individual effects, except the member-target test is left
          // to hasMemberTarget and the copy is marked prepared instead of forced.
          if (individual && special && prepare.hasMemberTarget()) {
            ConditionalEffect otherFriend = prepare.copy2();
            otherFriend.setPrepared(true);
            skills.add(otherFriend);
          }

          return skills;
      }


      return null;
    }


    /**
     * Public constructor whose marker argument is ignored; it lets the Instance field be built
     * while the no-argument constructor stays private.
     */
    public MobSkills(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
    }
  }

}
