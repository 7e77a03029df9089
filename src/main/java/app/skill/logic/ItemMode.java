package app.skill.logic;

/**
 * Drives layout, binding and click handling in CardAdapter; a new constant needs a case in each.
 */
public enum ItemMode {

    onOff,
    simple,
    withValueOnlyMinus,

    positionSelect;


    private static final D4.a_2 entries = D4.b_2.a(values());
}
