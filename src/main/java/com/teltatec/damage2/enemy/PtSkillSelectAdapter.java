package com.teltatec.damage2.enemy;

import android.content.Context;

import com.teltatec.damage2.fragment.dialog_spinner.SimpleDialogSpinnerAdapter;

import java.util.List;

import app.skill3.SkillItem;

/**
 * Party skills for the party-skill spinner, one text row each.
 */
public class PtSkillSelectAdapter extends SimpleDialogSpinnerAdapter {

    public PtSkillSelectAdapter(Context context, List list) {
        super(context, list);
    }

    /**
     * A party skill shows its text with the slot tag; the placeholder's is empty.
     */
    @Override
    public String getItemText(Object item) {
        return item instanceof SkillItem ? ((SkillItem) item).getLabel() : super.getItemText(item);
    }
}
