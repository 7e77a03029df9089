package app.zalvavio;

import app.common.Element;

/**
 * The damage one element of the party deals in the last calculation. attackPosition is the
 * element's place in the attack order (1 for 火 … 5 for 闇).
 */
public final class TempSaveDamageInfo {
    private final Integer attackPosition;
    private final Element element;
    private final long damage;

    public TempSaveDamageInfo(Integer attackPosition, Element element, long damage) {
        this.attackPosition = attackPosition;
        this.element = element;
        this.damage = damage;
    }

    public final Integer getAttackPosition() {
        return attackPosition;
    }

    public final Element getElement() {
        return element;
    }
}
