package battle.solvavik;

import com.teltatec.damage2.fragment.drop_pallet.DropPalletDropView;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;

import java.util.ArrayList;

import party.presenter.PartyPresenterContract;

/**
 * The main screen as the boost calculator reads it: which leader skills count, the party, and
 * the drop pallet and damage panel inputs the conditions of a leader skill refer to.
 */
public interface BattleContext {
    /**
     * Whether the leader (true) or friend (false) skill store counts.
     */
    boolean isAllowed(boolean isLeaderSkill);

    PartyPresenterContract getPresenter();

    /**
     * The combo count entered in the damage panel.
     */
    int getLevel();

    /**
     * The pallet column of a drop colour; null when the pallet does not show it.
     */
    DropPalletDropView findView(PalletElement element);

    /**
     * Labels of the party's members, matched against skill conditions.
     */
    ArrayList<String> getTags();

    /**
     * The HP percentage the party is at.
     */
    int getHpValue();

    /**
     * Whether the pallet has a drop colour with this label in use.
     */
    boolean containsLabel(String label);

    /**
     * The value that floor-dependent boosts are looked up with.
     */
    int getFloorValue();

    /**
     * Whether an active skill is in use on this turn.
     */
    boolean isSkillActive();

    /**
     * Whether this is the first turn of the battle.
     */
    boolean isStarted();

    /**
     * Whether skill conditions are checked against the current state.
     */
    boolean isConditionCheckEnabled();
}
