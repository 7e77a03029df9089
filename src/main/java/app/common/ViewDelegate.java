package app.common;

import com.teltatec.damage2.PtTeam;

import app.selrelor.SelrelorState;

import party.PartyPresenter;

import badge.Badge;

import java.util.List;

/**
 * Supplies the party screen state that ViewStateStore passes into each MonsterSnapshot it stores.
 */
public interface ViewDelegate {

    public Badge getBadge();

    public boolean isReady();

    public int getIndex();

    public List getMembers();

    public boolean isEnabled();

    public boolean isActive();

    public PartyPresenter.PartyPresenterContract getPresenter();

    public boolean isLocked();

    public boolean isAllowed(boolean ignoreReadyState);

    public PtTeam getTeam();

    public boolean canAdvance(boolean checkReadyState);

    public boolean isSelectable();

    public SelrelorState getSelrelorState();
}
