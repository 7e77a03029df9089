/*
 * Turns an ordered list of dungeon battle entries into count-based enemy skill entries. Entries
 * without a number act as headers that only set the label for the enemies that follow: their name,
 * "BOSS" for difficulty 9999, or the floor number followed by F. Each numbered entry that has
 * enabled damage items adds one entry per count-based item, keyed by that label and its own title.
 * Position skill effects become EnemySkillEntry and other items become EnemySkillEffectEntry, each
 * carrying the dungeon id and the floor.
 */
package app.damage;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.effects.EffectGroup;
import app.effects.EffectItem;
import app.effects.PositionSkillEffect;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class EnemySkillEntries {
    @NonNull
    public static final EnemySkillEntries.Factory factory = new EnemySkillEntries.Factory((DefaultConstructorMarker) null);

    /**
     * The only instance comes from the static factory field; the public marker constructor just
     * calls the private one.
     */
    public static final class Factory {

        @NonNull
        public final List createEntries(@NonNull List enemyList) {
            Intrinsics.checkNotNullParameter(enemyList, "enemyList");
            List entries = new ArrayList();
            Iterator enemyIterator = ((Iterable) enemyList).iterator();

            // The label starts empty, so enemies that come before any header get keys such as
            // ":title".
            String prevEnemyTitle = "";
            while (enemyIterator.hasNext()) {
                DungeonBattleEntry enemy = (DungeonBattleEntry) enemyIterator.next();
                if (enemy.getNo() != null) {
                    String timelineKey;
                    EffectGroup info = enemy.getDamageInfo();
                    List enableList;
                    if (info != null) {
                        enableList = info.getEnabledItems();
                    } else {
                        enableList = null;
                    }

                    // An enemy without damage info or enabled items adds nothing and leaves the
                    // current label unchanged.
                    if (enableList == null) {
                        continue;
                    }

                    Iterator itemIterator = ((Iterable) enableList).iterator();

                    timelineKey = prevEnemyTitle + ":" + enemy.getTitle();
                    // Difficulties below 9999 are floored, and anything at or above that becomes
                    // 10000. For example, 12.7 gives 12.0, while 9999 and 9999.5 both give 10000.
                    double difficulty = enemy.getDifficulty() < 9999.0 ? Math.floor(enemy.getDifficulty()) : (double) 10000;
                    while (itemIterator.hasNext()) {
                        EffectItem gemItem = (EffectItem) itemIterator.next();
                        // Only items whose type reports isCountBased become entries; all others
                        // are skipped.
                        if (!gemItem.getType().isCountBased()) {
                            continue;
                        }

                        Object entry = gemItem instanceof PositionSkillEffect
                                ? new EnemySkillEntry(enemy.getDungeonId(), difficulty, timelineKey, (PositionSkillEffect) gemItem)
                                : new EnemySkillEffectEntry(enemy.getDungeonId(), difficulty, timelineKey, gemItem);

                        entries.add(entry);
                    }
                } else {
                    // The difficulty is truncated to an int, so 15.6 gives the label "15F" when
                    // the header has no name.
                    int i = (int) enemy.getDifficulty();

                    String name = enemy.getName();
                    if (name != null) {
                        prevEnemyTitle = name;
                    } else if (i == 9999) {
                        prevEnemyTitle = "BOSS";
                    } else {
                        prevEnemyTitle = i + "F";
                    }
                }
            }

            return entries;
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
