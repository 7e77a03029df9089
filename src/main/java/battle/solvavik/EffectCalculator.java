package battle.solvavik;

import com.teltatec.damage2.PartyMonster;

import app.effect.PowerKind;
import app.selrelor.SelrelorTable;

/**
 * Multiplies the leader-skill boosts of the two stores for one monster and one stat.
 */
public interface EffectCalculator {
    /**
     * The state (floor, awakening and assist validity) the boosts are read under; null uses the
     * controller's own check flag.
     */
    void setSource(SelrelorTable.SelrelorState value);

    /**
     * The product of the last compute.
     */
    float getMultiplier();

    void setElapsed(long value);

    float compute(PowerKind status, PartyMonster targetMob, String label);
}
