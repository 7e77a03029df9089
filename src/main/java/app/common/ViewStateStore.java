/*
 * Keeps one MonsterSnapshot per PtTeam plus which team is current, starting at A. update stores a
 * fresh snapshot for the current team, or removes that team's entry when the monster's reset flag
 * is set. setCurrent saves the outgoing team's state this way before switching, so callers pass
 * the monster of the team being left.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

import com.teltatec.damage2.MonsterSnapshot;
import com.teltatec.damage2.PartyMonster;
import com.teltatec.damage2.PtTeam;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class ViewStateStore implements Serializable {

    private PtTeam current = PtTeam.A;

    private final Map states = new HashMap();

    public final PtTeam getCurrent() {
        return this.current;
    }

    public final MonsterSnapshot getState(PtTeam divisionType) {
        // A null team returns null without a map lookup.
        if (divisionType == null) {
            return null;
        }
        return (MonsterSnapshot) this.states.get(divisionType);
    }

    public final MonsterSnapshot getCurrentState() {
        return (MonsterSnapshot) this.states.get(this.current);
    }

    public final void reset() {
        this.current = PtTeam.A;
        this.states.clear();
    }

    public final void update(PartyMonster mob, ViewDelegate zalvaVioDelegate) {
        Intrinsics.checkNotNullParameter(mob, "mob");
        Intrinsics.checkNotNullParameter(zalvaVioDelegate, "zalvaVioDelegate");
        Map map = this.states;
        // A reset monster removes the stored snapshot instead of saving one, so getCurrentState
        // then returns null until the next update.
        if (mob.reset) {
            map.remove(this.current);
            return;
        }
        PtTeam k = this.current;
        MonsterSnapshot mobState = new MonsterSnapshot(mob, zalvaVioDelegate);
        map.put(k, mobState);
    }

    public final void setCurrent(PtTeam abc, PartyMonster mob, ViewDelegate zalvaVioDelegate) {
        Intrinsics.checkNotNullParameter(abc, "abc");
        Intrinsics.checkNotNullParameter(mob, "mob");
        Intrinsics.checkNotNullParameter(zalvaVioDelegate, "zalvaVioDelegate");
        // The order matters: switching current first would file the outgoing monster under the new
        // team.
        update(mob, zalvaVioDelegate);
        this.current = abc;
    }
}
