/*
 * Declares the operations a screen-logic implementation must provide. These cover lifecycle
 * callbacks, turn and result display, view attachment, selection and party monster lookup. The
 * interface has no state and no default bodies, so all behaviour comes from implementers. It
 * refers to CharSelectView in attachView, detachView and selectStatus, while
 * CharSelectView.attachScreen takes a BattleScreen, so the two interfaces are typed against each
 * other. Any required call order between them is left to the implementations.
 */
package app.selrelor;

import android.content.Context;
import android.os.Bundle;

import app.charlist.CharItem;
import app.common.Element;
import app.selrelor.StatPointWatcher.StatField;
import app.monster.MaxLevel;
import app.monster.SlotType;

import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.PartyMonster;
import com.teltatec.damage2.PtTeam;

import java.util.ArrayList;
import java.util.List;

import solvavik.presenter.SolvavikListView;
import monstermenu.MainMonsterMenuPresenterImpl;

/**
 * 画面ロジック側が実装する操作をまとめたインターフェース。
 */
public interface BattleScreen {
    abstract boolean checkTarget(boolean check, Element useType);

    abstract int getPosition();

    abstract boolean isAutoMode();

    abstract boolean isPaused();

    abstract boolean isReady();

    abstract void clearSelection();

    abstract void finishBattle();

    abstract void hideLoading();

    abstract void hideMenu();

    abstract void nextTurn();

    abstract void prepare();

    abstract void refresh();

    abstract void reset();

    abstract void restoreState(Bundle state);

    abstract void retreat();

    abstract void showHint();

    /**
     * Takes a boxed Boolean, unlike setAutoMode and setRunning, so callers may pass null;
     * setEnabled does the same, and null handling is up to the implementation.
     */
    abstract void setVisible(Boolean bool);

    abstract void setAutoMode(boolean enabled);

    abstract void setPage(int page);

    abstract void setEnabled(Boolean bool);

    abstract void setScale(double rate);

    abstract void setSpeed(double rate);

    abstract void showDetail(PtTeam item, boolean isCharMode);

    abstract void showDialog(SolvavikListView skill);

    abstract void showItem(PtTeam item);

    /**
     * Raw ArrayList, so the element type is not checked at compile time; updateList, showMembers
     * and initAdapter also take raw collections.
     */
    abstract void showList(ArrayList items);

    abstract void showLoading();

    /**
     * usedCharId is a boxed Integer and can be null, whereas turn is a primitive int.
     */
    abstract void showTurn(int turn, Integer usedCharId, SolvavikInfo charSkill, SolvavikInfo superSkill);

    abstract void onResume();

    abstract void onStop();

    abstract boolean isFinished();

    abstract void onStart();

    abstract void onPause();

    abstract void updateList(ArrayList list);

    /**
     * Paired with detachView, and both take the same CharSelectView type.
     */
    abstract void attachView(CharSelectView view);

    abstract void setFlags(boolean autoMode, boolean isTurnMode);

    abstract void applyBonus(double percent, SlotType slotType);

    abstract void showResult(boolean isWin, MainMonsterMenuPresenterImpl finishFlag);

    abstract void updateStatus(String playerName, int stageNo, int column, int count, int maxCount, int level, PtTeam teamData);

    abstract void onSaveInstanceState(Bundle outState);

    abstract void resetState();

    abstract void setCount(int count, boolean flag);

    abstract void setRunning(boolean running);

    abstract void detachView(CharSelectView view);

    abstract void applyStatChange(StatField statField, int value);

    abstract void setLocked(boolean locked);

    abstract void showMembers(List list, boolean flag, boolean secondFlag);

    abstract void initAdapter(Context context, List effectList);

    abstract void showEnd();

    abstract PartyMonster getActiveMob();

    abstract PartyMonster getCurrent();

    abstract PartyMonster getLeader();

    /**
     * getMob and getNext each take a boolean whose meaning is fixed by the implementation, not by
     * this interface.
     */
    abstract PartyMonster getMob(boolean flag);

    abstract PartyMonster getNext(boolean flag);

    abstract void onEvent(CharItem event);

    abstract boolean saveEntry(String name, int start, int range, int goal, PtTeam array);

    abstract void setConfig(MaxLevel config);

    abstract PartyMonster getSelectedMob();

    abstract void setup(Context context);

    abstract void setCost(long cost, SlotType slotType);

    abstract void onDestroy();

    abstract void reload();

    abstract PartyMonster getPartyMonster();

    abstract void selectStatus(CharSelectView view);

    abstract void stop();
}
