/*
 * Callbacks a selection presenter makes to its screen, plus bindModel, through which the screen
 * receives the model it should call.
 */
package app.selection2;

import com.teltatec.damage2.BattleSkill;

import app.monster.LimitLevel;

import java.util.ArrayList;
import java.util.List;

public interface SelectionView {
    void bindModel(SelectionModel model);

    void onCleared();

    void onItemSelectionChanged(int position, BattleSkill senzai, boolean selected, LimitLevel lvState);

    void onItemsLoaded(ArrayList senzaiList, List selectedItems, LimitLevel lvState);
}
