/*
 * Decides which drop-conversion skill chains satisfy the search conditions held by a SkillSubject,
 * and reports their base levels. The constructor reads every condition once into fields. It turns
 * absent groups into empty lists and works out how many distinct element or start-point matches
 * each rule needs. findMatchingIds runs matchesDrop over the chains that SkillManager filters by
 * type and drop flag. It then runs it over the active skills of each EvolutionTracker entry, using
 * the and/or mode and strictness that the tracker's rule set gives for that entry. matchesDrop
 * walks a chain's effects, skips those failing per-effect filters, accumulates matches across the
 * rest, and finally checks the sum and color-count rules on the totals.
 */
package app.evolution.match;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.common.ExtensionsKt;
import app.dialog.SkillSubject;
import app.evolution.repo.SkillManager;
import app.evolution.rules.TurnStrictness;
import app.puzzle.ConvertMode;
import app.puzzle.Position;
import app.puzzle.ShapeKind;
import app.selector.ConditionGroup;
import app.selector.TextCondition;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.SkillChain;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import app.skill.logic.MatchMode;
import com.teltatec.damage2.CompareOperator;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;
import ui.select.TextSelectItem;

/**
 * Condition checks and skill-type applicability are delegated to TypeProvider.ConditionEvaluator,
 * with this instance passed as the provider.
 */
public final class EvolutionMatcher implements TypeProvider {
   private final SkillSubject subject;
   private final boolean dropAllowed;
   private final PuzzleSkill conversionType;
   /**
    * Wanted conversion modes, compared with the ConvertMode parsed from each effect's first type
    * parameter; an empty list turns the type filter off.
    */
   private final List typeList;
   private final ConditionGroup baseElementRule;
   /**
    * Wanted source elements; their count, adjusted by the rule's mode, becomes baseMinCount.
    */
   private final List baseElementValues;
   private final ConditionGroup toElementRule;
   private final List toElementValues;
   private final ConditionGroup exceptBaseRule;
   /**
    * Elements used by the exclusion step of matchesDrop; an empty list skips that step entirely.
    */
   private final List exceptBaseValues;
   private final TextCondition intRule;
   private final List shapeTypes;
   /**
    * Texts of the selected items. They are compared with an effect's otherDropShapeString value
    * only when shapeTypes contains otherShapeFlagForSearch, and an empty list accepts any text.
    */
   private final List shapeStrings;
   private final TextCondition intSumRule;
   /**
    * Target for the chain's summed int values; 0 when the rule or its integer is missing.
    */
   private final int intSum;
   /**
    * True for any non-zero target. It lets effects that fail the position or int checks still add
    * to the sum instead of being skipped, so a target of 0 gives no such leeway.
    */
   private final boolean hasIntSum;
   private final ConditionGroup startPointRule;
   private final List startPoints;
   /**
    * Exact value an effect's position parameter must equal; null turns that check off.
    */
   private final Integer position;
   private final TextCondition colorCountRule;
   /**
    * Distinct matches needed across the whole chain. These are set only in the constructor and
    * read in matchesDrop.
    */
   private int baseMinCount;
   private int toMinCount;
   private int startMinCount;
   private final TextCondition hpRule;
   /**
    * True when sum, color-count or exclusion rules exist. matchesDrop then keeps scanning effects
    * after the counts are met, because those rules depend on values gathered from later effects
    * too.
    */
   private boolean hasCountRules;

   /**
    * The result may be null; matchesDrop treats null as not ruling the effect out.
    */
   public Boolean evaluateCondition(TextCondition condition, EffectSet effect) {
      return TypeProvider.ConditionEvaluator.matchCondition(this, condition, effect);
   }

   public boolean isApplicable(SkillSubject subject) {
      return TypeProvider.ConditionEvaluator.matchesSkillType(this, subject);
   }

   @Override
   public PuzzleSkill getSkillType() {
      // Always dropConversion, set in the constructor; used both to filter skills and to skip
      // effects of any other type.
      return this.conversionType;
   }

   public SkillSubject getSubject() {
      return this.subject;
   }

   public boolean isDropAllowed() {
      return this.dropAllowed;
   }

