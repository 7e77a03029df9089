package com.teltatec.damage2.enemy;

import android.content.Context;

import com.teltatec.damage2.fragment.dialog_spinner.SimpleDialogSpinnerAdapter;

import java.util.List;

import app.damage.DungeonBattleEntry;

/**
 * Enemies of the chosen difficulty for the enemy spinner; each row shows the enemy's title
 * ("BOSS", "12F" or its name).
 */
public class EnemySelectAdapter extends SimpleDialogSpinnerAdapter {

    public EnemySelectAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public String getItemText(Object item) {
        return item instanceof DungeonBattleEntry ? ((DungeonBattleEntry) item).getTitle() : super.getItemText(item);
    }
}
