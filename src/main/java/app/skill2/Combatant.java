/*
 * Declares what a combatant exposes to skill code: raw skill, effect and condition lists, type and
 * trait, status flags, text and level setters, and a multiplier.
 */
package app.skill2;

import app.puzzle.CountType;
import app.puzzle.JewelMode;

import java.util.List;

public interface Combatant {
    List getSkills();

    List getEffects();

    JewelMode getType();

    boolean isActive();

    boolean isBoss();

    boolean isDefeated();

    boolean isHidden();

    void setDescription(String str);

    void setLevel(int i);

    void setText(String str);

    CountType getTraitType();

    List getConditions();

    double getMultiplier(boolean z);
}
