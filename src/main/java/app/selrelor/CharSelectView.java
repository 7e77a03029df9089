/*
 * Declares the display operations a view offers to the screen logic. These include setters for
 * titles, messages, colors and positions, plus show methods for stats, costs, members, skills and
 * dialogs. attachScreen hands the view a BattleScreen, and getContext and getPartyMonster let that
 * screen read back from the view. No state or default bodies are defined here.
 */
package app.selrelor;

import android.content.Context;

import app.selrelor.DamageCalculator.TargetStatus;
import app.selrelor.StatPointWatcher.StatField;
import app.monster.LimitLevel;
import app.monster.SlotType;

import com.teltatec.damage2.BattleSkill;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.MonsterData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 表示側のViewが実装する操作をまとめたインターフェース。
 */
public interface CharSelectView {
    abstract void attachScreen(BattleScreen battle);

    abstract Context getContext();

    abstract void setFlag(boolean isMenuVisible);

    abstract void setItems(List items);

    abstract void setPosition(int limitId);

    abstract void setTitle(String title);

    abstract void setSubtitle(String subtitle);

    abstract void bindStatField(StatField statField, int value, int digits);

    abstract void showEmpty();

    abstract void setIndex(int level);

    abstract void setMessage(String message);

    abstract void setButtons(boolean visible, boolean visible2);

    /**
     * Both this and setVisible take a boxed Boolean, so null is a possible argument.
     */
    abstract void setEnabled(Boolean visible);

    abstract void setVisible(Boolean visible);

    abstract void setSlot(int slot);

    abstract void showDialog(androidx.fragment.app.DialogFragment fragment);

    abstract void setColors(int bgColor, int textColor, int lineColor);

    abstract void setLevelView(int level);

    abstract void setLimitState(LimitLevel state);

    abstract void showElementPower(SlotType slot, String name);

    /**
     * Takes DamageCalculator.TargetStatus, the hp, attack or cure selector whose values
     * DamageCalculator.Companion computes.
     */
    abstract void showStatus(TargetStatus status, int level);

    abstract void setHint(String hint);

    abstract void showCharacter(BattleSkill skill, boolean selected, LimitLevel limitLevel);

    abstract void showCount(String label, int level);

    abstract void showCost(SlotType slotType, Long cost);

    /**
     * Raw Map, so key and value types are unchecked; setItems and showList likewise take raw
     * collections.
     */
    abstract void showMap(Map skills, boolean isAuto);

    abstract void showConfirm();

    abstract void showMemberState(SolvavikInfo char_skill, boolean isMainSlot);

    abstract void showSkill2(MonsterData skill);

    abstract void clearItems();

    abstract void showList(ArrayList members, LimitLevel sParam);

    abstract void showMember(SolvavikInfo charSkill);

    /**
     * Fully qualified because PartyMonster is not imported here; it is the same type BattleScreen
     * returns from its getters.
     */
    abstract com.teltatec.damage2.PartyMonster getPartyMonster();
}
