package com.teltatec.damage2.enemy;

import android.content.Context;

import com.teltatec.damage2.fragment.dialog_spinner.SimpleDialogSpinnerAdapter;

import java.util.List;

/**
 * Party skills for the party-skill spinner, one text row each.
 */
public class PtSkillSelectAdapter extends SimpleDialogSpinnerAdapter {

    public PtSkillSelectAdapter(Context context, List list) {
        super(context, list);
    }
}
