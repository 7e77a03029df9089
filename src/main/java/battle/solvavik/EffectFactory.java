package battle.solvavik;

import java.util.List;

import app.common.SerializableItem;
import app.effect.EffectStore;

/**
 * Makes the boost calculator for a leader and a friend skill store. The calculator keeps the
 * context only weakly.
 */
public final class EffectFactory {

    /**
     * max caps the product after every factor.
     */
    public EffectCalculator create(EffectStore ls, EffectStore fs, float max,
                                   List<SerializableItem> enableSolvavikListForLs, BattleContext context) {
        return new SolvavikEffectCalculator(this, ls, fs, enableSolvavikListForLs, max, context);
    }
}
