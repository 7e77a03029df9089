/*
 * Pairs an EffectKind with a flag that is stored inverted: the constructor takes disabled, and
 * isEnabled returns its negation.
 */
package app.damage;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class SkillEffectParam {

    private final EffectKind param;
    private final boolean disabled;

    public final boolean isEnabled() {return !this.disabled;}

    @NonNull
    public final EffectKind getEffect() {
        return this.param;
    }

    public SkillEffectParam(@NonNull EffectKind param, boolean disabled) {
        Intrinsics.checkNotNullParameter(param, "param");
        this.param = param;
        this.disabled = disabled;
    }
}
