package app.damage;

final class FloorNameKey extends kotlin.jvm.internal.Lambda implements J4.l_2 {
    public static final FloorNameKey INSTANCE;

    FloorNameKey() {
        super(1);
    }

    /**
     * A null name, or a null result from U4.m_2.m, gives 0, so all such floors share the key 0.
     */
    public final Comparable selectKey(DungeonBattleEntry floor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(floor, "it");
        String name = floor.getFloorName();
        Integer value = name != null ? U4.m_2.m(name) : null;
        return value != null ? value : 0;
    }

    @Override
    public Object invoke(Object entry) {
        return this.selectKey((DungeonBattleEntry)entry);
    }

    static {
        FloorNameKey instance = new FloorNameKey();
        INSTANCE = instance;
    }
}
