/*
 * Interface through which ViewStateStore, and the MonsterSnapshot it builds, read view state. It
 * exposes the badge, members, team, presenter and selection state, along with readiness,
 * permission and mode flags.
 */
package app.common;

import com.teltatec.damage2.PtTeam;

import app.selrelor.SelrelorTable.SelrelorState;

import party.presenter.PartyPresenterContract;

import app.badge.Badge;

import java.util.List;

public interface ViewDelegate {

    public Badge getBadge();

    public boolean isReady();

    public int getIndex();

    public List getMembers();

    public boolean isEnabled();

    public boolean isActive();

    public PartyPresenterContract getPresenter();

    public boolean isLocked();

    public boolean isAllowed(boolean ignoreReadyState);

    public PtTeam getTeam();

    public boolean canAdvance(boolean checkReadyState);

    public boolean isSelectable();

    public SelrelorState getSelrelorState();

    // Read by PartyPresenter: whether each leader skill counts.
    public boolean isLeaderSkillEnabled(boolean isLeader);

    // Read by MonsterSnapshot.
    public boolean isBattleMode();
}
