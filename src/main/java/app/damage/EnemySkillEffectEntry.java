package app.damage;

import app.effects.EffectItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * A lasting enemy skill on the dungeon timeline: the skill of the enemy on one floor that keeps
 * working on the floors after it. The selection is the effect's own.
 */
public class EnemySkillEffectEntry {
    private final long dungeonId;
    private final double floor;
    private final String key;
    private final EffectItem effect;
    private boolean active;
    private boolean repeated;

    public EnemySkillEffectEntry(long dungeonId, double floor, String key, EffectItem effect) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(effect, "effect");
        this.dungeonId = dungeonId;
        this.floor = floor;
        this.key = key;
        this.effect = effect;
    }

    /**
     * The floor row the skill comes from.
     */
    public final long getDungeonId() {
        return this.dungeonId;
    }

    public final double getFloor() {
        return this.floor;
    }

    /**
     * "floor title:enemy title" of the enemy that uses the skill.
     */
    public final String getKey() {
        return this.key;
    }

    public EffectItem getEffect() {
        return this.effect;
    }

    public final EffectItem getEffectItem() {
        return getEffect();
    }

    public final boolean isActive() {
        return this.active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Set when a later entry of the same kind was folded into this one.
     */
    public final void setRepeated(boolean repeated) {
        this.repeated = repeated;
    }

    public final boolean isSelected() {
        return this.effect.isSelected();
    }

    public final void setSelected(boolean selected) {
        this.effect.setSelected(selected);
    }

    @Override
    public String toString() {
        return this.effect.getLabel();
    }
}
