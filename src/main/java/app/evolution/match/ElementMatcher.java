/*
 * Predicate used with Kotlin's removeAll to drop every PalletElement that is the same constant as
 * a fixed target.
 */
package app.evolution.match;

import com.teltatec.damage2.fragment.drop_pallet.PalletElement;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ElementMatcher extends Lambda implements Function1 {
    final PalletElement target;

    ElementMatcher(PalletElement palletElement) {
        super(1);
        this.target = palletElement;
    }

    /**
     * Uses reference equality, which is exact for enum constants.
     */
    public final Boolean isSameItem(PalletElement palletElement) {
        return palletElement == this.target;
    }

    @Override
    public Object invoke(Object obj) {
        return isSameItem((PalletElement) obj);
    }
}
