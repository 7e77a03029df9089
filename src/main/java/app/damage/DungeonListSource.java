package app.damage;

import java.util.List;

/**
 * Dungeon master data: the dungeons of one type for the select screen, and the difficulties of one
 * dungeon for the detail screen and the damage panel.
 */
public interface DungeonListSource {
    /**
     * Difficulties of the dungeon in their stored order, or null when there are none.
     */
    List<DungeonInfo> listByDungeonId(long dungeonId);

    /**
     * Dungeons of the type whose name or reading contains searchText; never null.
     */
    List<DungeonEntry> listByTypeAndNo(DungeonType type, String searchText);
}
