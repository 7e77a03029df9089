package app.damage;

import app.common.Element;
import app.effects.EffectGroup;
import app.effects.EffectItem;
import app.monster.God;
import app.monster.SlotType;
import app.selection.SelectableItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * One floor row of a difficulty. A row with an enemy number is an enemy; a row without one is a
 * floor header that titles the enemies after it. FloorRepository builds the row from the floor
 * data and fills the enemy through update.
 */
public final class DungeonBattleEntry implements SelectableItem {
    private final long floorId;
    private final String floorName;
    private final double floor;
    private int floorIndex;
    /**
     * HP and defense from the floor's status entry. Both 0 means the floor has none; FloorRepository
     * then copies them from the last floor that had one.
     */
    private long hp;
    private long defense;
    private String no;
    private String name;
    private Map<SlotType, Element> params = new LinkedHashMap<>();
    private List<God> types = new ArrayList<>();
    private EffectGroup damageInfo;

    public DungeonBattleEntry(long floorId, String name, long hp, long defense, double floor, int floorIndex) {
        this.floorId = floorId;
        this.floorName = name;
        this.name = name;
        this.hp = hp;
        this.defense = defense;
        this.floor = floor;
        this.floorIndex = floorIndex;
    }

    /**
     * Fills in the enemy of this floor: its image number, name, elements by slot, types and the
     * parsed enemy skills.
     */
    public final void update(String no, String name, Map params, List types, EffectGroup damageInfo) {
        Intrinsics.checkNotNullParameter(no, "no");
        this.no = no;
        this.name = name;
        this.params = params != null ? params : new LinkedHashMap<>();
        this.types = types != null ? types : new ArrayList<>();
        this.damageInfo = damageInfo;
    }

    @Override
    public long getId() {
        return this.floorId;
    }

    /**
     * The floor row's id. Timeline entries carry it so that an enemy's own skills are not counted
     * as lasting effects on itself.
     */
    public final long getDungeonId() {
        return this.floorId;
    }

    public final double getFloor() {
        return this.floor;
    }

    /**
     * The floor value; 9999 and above is the boss floor.
     */
    public final double getDifficulty() {
        return this.floor;
    }

    public final String getFloorName() {
        return this.floorName;
    }

    public final int getFloorIndex() {
        return this.floorIndex;
    }

    public final void setFloorIndex(int floorIndex) {
        this.floorIndex = floorIndex;
    }

    /**
     * The floor number the enemy is met on. Below 1 the floor is unknown and the user picks it.
     */
    public final int getTurn() {
        return this.floorIndex;
    }

    /**
     * An enemy placed before the first floor, such as one that breaks into the dungeon.
     */
    public final boolean isIntrusion() {
        return this.floorIndex < 1;
    }

    public final boolean hasStatus() {
        return this.hp != 0L || this.defense != 0L;
    }

    public final long[] getStatus() {
        return new long[]{this.hp, this.defense};
    }

    public final void setStatus(long[] status) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.hp = status[0];
        this.defense = status[1];
    }

    /**
     * Max HP of the enemy.
     */
    public final long getLimit() {
        return this.hp;
    }

    /**
     * Defense of the enemy.
     */
    public final long getTimeLimit() {
        return this.defense;
    }

    /**
     * A fixed shield count of the enemy. The floor data has none, so the count always comes from
     * the floor list.
     */
    public final int getBaseCount() {
        return 0;
    }

    public final String getNo() {
        return this.no;
    }

    public final boolean isUnnumbered() {
        return this.no == null;
    }

    /**
     * Floor headers cannot be chosen as the enemy.
     */
    public final boolean isDisabled() {
        return this.no == null;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * The name, else "BOSS" on floor 9999, else the floor such as "12F".
     */
    public final String getTitle() {
        if (this.name != null && this.name.length() > 0) {
            return this.name;
        }
        int i = (int) this.floor;
        return i == 9999 ? "BOSS" : i + "F";
    }

    /**
     * Image name of the enemy, its number.
     */
    public final String getImage() {
        return this.no;
    }

    public final Map getParams() {
        return this.params;
    }

    public final List getTypeList() {
        return Collections.unmodifiableList(this.types);
    }

    public final List getTypes() {
        return getTypeList();
    }

    public final EffectGroup getDamageInfo() {
        return this.damageInfo;
    }

    public final EffectGroup getEffectGroup() {
        return this.damageInfo;
    }

    /**
     * Puts every enemy skill back to its default selection before the enemy is loaded again:
     * selected only when it has a first option.
     */
    public final void notifyDamageHandlers() {
        EffectGroup group = this.damageInfo;
        if (group == null) {
            return;
        }
        List<EffectItem> items = new ArrayList<>(group.getEnabledItems());
        items.addAll(group.getPartItems());
        items.addAll(group.getPassiveGuardItems());
        for (EffectItem item : items) {
            item.setSelected(item.hasFirstOption());
        }
    }

    @Override
    public String toString() {
        return getTitle();
    }
}
