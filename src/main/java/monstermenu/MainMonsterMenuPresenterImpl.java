/*
 * Routes each tap of one slot's character menu to that slot's BattleScreen. start reads the
 * current monster to label and enable the buttons; each handler either changes the monster
 * directly, asks the slot's MonsterPresenter to act, or posts an event, and then closes the menu.
 * The view and the main listener are held weakly, so either may be gone by the time a handler
 * runs; the screen and badge are held strongly.
 */
package monstermenu;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import app.badge.Badge;
import app.common.ViewDelegate;
import app.selrelor.BattleScreen;

import com.teltatec.damage2.MonsterData;
import com.teltatec.damage2.MonsterEvents;
import com.teltatec.damage2.PartyMonster;
import com.teltatec.damage2.PtMode;
import com.teltatec.damage2.monster.change_transform.ChangeTransFormDialog;
import com.teltatec.damage2.monster.edit_assist_param.EditAssistParamDialog;
import com.teltatec.damage2.monster.edit_solvavik.MainMonsterEditSolvavikDialog;

import presenter.MonsterPresenter;

/**
 * Presenter of the character menu of one party slot. Each button opens the slot's edit dialog or
 * applies its edit through the slot's presenter; the menu closes itself after a tap.
 */
public final class MainMonsterMenuPresenterImpl implements MainMonsterMenuPresenter {
    /**
     * Read through getView, which turns null once the dialog has been collected; start then does
     * nothing.
     */
    private final WeakReference<MainMonsterMenuView> viewRef;
    private final BattleScreen screen;
    /**
     * Untyped, so getMainListener checks that the referent is a ViewDelegate before using it.
     */
    private final WeakReference mainListenerRef;
    private final Badge badge;

    public MainMonsterMenuPresenterImpl(MainMonsterMenuView view, BattleScreen screen, WeakReference mainListenerRef, Badge badge) {
        this.viewRef = new WeakReference<>(view);
        this.screen = screen;
        this.mainListenerRef = mainListenerRef;
        this.badge = badge;
    }

    private MainMonsterMenuView getView() {
        return viewRef.get();
    }

    /**
     * Only a DialogFragment view can be closed. The allowing-state-loss variant avoids the
     * exception a plain dismiss throws after the host has saved its state.
     */
    private void dismiss() {
        MainMonsterMenuView view = getView();
        if (view instanceof androidx.fragment.app.DialogFragment) {
            ((androidx.fragment.app.DialogFragment) view).dismissAllowingStateLoss();
        }
    }

    private void show(androidx.fragment.app.DialogFragment dialog) {
        // The new dialog goes through the slot presenter's own view before the menu closes. For
        // any other screen type no dialog opens, but the menu still closes.
        if (screen instanceof MonsterPresenter) {
            ((MonsterPresenter) screen).showFragment(dialog);
        }
        dismiss();
    }

    private boolean hasAssist(PartyMonster mob) {
        // A slot has an assist only when its data state exists and is not empty. The same test
        // enables the button in start and guards its handler.
        MonsterData data = mob.getDataState();
        return data != null && !data.isEmpty();
    }

    @Override
    public void start() {
        MainMonsterMenuView view = getView();
        PartyMonster mob = screen.getCurrent();
        if (view == null) {
            return;
        }
        // A monster with no name gets an empty label rather than null.
        view.setName(mob.monsterName != null ? mob.monsterName : "");
        // The label flips with the bound state, and the button is disabled for an emptied slot.
        view.setBindButtonState(mob.isFixedNow() ? "バインド解除" : "バインド", !mob.reset);
        view.setChangeAssistStatusEnabled(hasAssist(mob));
        view.setTransformButtonEnabled(mob.isTransformed());
    }

    /**
     * Marks the monster bound (バインド) or free: a bound monster's skills, awakenings and attack
     * do not count, and multi2 never keeps it bound. The party's skills are rebuilt for it.
     */
    @Override
    public void onClickBind() {
        PartyMonster mob = screen.getCurrent();
        ViewDelegate listener = getMainListener();
        // Toggles the current state. Without a main listener the mode falls back to solo, e.g. a
        // bound monster is freed whatever mode the party is in.
        mob.setFixed(!mob.isFixedNow(), listener != null ? listener.getPresenter().getPtMode() : PtMode.solo);
        MonsterEvents.dispatcher.postMonsterEvent(mob);
        dismiss();
    }

    /**
     * The assist's level and plus.
     */
    @Override
    public void onClickChangeAssistStatus() {
        // Checked again at tap time, since the assist may have been removed after start enabled
        // the button.
        if (!hasAssist(screen.getCurrent())) {
            return;
        }
        show(EditAssistParamDialog.companion.newInstance(screen));
    }

    @Override
    public void onClickChangeElement() {
        if (screen instanceof MonsterPresenter) {
            ((MonsterPresenter) screen).showElementDialog();
        }
        dismiss();
    }

    @Override
    public void onClickCheckSkill() {
        if (screen instanceof MonsterPresenter) {
            ((MonsterPresenter) screen).showInfoDialog();
        }
        dismiss();
    }

    @Override
    public void onClickSolvavikChange() {
        show(MainMonsterEditSolvavikDialog.companion.newInstance(screen));
    }

    /**
     * +99 to every stat (297).
     */
    @Override
    public void onClickPlusChange() {
        if (screen instanceof MonsterPresenter) {
            ((MonsterPresenter) screen).setAllPlus(99);
        }
        dismiss();
    }

    /**
     * +0 to every stat.
     */
    @Override
    public void onLongClickPlusChange() {
        if (screen instanceof MonsterPresenter) {
            ((MonsterPresenter) screen).setAllPlus(0);
        }
        dismiss();
    }

    /**
     * Opens the assist pick (SkillAddActivity) for this slot.
     */
    @Override
    public void onClickSkillAdd() {
        // The slot position travels in the event; whoever receives it opens the pick for that
        // slot.
        EventBus.getDefault().post(new MonsterEvents.CountEvent(MonsterEvents.EventType.goToSkillAdd, screen.getPosition()));
        dismiss();
    }

    /**
     * Removes the assist.
     */
    @Override
    public void onLongClickSkillAdd() {
        if (screen instanceof MonsterPresenter) {
            ((MonsterPresenter) screen).removeAssist();
        }
        dismiss();
    }

    @Override
    public void onClickTransform() {
        // Guards the same condition that start used to enable the button.
        if (!screen.getCurrent().isTransformed()) {
            return;
        }
        show(ChangeTransFormDialog.companion.newInstance(screen));
    }

    public final Badge getBadge() {
        return badge;
    }

    public final ViewDelegate getMainListener() {
        Object listener = mainListenerRef.get();
        // Null both when the listener has been collected and when it is not a ViewDelegate.
        return listener instanceof ViewDelegate ? (ViewDelegate) listener : null;
    }
}
