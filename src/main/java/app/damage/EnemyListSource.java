package app.damage;

import com.teltatec.damage2.PtMode;

import java.util.List;

/**
 * Floor and enemy master data of one difficulty.
 */
public interface EnemyListSource {
    /**
     * Floors of the difficulty sorted by floor, each with its enemy filled in, or null when the
     * data cannot be read.
     */
    List<DungeonBattleEntry> listEnemies(DungeonInfo dungeonData, PtMode ptMode);
}
