package app.damage;

/**
 * A sort key that returns the entry's floor value. The single shared instance holds no state.
 */
final class FloorNumberKey extends K4.n_2 implements J4.l_2 {
    public static final FloorNumberKey INSTANCE;

    FloorNumberKey() {
        super(1);
    }

    public final Comparable selectKey(DungeonBattleEntry floor) {
        K4.m_2.e(floor, "it");
        return floor.getFloor();
    }

    @Override
    public Object invoke(Object entry) {
        return this.selectKey((DungeonBattleEntry)entry);
    }

    static {
        FloorNumberKey instance = new FloorNumberKey();
        INSTANCE = instance;
    }
}
