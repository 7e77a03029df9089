/*
 * Turns one SkillOption of a skill subject into a condition object for a selection screen, or null
 * when nothing can be offered. The result depends on the option and, for many options, also on the
 * subject's skill. Most branches build a SelectParams from an enum or from cached string values,
 * set a layout, and wrap it in a ConditionGroup together with the match modes it accepts. A branch
 * that finds no items or no matching skill drops out of the when and reaches a shared fallback
 * that looks up SkillManager's cache. The factory keeps no state, so each call builds fresh lists
 * and layouts.
 */
package app.selector

import app.board.BoardSize
import app.common.addIfAbsent
import app.dialog.SkillSubject
import app.evolution.repo.ConversionSearch
import app.evolution.repo.SkillManager
import app.puzzle.Amount
import app.puzzle.CountType
import app.puzzle.Element
import app.puzzle.LengthChange
import app.puzzle.Position
import app.puzzle.PowerKind
import app.puzzle.ShapeKind
import app.puzzle.Target
import app.puzzle.TargetScope
import app.puzzle.TargetScope2
import app.skill.Attribute
import app.skill.PuzzleSkill
import app.skill.data.SkillOption
import app.skill.logic.MatchMode
import com.teltatec.damage2.fragment.drop_pallet.PalletElement
import com.teltatec.damage2.select_item.GridSelectItem
import ui.select.SelectItem
import ui.select.SelectMode
import ui.select.SelectParams
import ui.select.TextSelectItem
import kotlin.math.ceil

/**
 * Only the companion's create is used; the class adds no members of its own.
 */
