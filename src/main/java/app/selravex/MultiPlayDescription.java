/*
 * Writes a fixed multiplayer lead, then the condition text, then the postfix text; the prefix is
 * never added.
 */
package app.selravex;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;
import kotlin.jvm.internal.Intrinsics;

public final class MultiPlayDescription extends AbstractDescription {
    public MultiPlayDescription(SkillEffect skillEffect) {
        super(skillEffect);
        Intrinsics.checkNotNullParameter(skillEffect, "createItem");
    }

    public String describe() {
        StringBuilder sb = ExtensionsKt.toStringBuilder("");
        sb.append("マルチプレイ時、");
        // Mask 2 turns the false into true, so the condition text is built with true, the same as
        // in appendAll.
        appendCondition$default(this, sb, false, 2, (Object) null);
        appendPostfix(sb);
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
