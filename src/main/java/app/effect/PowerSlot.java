/*
 * Holds a titled pair of primary and secondary skill effects, each with its own force-on flag.
 * Effects and flags are set independently and reach the effects only when applyFlags runs, so
 * callers set both first and then call it. The type getters report the LsType of whichever effect
 * is present, or null when that effect is absent.
 */
package app.effect;

import kotlin.jvm.internal.Intrinsics;

import com.teltatec.damage2.ls.LsType;

public final class PowerSlot {
    private final String title;
    private SkillEffect primary;
    private SkillEffect secondary;

    /**
     * Flags start as false, so calling applyFlags on a slot whose flags were never set switches
     * force-on off for both effects.
     */
    private boolean primaryFlag;

    private boolean secondaryFlag;

    public PowerSlot(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    /**
     * Copies each flag onto its matching effect and skips an absent one. An effect assigned after
     * this call keeps its own setting until the method runs again.
     */
    public final void applyFlags() {
        final SkillEffect primaryEffect = primary;
        if (primaryEffect != null) {
            primaryEffect.setForcePowerOn(primaryFlag);
        }
        final SkillEffect secondaryEffect = secondary;
        if (secondaryEffect != null) {
            secondaryEffect.setForcePowerOn(secondaryFlag);
        }
    }

    public final SkillEffect getSecondary() {
        return secondary;
    }

    public final LsType getSecondaryType() {
        final SkillEffect skillEffect = secondary;
        return skillEffect != null ? skillEffect.getType() : null;
    }

    public final LsType getPrimaryType() {
        final SkillEffect skillEffect = primary;
        return skillEffect != null ? skillEffect.getType() : null;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isSecondaryFlag() {
        return secondaryFlag;
    }

    public final boolean isPrimaryFlag() {
        return primaryFlag;
    }

    public final void setSecondary(SkillEffect skillEffect) {
        this.secondary = skillEffect;
    }

    public final void setSecondaryFlag(boolean flag) {
        this.secondaryFlag = flag;
    }

    public final void setPrimary(SkillEffect skillEffect) {
        this.primary = skillEffect;
    }

    public final void setPrimaryFlag(boolean flag) {
        this.primaryFlag = flag;
    }
}
