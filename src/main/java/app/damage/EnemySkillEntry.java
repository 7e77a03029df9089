package app.damage;

import app.effects.PositionSkillEffect;

import java.util.List;

/**
 * A timeline entry whose skill works on chosen party positions; the positions are the effect's
 * friend targets.
 */
public final class EnemySkillEntry extends EnemySkillEffectEntry {
    public EnemySkillEntry(long dungeonId, double floor, String key, PositionSkillEffect effect) {
        super(dungeonId, floor, key, effect);
    }

    @Override
    public PositionSkillEffect getEffect() {
        return (PositionSkillEffect) super.getEffect();
    }

    public final List getPositions() {
        return getEffect().getFriends();
    }

    public final List getFriends() {
        return getEffect().getFriends();
    }

    public final void setFriends(List friends) {
        getEffect().setChildren(friends);
    }
}
