/*
 * Operations a selection screen calls on its model: loading or clearing items and changing which
 * items are selected.
 */
package app.selection2;

import com.teltatec.damage2.BattleSkill;

import app.monster.LimitLevel;

import java.util.ArrayList;

public interface SelectionModel {
    void clearItems();

    void clearSelection(LimitLevel lvState);

    void loadItems(ArrayList senzaiList, LimitLevel lvState);

    void setItemSelected(BattleSkill senzai, boolean selected, LimitLevel lvState);
}