   /**
    * The type is fixed to dropConversion, so only such effects are examined. Every rule is
    * optional; a missing group, or one whose item list is null, gets the CollectionsKt.emptyList() fallback, so
    * these lists are never null here.
    */
   public EvolutionMatcher(SkillSubject subject, boolean dropAllowed) {
      this.subject = subject;
      this.dropAllowed = dropAllowed;
      this.conversionType = PuzzleSkill.dropConversion;

      // Group options are cast to ConditionGroup and scalar options to TextCondition, so a stored
      // condition of another class would throw ClassCastException here.
      ConditionGroup typeGroup = (ConditionGroup) this.getSubject().getCondition(SkillOption.type);
      List types;
      if (typeGroup == null || (types = typeGroup.getItemsOrEmpty()) == null) {
         types = CollectionsKt.emptyList();
      }
      this.typeList = types;

      this.baseElementRule = (ConditionGroup) this.getSubject().getCondition(SkillOption.convertBaseElement);
      List baseValues;
      if (this.baseElementRule == null || (baseValues = this.baseElementRule.getItemsOrEmpty()) == null) {
         baseValues = CollectionsKt.emptyList();
      }
      this.baseElementValues = baseValues;

      this.toElementRule = (ConditionGroup) this.getSubject().getCondition(SkillOption.convertToElement);
      List toValues;
      if (this.toElementRule == null || (toValues = this.toElementRule.getItemsOrEmpty()) == null) {
         toValues = CollectionsKt.emptyList();
      }
      this.toElementValues = toValues;

      this.exceptBaseRule = (ConditionGroup) this.getSubject().getCondition(SkillOption.convertExceptBaseElement);
      List exceptValues;
      if (this.exceptBaseRule == null || (exceptValues = this.exceptBaseRule.getItemsOrEmpty()) == null) {
         exceptValues = CollectionsKt.emptyList();
      }
      this.exceptBaseValues = exceptValues;

      this.intRule = (TextCondition) this.getSubject().getCondition(SkillOption.intValue);

      ConditionGroup shapeGroup = (ConditionGroup) this.getSubject().getCondition(SkillOption.dropShapeConversionType);
      List shapes;
      if (shapeGroup == null || (shapes = shapeGroup.getItemsOrEmpty()) == null) {
         shapes = CollectionsKt.emptyList();
      }
      this.shapeTypes = shapes;

      ConditionGroup shapeStringGroup = (ConditionGroup) this.getSubject().getCondition(SkillOption.otherDropShapeString);
      List shapeItems;
      List strings;
      if (shapeStringGroup != null && (shapeItems = shapeStringGroup.getItemsOrEmpty()) != null) {
         // Only the item texts are kept, so later shape checks compare plain strings; the capacity
         // hint is the list size, or 10 when it is not a collection.
         strings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shapeItems, 10));
         for (TextSelectItem item : (Iterable<TextSelectItem>) shapeItems) {
            strings.add(item.getText());
         }
      } else {
         strings = CollectionsKt.emptyList();
      }
      this.shapeStrings = strings;

      this.intSumRule = (TextCondition) this.getSubject().getCondition(SkillOption.intValueSum);
      // The same option is read again to extract its integer; a missing integer leaves intSum at
      // 0.
      TextCondition sumCondition = (TextCondition) this.getSubject().getCondition(SkillOption.intValueSum);
      Integer sumValue;
      if (sumCondition != null && (sumValue = sumCondition.getIntValue()) != null) {
         this.intSum = sumValue;
      } else {
         this.intSum = 0;
      }
      // Example: a sum rule with value 12 gives intSum 12 and hasIntSum true; a rule with value 0
      // or no value gives false, though intSumRule itself stays non-null and is still tested at
      // the end.
      this.hasIntSum = this.intSum != 0;

      this.startPointRule = (ConditionGroup) this.getSubject().getCondition(SkillOption.positionStartPoint);
      List points;
      if (this.startPointRule == null || (points = this.startPointRule.getItemsOrEmpty()) == null) {
         points = CollectionsKt.emptyList();
      }
      this.startPoints = points;

      TextCondition positionCondition = (TextCondition) this.getSubject().getCondition(SkillOption.position);
      // Null when the option is absent or has no integer, which turns the exact-position check
      // off.
      this.position = positionCondition != null ? positionCondition.getIntValue() : null;
      this.colorCountRule = (TextCondition) this.getSubject().getCondition(SkillOption.dropColorCount);

      // In "or" mode a single matching element is enough.
      this.baseMinCount = this.baseElementValues.size();
      // Example: three wanted base elements in and mode need three distinct base matches across
      // the chain's effects; an empty list gives 0, so that rule never blocks a match.
      if (this.baseMinCount > 0
            && (this.baseElementRule != null ? this.baseElementRule.getCurrentCondition() : null) == MatchMode.or) {
         this.baseMinCount = 1;
      }

      this.toMinCount = this.toElementValues.size();
      if (this.toMinCount > 0
            && (this.toElementRule != null ? this.toElementRule.getCurrentCondition() : null) == MatchMode.or) {
         this.toMinCount = 1;
      }

      this.startMinCount = this.startPoints.size();
      if (this.startMinCount > 0
            && (this.startPointRule != null ? this.startPointRule.getCurrentCondition() : null) == MatchMode.or) {
         this.startMinCount = 1;
      }

      this.hpRule = (TextCondition) this.getSubject().getCondition(SkillOption.conditionOfHpForEffect);
      this.hasCountRules = this.intSumRule != null || this.colorCountRule != null || this.exceptBaseRule != null;
   }

   /**
    * Returns null, not an empty list, when the subject does not apply; otherwise it returns the
    * base level of each matching chain in filter order, and repeats a level if two chains share
    * it. Tracker entries are updated as a side effect.
    */
   public List findMatchingIds(List list, EvolutionTracker evolutionMatchIdManager) {
      if (!this.isApplicable(this.getSubject())) {
         return null;
      }

      // Only chains that SkillManager keeps for this type and drop flag are examined.
      List candidates = SkillManager.INSTANCE.filterSkills(this.getSkillType(), this.isDropAllowed(), list);
      List matchedIds = new ArrayList<>();
      for (SkillChain chain : (List<SkillChain>) candidates) {
         if (this.matchesDrop(chain)) {
            matchedIds.add(Integer.valueOf(chain.getBaseLevel()));
         }
      }

      // The tracker is refreshed with the same type and flag before its entries are read below.
      evolutionMatchIdManager.refresh(this.getSkillType(), this.isDropAllowed());
      for (EvolutionTracker.EvolutionEntry entry : (List<EvolutionTracker.EvolutionEntry>) evolutionMatchIdManager.getEntries()) {
         boolean evolutionLoop = entry.getSkill().isEvolutionLoop();
         // Each entry gets the and/or mode and strictness that the rule set gives for its skill's
         // evolution-loop flag.
         MatchMode matchMode = evolutionMatchIdManager.getRuleSet().getAndOrFor(evolutionLoop);
         TurnStrictness strictness = evolutionMatchIdManager.getRuleSet().getStrictFor(evolutionLoop);
         List entryIds = new ArrayList<>();
         // In or mode each matching active skill contributes its base level and misses are
         // ignored.
         for (SkillChain chain : (List<SkillChain>) entry.getActiveSkills()) {
            if (this.matchesDrop(chain)) {
               entryIds.add(Integer.valueOf(chain.getBaseLevel()));
               continue;
            }
            // In "and" mode one miss discards the whole entry.
            if (matchMode == MatchMode.and) {
               entryIds.clear();
               break;
            }
         }
         // Clear ids are stored when the list is empty or strictness is not ambiguous, so under
         // ambiguous strictness a non-empty list is not stored. Example: in and mode, skill A
         // matching and skill B failing yields an empty list, which is stored.
         if (entryIds.isEmpty() || strictness != TurnStrictness.ambiguous) {
            entry.setClearIds(entryIds);
         }
      }

      // Finished entries are removed only after every entry has been processed.
      evolutionMatchIdManager.removeFinished();
      return matchedIds;
   }

   /**
    * Returns true when the chain's effects together satisfy every rule. The lists below are shared
    * across effects, so one effect can supply a wanted base element and another a wanted start
    * point. A failed per-effect filter skips just that effect with continue, while a failed
    * exclusion rejects the whole chain.
    */
   private final boolean matchesDrop(SkillChain chain) {
      List baseMatches = new ArrayList<>();
      List toMatches = new ArrayList<>();
      List startMatches = new ArrayList<>();
      List colorElements = new ArrayList<>();
      List exceptMatches = new ArrayList<>();
      int intTotal = 0;
      boolean matched = false;

      for (EffectSet effect : (List<EffectSet>) chain.getSkillData()) {
         // Effects of other types are ignored; when drops are not allowed, effects with a turn
         // count are ignored too.
         if (effect.getType() != this.getSkillType() || (!this.isDropAllowed() && effect.getTurnCount() != null)) {
            continue;
         }

         // The first "type" parameter decides the conversion mode of the effect.
         if (!this.typeList.isEmpty()) {
            ConvertMode typeMode = null;
            for (SkillParameter param : (List<SkillParameter>) effect.getEffects()) {
               if (param.getOption() != SkillOption.type) {
                  continue;
               }
               String value = param.getValue();
               // A missing or non-numeric value, or one matching no ConvertMode level, leaves
               // typeMode null and the effect is skipped.
               Integer level = value != null ? StringsKt.toIntOrNull(value) : null;
               if (level != null) {
                  for (ConvertMode candidate : ConvertMode.values()) {
                     if (candidate.getLevel() == level.intValue()) {
                        typeMode = candidate;
                        break;
                     }
                  }
               }
               // Only the first type parameter is read, even when its value does not parse.
               break;
            }
            if (typeMode == null || !this.typeList.contains(typeMode)) {
               continue;
            }
         }

         TextCondition hpCondition = this.hpRule;
         if (hpCondition != null) {
            Boolean hpResult = this.evaluateCondition(hpCondition, effect);
            // Only an explicit false skips the effect; a null result lets it through.
            if (hpResult != null && !hpResult) {
               continue;
            }
         }

         if (!this.exceptBaseValues.isEmpty()) {
            ConditionGroup exceptRule = this.exceptBaseRule;
            MatchMode exceptMode;
            // An absent group or an unset mode defaults to and.
            if (exceptRule == null || (exceptMode = exceptRule.getCurrentCondition()) == null) {
               exceptMode = MatchMode.and;
            }

            // Excluded elements named by the effect itself; in generate mode the effect's target
            // elements are appended and checked together with them.
            SkillParameter exceptParam = effect.findEffect(SkillOption.convertExceptBaseElement);
            List effectExcepts = new ArrayList<>();
            if (exceptParam != null) {
               for (Number number : (List<? extends Number>) exceptParam.valueAsIntList()) {
                  int level = number.intValue();
                  PalletElement found = null;
                  for (PalletElement candidate : PalletElement.values()) {
                     if (candidate.getLevel() == level) {
                        found = candidate;
                        break;
                     }
                  }
                  if (found != null) {
                     effectExcepts.add(found);
                  }
               }
            }

            // The conversion mode is parsed the same way as in the type filter; an effect without
            // a readable mode is skipped.
            ConvertMode convertMode = null;
            for (SkillParameter param : (List<SkillParameter>) effect.getEffects()) {
               if (param.getOption() != SkillOption.type) {
                  continue;
               }
               String value = param.getValue();
               Integer level = value != null ? StringsKt.toIntOrNull(value) : null;
               if (level != null) {
                  for (ConvertMode candidate : ConvertMode.values()) {
                     if (candidate.getLevel() == level.intValue()) {
                        convertMode = candidate;
                        break;
                     }
                  }
               }
               break;
            }
            if (convertMode == null) {
               continue;
            }

            boolean exceptPassed;
            checkExcept:
            {
               // Inside this switch, continue skips the current effect and break checkExcept
               // records a failure; leaving the switch normally marks the check passed.
               switch (convertMode) {
                  case normal: {
                     SkillParameter baseParam = effect.findEffect(SkillOption.convertBaseElement);
                     if (baseParam == null) {
                        // An effect lacking a base element parameter is skipped, not failed.
                        continue;
                     }
                     List baseElements = new ArrayList<>();
                     for (Number number : (List<? extends Number>) baseParam.valueAsIntList()) {
                        int level = number.intValue();
                        PalletElement found = null;
                        for (PalletElement candidate : PalletElement.values()) {
                           if (candidate.getLevel() == level) {
                              found = candidate;
                              break;
                           }
                        }
                        if (found != null) {
                           baseElements.add(found);
                        }
                     }
                     // In and mode, any excluded element among the effect's base elements fails
                     // it. In or mode, each such element is collected into exceptMatches, which
                     // lasts across effects.
                     for (PalletElement element : (List<PalletElement>) this.exceptBaseValues) {
                        boolean contains = baseElements.contains(element);
                        switch (exceptMode) {
                           case and:
                              if (contains) {
                                 exceptPassed = false;
                                 break checkExcept;
                              }
                              break;
                           case or:
                              if (contains) {
                                 ExtensionsKt.addIfAbsent(exceptMatches, element);
                              }
                              break;
                           default:
                              break;
                        }
                     }
                     break;
                  }
                  case generate: {
                     SkillParameter toParam = effect.findEffect(SkillOption.convertToElement);
                     if (toParam == null) {
                        // An effect lacking a target element parameter is skipped, not failed.
                        continue;
                     }
                     List toElements = new ArrayList<>();
                     for (Number number : (List<? extends Number>) toParam.valueAsIntList()) {
                        int level = number.intValue();
                        PalletElement found = null;
                        for (PalletElement candidate : PalletElement.values()) {
                           if (candidate.getLevel() == level) {
                              found = candidate;
                              break;
                           }
                        }
                        if (found != null) {
                           toElements.add(found);
                        }
                     }
                     effectExcepts.addAll(toElements);
                     // In and mode, every excluded element must appear among the effect's own
                     // exclusions plus its targets, otherwise it fails.
                     for (PalletElement element : (List<PalletElement>) this.exceptBaseValues) {
                        boolean contains = effectExcepts.contains(element);
                        switch (exceptMode) {
                           case and:
                              if (!contains) {
                                 exceptPassed = false;
                                 break checkExcept;
                              }
                              break;
                           case or:
                              // In or mode, each excluded element missing from effectExcepts is
                              // collected; this inner scan runs once per excluded element.
                              for (PalletElement candidate : PalletElement.values()) {
                                 if (this.exceptBaseValues.contains(candidate) && !effectExcepts.contains(candidate)) {
                                    ExtensionsKt.addIfAbsent(exceptMatches, candidate);
                                 }
                              }
                              break;
                           default:
                              break;
                        }
                     }
                     break;
                  }
                  default:
                     // Modes other than normal and generate skip the effect.
                     continue;
               }
               exceptPassed = true;
            }

            // A failure in and mode, or exceptMatches reaching the size of exceptBaseValues in or
            // mode, ends the scan with matched false. The chain is then rejected even if earlier
            // effects met the counts. Example: with excluded [A, B] in or mode, a normal effect
            // converting from A collects 1 of 2 and the scan goes on; a later one converting from
            // B reaches 2 and rejects.
            if ((!exceptPassed && exceptMode == MatchMode.and)
                  || (exceptMode == MatchMode.or && this.exceptBaseValues.size() == exceptMatches.size())) {
               matched = false;
               break;
            }
         }

         // The effect must carry at least one wanted ShapeKind.
         if (!this.shapeTypes.isEmpty()) {
            SkillParameter shapeParam = effect.findEffect(SkillOption.dropShapeConversionType);
            boolean shapeMatches = false;
            if (shapeParam != null) {
               List effectShapes = new ArrayList<>();
               for (Number number : (List<? extends Number>) shapeParam.valueAsIntList()) {
                  int level = number.intValue();
                  ShapeKind found = null;
                  for (ShapeKind candidate : ShapeKind.values()) {
                     if (candidate.getLevel() == level) {
                        found = candidate;
                        break;
                     }
                  }
                  if (found != null) {
                     effectShapes.add(found);
                  }
               }
               for (ShapeKind shapeType : (List<ShapeKind>) this.shapeTypes) {
                  if (effectShapes.contains(shapeType)) {
                     shapeMatches = true;
                     break;
                  }
               }
            }

            // For the search-only otherShapeFlagForSearch kind, the effect's free-text shape must
            // be one of shapeStrings, or any text passes when none were selected; an effect with
            // no text still fails.
            if (!shapeMatches && this.shapeTypes.contains(ShapeKind.otherShapeFlagForSearch)) {
               SkillParameter otherParam = effect.findEffect(SkillOption.otherDropShapeString);
               String shapeString = otherParam != null ? otherParam.getValue() : null;
               if (shapeString != null) {
                  shapeMatches = this.shapeStrings.isEmpty() || this.shapeStrings.contains(shapeString);
               }
            }

            if (!shapeMatches) {
               continue;
            }
         }

         // The first "positionStartPoint" parameter gives the effect's start point.
         Position startPoint = null;
         for (SkillParameter param : (List<SkillParameter>) effect.getEffects()) {
            if (param.getOption() != SkillOption.positionStartPoint) {
               continue;
            }
            String value = param.getValue();
            Integer level = value != null ? StringsKt.toIntOrNull(value) : null;
            // A value that does not parse, or matches no Position, leaves startPoint null.
            if (level != null) {
               for (Position candidate : Position.values()) {
                  if (candidate.getLevel() == level.intValue()) {
                     startPoint = candidate;
                     break;
                  }
               }
            }
            break;
         }

         boolean positionMatches;
         if (!this.startPoints.isEmpty()) {
            // With wanted start points, the effect's point must be one of them, so an effect with
            // no point fails.
            positionMatches = startPoint != null && this.startPoints.contains(startPoint);
         } else {
            positionMatches = true;
         }

         // The exact position is checked only after the start point passed; a missing parameter or
         // value fails it.
         if (positionMatches && this.position != null) {
            SkillParameter positionParam = effect.findEffect(SkillOption.position);
            if (positionParam != null) {
               Number number = positionParam.valueAsInt();
               if (number != null) {
                  int actual = number.intValue();
                  Integer expected = this.position;
                  positionMatches = expected != null && actual == expected.intValue();
               } else {
                  positionMatches = false;
               }
            } else {
               positionMatches = false;
            }
         }

         // Without a sum rule, a position mismatch rules the effect out.
         if (!positionMatches) {
            if (!this.hasIntSum) {
               continue;
            }
            // With a sum rule the effect goes on, but its start point is cleared so it cannot
            // count toward startMatches.
            startPoint = null;
         }

         SkillParameter intParam = effect.findEffect(SkillOption.intValue);
         Integer intParamValue = intParam != null ? intParam.valueAsInt() : null;

         boolean intMatches;
         // The int rule is evaluated only for effects in position. greater and less are inclusive,
         // so greater with 5 accepts 5. An effect lacking the int parameter fails whenever a
         // target is set.
         if (positionMatches) {
            TextCondition intCondition = this.intRule;
            if (intCondition != null) {
               Integer target = intCondition.getIntValue();
               if (target != null) {
                  int expected = target;
                  if (intParamValue != null) {
                     int actual = intParamValue.intValue();
                     CompareOperator operator = intCondition.getComparison();
                     switch (operator) {
                        case greater:
                           intMatches = actual >= expected;
                           break;
                        case less:
                           intMatches = actual <= expected;
                           break;
                        case equal:
                           intMatches = actual == expected;
                           break;
                        default:
                           intMatches = false;
                           break;
                     }
                  } else {
                     intMatches = false;
                  }
               } else {
                  intMatches = true;
               }
            } else {
               intMatches = true;
            }
         } else {
            // Out-of-position effects skip the int rule; positionMatches already keeps them from
            // qualifying.
            intMatches = true;
         }

         if (!intMatches) {
            // A failed int rule also clears the start point, for the same reason as a position
            // miss.
            startPoint = null;
         }

         boolean qualifies = intMatches && positionMatches;
         // Non-qualifying effects reach the accumulation below only when a sum target exists.
         if (!qualifies && !this.hasIntSum) {
            continue;
         }

         // Target elements of every effect that gets this far are gathered for the color-count
         // rule, even if a later element check skips the effect.
         if (this.colorCountRule != null) {
            SkillParameter toParam = effect.findEffect(SkillOption.convertToElement);
            if (toParam != null) {
               List toElements = new ArrayList<>();
               for (Number number : (List<? extends Number>) toParam.valueAsIntList()) {
                  int level = number.intValue();
                  PalletElement found = null;
                  for (PalletElement candidate : PalletElement.values()) {
                     if (candidate.getLevel() == level) {
                        found = candidate;
                        break;
                     }
                  }
                  if (found != null) {
                     toElements.add(found);
                  }
               }
               for (PalletElement element : (List<PalletElement>) toElements) {
                  ExtensionsKt.addIfAbsent(colorElements, element);
               }
            }
         }

         // The base-element branch feeds only baseMatches and toMatches; it adds nothing to
         // intTotal or startMatches.
         if (!this.baseElementValues.isEmpty()) {
            SkillParameter baseParam = effect.findEffect(SkillOption.convertBaseElement);
            if (baseParam == null) {
               continue;
            }
            List baseElements = new ArrayList<>();
            for (Number number : (List<? extends Number>) baseParam.valueAsIntList()) {
               int level = number.intValue();
               PalletElement found = null;
               for (PalletElement candidate : PalletElement.values()) {
                  if (candidate.getLevel() == level) {
                     found = candidate;
                     break;
                  }
               }
               if (found != null) {
                  baseElements.add(found);
               }
            }

            // Without wanted targets, each wanted base element the effect converts from is
            // recorded once.
            if (this.toElementValues.isEmpty()) {
               for (PalletElement element : (List<PalletElement>) baseElements) {
                  if (!this.baseElementValues.contains(element) || baseMatches.contains(element)) {
                     continue;
                  }
                  baseMatches.add(element);
               }
            } else {
               SkillParameter baseParamAgain = effect.findEffect(SkillOption.convertBaseElement);
               if (baseParamAgain == null) {
                  continue;
               }
               List effectBase = new ArrayList<>();
               for (Number number : (List<? extends Number>) baseParamAgain.valueAsIntList()) {
                  int level = number.intValue();
                  PalletElement found = null;
                  for (PalletElement candidate : PalletElement.values()) {
                     if (candidate.getLevel() == level) {
                        found = candidate;
                        break;
                     }
                  }
                  if (found != null) {
                     effectBase.add(found);
                  }
               }

               // With wanted targets, an effect lacking a target parameter is skipped.
               SkillParameter toParam = effect.findEffect(SkillOption.convertToElement);
               if (toParam == null) {
                  continue;
               }
               List effectTo = new ArrayList<>();
               for (Number number : (List<? extends Number>) toParam.valueAsIntList()) {
                  int level = number.intValue();
                  PalletElement found = null;
                  for (PalletElement candidate : PalletElement.values()) {
                     if (candidate.getLevel() == level) {
                        found = candidate;
                        break;
                     }
                  }
                  if (found != null) {
                     effectTo.add(found);
                  }
               }

               // Both a wanted base element and a wanted target element must be present.
               List wantedBase = new ArrayList<>();
               List wantedTo = new ArrayList<>();
               for (PalletElement element : (List<PalletElement>) effectBase) {
                  if (!this.baseElementValues.contains(element) || wantedBase.contains(element)) {
                     continue;
                  }
                  wantedBase.add(element);
               }
               if (wantedBase.isEmpty()) {
                  continue;
               }
               for (PalletElement element : (List<PalletElement>) effectTo) {
                  if (!this.toElementValues.contains(element) || wantedTo.contains(element)) {
                     continue;
                  }
                  wantedTo.add(element);
               }
               if (wantedTo.isEmpty()) {
                  continue;
               }
               // Both lists are merged only when neither is empty, so a base match never counts
               // without a target match from the same effect.
               for (PalletElement element : (List<PalletElement>) wantedBase) {
                  if (!baseMatches.contains(element)) {
                     baseMatches.add(element);
                  }
               }
               for (PalletElement element : (List<PalletElement>) wantedTo) {
                  if (!toMatches.contains(element)) {
                     toMatches.add(element);
                  }
               }
            }
         } else if (!this.toElementValues.isEmpty()) {
            // In the target-only branch, an effect with no target parameter is skipped.
            SkillParameter toParam = effect.findEffect(SkillOption.convertToElement);
            if (toParam == null) {
               continue;
            }
            List toElements = new ArrayList<>();
            for (Number number : (List<? extends Number>) toParam.valueAsIntList()) {
               int level = number.intValue();
               PalletElement found = null;
               for (PalletElement candidate : PalletElement.values()) {
                  if (candidate.getLevel() == level) {
                     found = candidate;
                     break;
                  }
               }
               if (found != null) {
                  toElements.add(found);
               }
            }

            boolean foundTarget = false;
            for (PalletElement element : (List<PalletElement>) toElements) {
               if (!this.toElementValues.contains(element)) {
                  continue;
               }
               // Targets are recorded for qualifying effects, or for any effect when start points
               // are wanted; otherwise a non-qualifying effect only adds to the sum.
               if ((!this.startPoints.isEmpty() || qualifies) && !toMatches.contains(element)) {
                  toMatches.add(element);
               }
               foundTarget = true;
            }
            // A start point counts only when the effect qualifies and converts to a wanted target.
            if (foundTarget && qualifies && startPoint != null) {
               ExtensionsKt.addIfAbsent(startMatches, startPoint);
            }
            // The int value is summed whenever a wanted target is present, even for non-qualifying
            // effects. Example: effects with values 3 and 4 that both convert to wanted targets
            // give intTotal 7.
            if (foundTarget && intParamValue != null) {
               intTotal += intParamValue.intValue();
            }
         } else {
            // With no element rules, an effect counts if it qualifies or if start points are
            // wanted.
            if (this.startPoints.isEmpty() && !qualifies) {
               continue;
            }
            if (intParamValue != null) {
               intTotal += intParamValue.intValue();
            }
            // Only a qualifying effect's start point is recorded, though its value was summed
            // above either way.
            if (qualifies && startPoint != null) {
               ExtensionsKt.addIfAbsent(startMatches, startPoint);
            }
         }

         // Example: wanted base [A, B] in and mode sets baseMinCount 2, so matched turns true only
         // after the effects have supplied both A and B. With no element or start rules every
         // minimum is 0, and the first effect to get here matches.
         if (!matched
               && baseMatches.size() >= this.baseMinCount
               && toMatches.size() >= this.toMinCount
               && startMatches.size() >= this.startMinCount) {
            matched = true;
            // Without sum or count rules there is nothing left to accumulate.
            if (!this.hasCountRules) {
               break;
            }
         }
      }

      // A chain with no matching effect, or one rejected by the exclusion step, fails here.
      if (!matched) {
         return false;
      }

      TextCondition sumRule = this.intSumRule;
      CompareOperator sumOperator;
      boolean result;
      // The sum test uses inclusive bounds like the int rule, and passes when the rule has no
      // operator. Example: greater with intSum 10 accepts a total of exactly 10.
      if (sumRule != null && (sumOperator = sumRule.getComparison()) != null) {
         switch (sumOperator) {
            case greater:
               result = intTotal >= this.intSum;
               break;
            case less:
               result = intTotal <= this.intSum;
               break;
            case equal:
               result = intTotal == this.intSum;
               break;
            default:
               result = true;
               break;
         }
      } else {
         result = true;
      }

      if (!result) {
         return false;
      }

      // The color count is the number of target elements gathered into colorElements; a rule
      // without an integer leaves result true. Example: equal 2 passes when the effects converted
      // to exactly two different elements.
      TextCondition colorRule = this.colorCountRule;
      if (colorRule != null) {
         Integer target = colorRule.getIntValue();
         if (target != null) {
            int expected = target;
            int size = colorElements.size();
            CompareOperator colorOperator = colorRule.getComparison();
            switch (colorOperator) {
               case greater:
                  result = size >= expected;
                  break;
               case less:
                  result = size <= expected;
                  break;
               case equal:
                  result = size == expected;
                  break;
               default:
                  break;
            }
         }
      }

      return result;
   }
}
