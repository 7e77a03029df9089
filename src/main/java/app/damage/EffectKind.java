/*
 * Six effect switches a skill parameter can name; SkillEffectParam pairs each with a disabled
 * flag.
 */
package app.damage;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EffectKind {

    solvavikEnable,
    assistEnable,
    lsEnable,
    ptStatusEnhance,
    innYou,
    floorChange;

    private static final EnumEntries allValues = EnumEntriesKt.enumEntries(values());
}
