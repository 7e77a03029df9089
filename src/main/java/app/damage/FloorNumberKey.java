/*
 * Supplies the first sort key for battle floors by returning getFloor() as a Comparable;
 * FloorRepository passes the shared INSTANCE to compareBy ahead of FloorNameKey.
 */
package app.damage;

import kotlin.jvm.functions.Function1;

final class FloorNumberKey extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final FloorNumberKey INSTANCE;

    FloorNumberKey() {
        super(1);
    }

    public final Comparable selectKey(DungeonBattleEntry floor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(floor, "it");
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
