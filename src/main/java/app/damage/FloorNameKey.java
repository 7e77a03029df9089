package app.damage;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

final class FloorNameKey extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final FloorNameKey INSTANCE;

    FloorNameKey() {
        super(1);
    }

    /**
     * A null name, or a null result from StringsKt.toIntOrNull, gives 0, so all such floors share the key 0.
     */
    public final Comparable selectKey(DungeonBattleEntry floor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(floor, "it");
        String name = floor.getFloorName();
        Integer value = name != null ? StringsKt.toIntOrNull(name) : null;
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
