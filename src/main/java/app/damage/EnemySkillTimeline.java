/*
 * Keeps every count-based enemy skill entry for a dungeon and, for the enemy currently faced, the
 * subset that is in force. setEnemyList rebuilds the full list through EnemySkillEntries and
 * clears the previous state. update walks that list in order up to the current floor and resets
 * entries reached since the last call. It also merges repeats of one status-based type, or of
 * reduceCombo with the same value, into a single active entry marked as repeated. getStatusText
 * summarises the selected active entries for display.
 */
package app.damage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.common.Utils;
import app.effects.DamageAttribute;
import kotlin.jvm.internal.Intrinsics;

public final class EnemySkillTimeline {
    private final List entries;
    private final ArrayList activeEntries;
    /**
     * Holds the floor of the last entry made active, or -1 after clearing, and serves as the
     * previous-floor mark in update.
     */
    private double lastValue;
    @NonNull
    public final ArrayList getActiveEntries() { return this.activeEntries; }

    public EnemySkillTimeline() {
        this.entries = new ArrayList();
        this.activeEntries = new ArrayList();
        this.lastValue = -1.0;
    }

    /**
     * This returns null when no active entry is selected. With one selected entry it returns that
     * entry's text followed by " 継続中", and with more it gives the count inside a fixed phrase.
     */
    @Nullable
    public final String getStatusText() {
        int count = 0;
        Iterator iterator = this.activeEntries.iterator();

        while (iterator.hasNext()) {
            EnemySkillEffectEntry entry = (EnemySkillEffectEntry) iterator.next();
            if (entry.getEffect().isSelected()) {
                ++count;
            }
        }

        if (count == 0) {
            return null;
        } else if (count == 1) {
            Object found = null;

            iterator = this.activeEntries.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                EnemySkillEffectEntry it = (EnemySkillEffectEntry) element;
                if (it.getEffect().isSelected()) {
                    found = element;
                    break;
                }
            }

            EnemySkillEffectEntry selected = (EnemySkillEffectEntry) found;
            if (selected != null) {
                return selected + " 継続中";
            } else {
                return "";
            }
        } else {
            return "敵" + count + "スキル 継続中";
        }
    }

    public final void setEnemyList(@NonNull List enemyDataList) {
        Intrinsics.checkNotNullParameter(enemyDataList, "enemyDataList");
        this.clear2();
        this.entries.addAll((Collection) EnemySkillEntries.factory.createEntries(enemyDataList));
    }

    public final boolean hasNoActive() {

        return this.activeEntries.isEmpty();
    }

    /**
     * The loop stops at the first entry above the current floor, so it relies on the entries being
     * in ascending floor order. After the call, lastValue holds the floor of the last active
     * entry, or the current difficulty when nothing became active.
     */
    public void update(@NonNull DungeonBattleEntry enemyData) {
        Intrinsics.checkNotNullParameter(enemyData, "enemyData");
        this.activeEntries.clear();
        double prevDifficulty = this.lastValue;
        this.lastValue = enemyData.getDifficulty();
        double difficulty = enemyData.getDifficulty();
        // A difficulty strictly between 0 and 1 on an intrusion entry is treated as 9998.9. That
        // takes in every entry up to floor 9998 and leaves out the 10000 boss entries.
        if (this.lastValue > (double) 0 && this.lastValue < (double) 1 && enemyData.isIntrusion()) {
            difficulty = 9998.9;
            this.lastValue = difficulty;
        }

        for (Object item : this.entries) {
            EnemySkillEffectEntry obj = (EnemySkillEffectEntry) item;
            // Entries from the same dungeon id as the current enemy are skipped and never become
            // active.
            if (obj.getDungeonId() == enemyData.getDungeonId()) {
                continue;
            }

            // 9999 を超える階層は 10000 として扱う
            double floor = difficulty > (double) 9999 ? (double) 10000 : difficulty;
            if (obj.getFloor() > floor) {
                break;
            }

            // Entries above the previous mark are newly reached, so their positions or active flag
            // and their selection are reset. For example, a previous mark of 5 and a current floor
            // of 8 reset entries on floors 6 to 8.
            if (obj.getFloor() > prevDifficulty) {
                if (obj instanceof EnemySkillEntry) {
                    ((EnemySkillEntry) obj).getPositions().clear();
                } else {
                    obj.setActive(false);
                }
                obj.getEffect().setSelected(false);
            }

            obj.setRepeated(false);
            DamageAttribute type = obj.getEffect().getType();
            // For a status-based type, only the first entry of that type becomes active, and each
            // later one just marks that first entry as repeated.
            if (type.isStatusBased()) {
                EnemySkillEffectEntry sameType = null;
                Iterator activeIterator = this.activeEntries.iterator();
                while (activeIterator.hasNext()) {
                    EnemySkillEffectEntry it = (EnemySkillEffectEntry) activeIterator.next();
                    if (it.getEffect().getType() == type) {
                        sameType = it;
                        break;
                    }
                }

                if (sameType != null) {
                    sameType.setRepeated(true);
                    continue;
                }
            }

            switch (type) {
                // reduceCombo entries merge only when their integer values match, so 2 and 3 stay
                // as separate active entries.
                case reduceCombo: {
                    EnemySkillEffectEntry sameValue = null;
                    Iterator activeIterator = this.activeEntries.iterator();
                    while (activeIterator.hasNext()) {
                        EnemySkillEffectEntry it = (EnemySkillEffectEntry) activeIterator.next();
                        if (it.getEffect().getType() == type && it.getEffect().getIntValueOrZero() == obj.getEffect().getIntValueOrZero()) {
                            sameValue = it;
                            break;
                        }
                    }

                    if (sameValue != null) {
                        sameValue.setRepeated(true);
                        continue;
                    }
                    break;
                }
                default:
                    break;
            }

            this.activeEntries.add(obj);
            this.lastValue = obj.getFloor();
        }

        for (Object active : this.activeEntries) {
            EnemySkillEffectEntry entry = (EnemySkillEffectEntry) active;
            Utils.log(entry.toString());
        }
    }

    /**
     * Resetting lastValue to -1 makes the next update treat every entry up to the current floor as
     * newly reached.
     */
    public final void clear2() {
        this.entries.clear();
        this.activeEntries.clear();
        this.lastValue = -1.0;
    }
}
