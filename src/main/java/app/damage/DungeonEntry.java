/*
 * Holds one dungeon of the select list for its cell. The constructor rejects a null type, name,
 * boss number or settings store, while both elements and the party buff may be null. getBosses
 * builds a slot map from whichever elements are present.
 */
package app.damage;

import app.common.DungeonSettingsStore;
import app.common.Element;
import app.monster.ConditionSpec;
import app.monster.SlotType;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * One dungeon in the select list: its boss icon, the boss elements and the settings and party buff
 * of its first difficulty.
 */
public final class DungeonEntry {
    private final long id;
    private final DungeonType type;
    private final String name;
    private final String bossNo;
    /**
     * Null when the boss has no element in this slot; getBosses then leaves the slot out.
     */
    private final Element mainElement;
    private final Element subElement;
    private final DungeonSettingsStore paramManager;
    /**
     * May be null when the first difficulty carries no party buff.
     */
    private final ConditionSpec ptBuff;

    public DungeonEntry(long id, DungeonType type, String name, String bossNo, Element mainElement, Element subElement, DungeonSettingsStore paramManager, ConditionSpec ptBuff) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(bossNo, "bossNo");
        Intrinsics.checkNotNullParameter(paramManager, "paramManager");
        this.id = id;
        this.type = type;
        this.name = name;
        this.bossNo = bossNo;
        this.mainElement = mainElement;
        this.subElement = subElement;
        this.paramManager = paramManager;
        this.ptBuff = ptBuff;
    }

    public final long getId() {
        return this.id;
    }

    public final DungeonType getType() {
        return this.type;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Image number of the boss shown on the cell.
     */
    public final String getBossNo() {
        return this.bossNo;
    }

    /**
     * The boss elements by slot; empty slots are left out.
     */
    public final Map<SlotType, Element> getBosses() {
        // A LinkedHashMap keeps main before sub, and a new map is built on each call, so a caller
        // changing it does not alter the entry.
        Map<SlotType, Element> map = new LinkedHashMap<>();
        if (this.mainElement != null) {
            map.put(SlotType.main, this.mainElement);
        }
        if (this.subElement != null) {
            map.put(SlotType.sub, this.subElement);
        }
        return map;
    }

    public final DungeonSettingsStore getParamManager() {
        return this.paramManager;
    }

    public final ConditionSpec getPtBuff() {
        return this.ptBuff;
    }
}