abstract class SelectorFactory {
    companion object {
        /**
         * Gets its result either from an early return in one of the option branches or from the
         * cache fallback after the when; null means neither produced a condition.
         */
        fun create(parentSubject: SkillSubject, option: SkillOption): Condition? {
            // The skill read here picks the sub-branch for several options and is also the key for
            // every SkillManager.findCache lookup below.
            val skill = parentSubject.skill

            when (option) {
                SkillOption.type -> {
                    val options = skill.options
                    // When the skill has no options, nothing is returned here and the call drops
                    // to the cache fallback.
                    if (options != null) {
                        // more than five items are laid out in two rows
                        var lineCount = options.size.toDouble()
                        val rowCount: Double
                        // Worked example: seven options give lineCount ceil(7 / 2) = 4 and
                        // rowCount 2, while five options stay at lineCount 5 and rowCount 1.
                        if (lineCount > 5.0) {
                            lineCount = ceil(lineCount / 2)
                            rowCount = 2.0
                        } else {
                            rowCount = 1.0
                        }
                        val layout = SelectParams(options as MutableList<SelectItem>, ArrayList(), SelectMode.multiple, lineCount, rowCount)
                        return ConditionGroup(option, layout, listOf(MatchMode.or))
                    }
                }
                SkillOption.element -> {
                    // Each skill group gets its own item source and layout; skills not listed fall
                    // through to the cache lookup.
                    when (skill) {
                        PuzzleSkill.enemyElementChange,
                        PuzzleSkill.ownElementChange,
                        PuzzleSkill.counter -> {
                            // Only the attack elements are offered here, while breath below offers
                            // every Element value.
                            val item = Element.companion.attackElements.toMutableList()
                            val layout = SelectParams(item as MutableList<SelectItem>, ArrayList(), SelectMode.multiple, 0.0, 0.0)
                            // The counts passed to the constructor are 0.0, and the layout is set
                            // afterwards by computeLayout with these arguments.
                            layout.computeLayout(5.0, 2.0, null)
                            return ConditionGroup(option, layout, listOf(MatchMode.or))
                        }
                        PuzzleSkill.breath -> {
                            val item = Element.values().toMutableList()
                            val layout = SelectParams(item as MutableList<SelectItem>, ArrayList(), SelectMode.multiple, 0.0, 0.0)
                            layout.computeLayout(6.0, 2.0, null)
                            return ConditionGroup(option, layout, listOf(MatchMode.or))
                        }
                        PuzzleSkill.strengthenDrop,
                        PuzzleSkill.createComboDrop -> {
                            val item = PalletElement.LOOKUP.coreElements.toMutableList()
                            val layout = SelectParams(item as MutableList<SelectItem>, ArrayList(), SelectMode.multiple, 0.0, 0.0)
                            layout.computeLayout(6.0, 1.0, null)
                            // Pallet-based element pickers accept both and and or matching, while
                            // the enemy and own element pickers above accept or only.
                            return ConditionGroup(option, layout, listOf(MatchMode.and, MatchMode.or))
                        }
                        PuzzleSkill.dropAwakening,
                        PuzzleSkill.fallLockDrop,
                        PuzzleSkill.lockDrop,
                        PuzzleSkill.indelibleDrop,
                        PuzzleSkill.createNailDrop,
                        PuzzleSkill.dropHakai -> {
                            val item = PalletElement.values().toMutableList()
                            // Each pallet element gets its own column in a single row, so the line
                            // count equals the item count.
                            val layout = SelectParams(item as MutableList<SelectItem>, ArrayList(), SelectMode.multiple, item.size.toDouble(), 1.0)
                            return ConditionGroup(option, layout, listOf(MatchMode.and, MatchMode.or))
                        }
                        else -> {}
                    }
                }
                SkillOption.banmenType -> {
                    val item = BoardSize.values().toMutableList()
                    val layout = SelectParams(item as MutableList<SelectItem>, ArrayList(), SelectMode.multiple, 3.0, 1.0)
                    return ConditionGroup(option, layout, listOf(MatchMode.or))
                }
                SkillOption.degree -> {
                    when (skill) {
                        // Only these two skills get an amount picker for degree; any other skill
                        // goes to the cache fallback.
                        PuzzleSkill.dropAwakening, PuzzleSkill.fallNailDrop -> {
                            val item = Amount.values().toMutableList()
                            val layout = SelectParams(item as MutableList<SelectItem>, ArrayList(), SelectMode.multiple, 0.0, 0.0)
                            layout.computeLayout(5.0, 99.0, null)
                            return ConditionGroup(option, layout, listOf(MatchMode.or))
                        }
                        else -> {}
                    }
                }
                SkillOption.ptElement -> {
                    when (skill) {
                        // Only breath gets a party-element picker; for other skills this option is
                        // answered from the cache.
                        PuzzleSkill.breath -> {
                            val item = Element.companion.attackElements.toMutableList()
                            val layout = SelectParams(item as MutableList<SelectItem>, ArrayList(), SelectMode.multiple, 6.0, 1.0)
                            return ConditionGroup(option, layout, listOf(MatchMode.and, MatchMode.or))
                        }
                        else -> {}
                    }
                }
                SkillOption.convertBaseElement,
                SkillOption.convertToElement,
                SkillOption.convertExceptBaseElement -> {
                    when (skill) {
                        // The three convert options share one picker over all pallet elements, but
                        // only for these skills.
                        PuzzleSkill.dropHakai, PuzzleSkill.dropConversion, PuzzleSkill.createRoulette -> {
                            val item = PalletElement.values().toMutableList()
                            val layout = SelectParams(item as MutableList<SelectItem>, ArrayList(), SelectMode.multiple, item.size.toDouble(), 1.0)
                            return ConditionGroup(option, layout, listOf(MatchMode.and, MatchMode.or))
                        }
                        else -> {}
                    }
                }
                SkillOption.solvavik -> {
                    when (skill) {
                        PuzzleSkill.enhance,
                        PuzzleSkill.cureHp,
                        PuzzleSkill.reduceDamage,
                        PuzzleSkill.individualEnahnce,
                        PuzzleSkill.appendSolvavik -> {
                            // The items come from the cached search for this skill and option,
                            // resolved against the parent subject; a missing cache or null items
                            // lets the call reach the fallback.
                            val selectItems = SkillManager.findCache(skill, option)?.getSelectItems(parentSubject)
                            if (selectItems != null) {
                                val item = selectItems as MutableList<GridSelectItem>
                                val layout = SelectParams(item as MutableList<SelectItem>, ArrayList(), SelectMode.multiple, 0.0, 0.0)
                                layout.computeLayout(9.0, 99.0, 9.0)
                                return ConditionGroup(option, layout, listOf(MatchMode.and, MatchMode.or))
                            }
                        }
                        else -> {}
                    }
                }
                SkillOption.variableConditionsCountType -> {
                    val item = CountType.values().toMutableList()
                    // This constructor takes integer counts and no second list, unlike the
                    // Double-based calls above.
                    val layout = SelectParams(item as MutableList<SelectItem>, SelectMode.multiple, 2, 1)
                    return ConditionGroup(option, layout, listOf(MatchMode.or))
                }
                SkillOption.enemyCondition,
                SkillOption.condition,
                SkillOption.variableConditions -> {
                    // All three condition options share one picker over every Attribute value and
                    // allow both match modes.
                    val item = Attribute.values().toMutableList()
                    val layout = SelectParams(item as MutableList<SelectItem>, SelectMode.multiple, 9, 2)
                    return ConditionGroup(option, layout, listOf(MatchMode.and, MatchMode.or))
                }
                SkillOption.dropShapeConversionType -> {
                    val item = ShapeKind.values().toMutableList()
                    val layout = SelectParams(item as MutableList<SelectItem>, SelectMode.multiple, 0, 0)
                    // updateLayout replaces the zero counts given to the constructor.
                    layout.updateLayout(5, 99, 5)
                    return ConditionGroup(option, layout, listOf(MatchMode.or))
                }
                SkillOption.otherDropShapeString -> {
                    val values = SkillManager.findCache(skill, option)?.getStringValues(parentSubject)
                    if (values != null) {
                        // Cached strings are wrapped as text items and sorted by text, so the
                        // order does not depend on the cache's order.
                        val item = values.map { TextSelectItem(it) }.sortedBy { it.text }.toMutableList()
                        val layout = SelectParams(item as MutableList<SelectItem>, SelectMode.multiple, 0, 0)
                        layout.updateLayout(5, 99, 5)
                        return ConditionGroup(option, layout, listOf(MatchMode.or))
                    }
                }
                SkillOption.positionStartPoint -> {
                    // A missing cache returns null at once; this branch never uses the fallback.
                    val search = SkillManager.findCache(skill, option) ?: return null
                    val positions = ArrayList<Position>()
                    for (value in search.getStringValues(parentSubject)) {
                        // A value that is not numeric, or that findByValue cannot map to a
                        // Position, is skipped.
                        val position = Position.companion.findByValue(value.toIntOrNull()) ?: continue
                        positions.add(position)
                    }
                    // If no value resolves to a Position, the result is null instead of an empty
                    // picker.
                    if (positions.size == 0) {
                        return null
                    }
                    // Positions are ordered by level before the same one- or two-row split used
                    // for the type option.
                    positions.sortBy { it.level }
                    var lineCount = positions.size.toDouble()
                    val rowCount: Double
                    if (lineCount > 5.0) {
                        lineCount = ceil(lineCount / 2)
                        rowCount = 2.0
                    } else {
                        rowCount = 1.0
                    }
                    val item = positions as MutableList<GridSelectItem>
                    val layout = SelectParams(item as MutableList<SelectItem>, ArrayList(), SelectMode.multiple, lineCount, rowCount)
                    return ConditionGroup(option, layout, listOf(MatchMode.and, MatchMode.or))
                }
                SkillOption.dropColorCount -> {
                    // No cache is used here; a fresh search under the dropConversion skill is
                    // filled with count strings.
                    val r = ConversionSearch(PuzzleSkill.dropConversion, option)
                    // For n pallet elements this adds the strings 1 through n, so with 3 elements
                    // the values are 1, 2 and 3.
                    repeat(PalletElement.values().size) {
                        r.add((it + 1).toString())
                    }
                    return TextCondition(r)
                }
                SkillOption.targetRange -> {
                    val l = when (skill) {
                        // Gravity offers every TargetScope2 value, while other skills get only the
                        // lookup's defaults.
                        PuzzleSkill.gravity -> TargetScope2.values().toList()
                        else -> TargetScope2.lookup.defaults
                    }
                    val item = l.toMutableList()
                    val layout = SelectParams(item as MutableList<SelectItem>, SelectMode.multiple, 0, 0)
                    layout.updateLayout(5, 2, null)
                    return ConditionGroup(option, layout, listOf(MatchMode.or))
                }
                SkillOption.attackOrCure -> {
                    val item = PowerKind.values().toMutableList()
                    // This picker is the only one built in single selection mode.
                    val layout = SelectParams(item as MutableList<SelectItem>, SelectMode.single, 2, 1)
                    // The group is created disabled; also sets the flag and still returns the same
                    // group.
                    return ConditionGroup(option, layout, listOf(MatchMode.or)).also {
                        it.isEnabled = false
                    }
                }
                SkillOption.increaseOrDecrease -> {
                    val item = LengthChange.values().toMutableList()
                    val layout = SelectParams(item as MutableList<SelectItem>, SelectMode.multiple, 2, 1)
                    return ConditionGroup(option, layout, listOf(MatchMode.or))
                }
                SkillOption.position -> {
                    when (skill) {
                        PuzzleSkill.ownElementChange,
                        PuzzleSkill.individualEnahnce,
                        PuzzleSkill.changeDamageLimit -> {
                            // With no cache the picker falls back to every scope; with a cache,
                            // only the cached names that fromName resolves are kept.
                            val search = SkillManager.findCache(skill, option)
                            val l = if (search != null) {
                                val scopes = search.getStringValues(parentSubject).mapNotNull {
                                    TargetScope.companion.fromName(it)
                                }.toMutableList()
                                if (skill == PuzzleSkill.ownElementChange) {
                                    // For ownElementChange the own scope is added if it is not
                                    // already present, so it is always offered and never
                                    // duplicated.
                                    scopes.addIfAbsent(TargetScope.own)
                                }
                                // Scopes are sorted by level before expandScope builds the final
                                // list from them.
                                scopes.sortBy { ts -> ts.level }
                                TargetScope.companion.expandScope(scopes)
                            } else {
                                TargetScope.companion.allScopes.toList()
                            }
                            val item = l.toMutableList()
                            val layout = SelectParams(item as MutableList<SelectItem>, SelectMode.multiple, 5, 1)
                            // The constructor's 5 and 1 are replaced here by the updateLayout
                            // values.
                            layout.updateLayout(3, 99, 3)
                            return ConditionGroup(option, layout, listOf(MatchMode.and, MatchMode.or))
                        }
                        PuzzleSkill.createRoulette -> {
                            val values = SkillManager.findCache(skill, option)?.getStringValues(parentSubject)
                            if (values != null) {
                                val l = values.map { TextSelectItem(it) }
                                    .sortedBy { it.text }
                                    .toMutableList()
                                // A fixed text item is inserted at index 0 after sorting, so it
                                // stays first no matter how the cached values sort.
                                l.add(0, TextSelectItem("\u30e9\u30f3\u30c0\u30e0"))
                                val item = l.toMutableList()
                                val layout = SelectParams(item as MutableList<SelectItem>, SelectMode.multiple, 0, 0)
                                layout.updateLayout(4, 99, 4)
                                return ConditionGroup(option, layout, listOf(MatchMode.or))
                            }
                        }
                        PuzzleSkill.leaderChange -> {
                            // Leader change uses the predefined sorted target list and does not
                            // consult the cache.
                            val item = Target.companion.sortedTargets.toMutableList()
                            val layout = SelectParams(item as MutableList<SelectItem>, SelectMode.multiple, 5, 1)
                            return ConditionGroup(option, layout, listOf(MatchMode.or))
                        }
                        else -> {}
                    }
                }
                // The loop-turn option always gets a NumberCondition with no items or search.
                SkillOption.loopTurnForSearch -> return NumberCondition()
                else -> {}
            }

            // Shared fallback for every option that reached this point without returning: a cache
            // that exists and is not empty becomes a condition, otherwise the result is null.
            val search = SkillManager.findCache(skill, option)
            if (search != null && !search.isEmpty()) {
                return when (option) {
                    // Only these two options are shown as a ModeCondition; every other cached
                    // option becomes a TextCondition.
                    SkillOption.conditionOfHpForEffect,
                    SkillOption.conditionOfBattleCountForEffect -> ModeCondition(search)
                    else -> TextCondition(search)
                }
            }
            return null
        }
    }
}
