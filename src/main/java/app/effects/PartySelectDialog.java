/*
 * Choice dialog whose only change from its base class is the adapter. populateAdapter builds a
 * PartySelectAdapter from the dialog's items plus the party mode and team given here, so position
 * rows can be bound with them.
 */
package app.effects;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.choice.ChoiceDialogPresenter;

import com.teltatec.damage2.PtMode;
import com.teltatec.damage2.PtTeam;

import java.util.List;

/**
 * Party選択用ダイアログ
 */

public final class PartySelectDialog extends ChoiceDialogPresenter {
    private final PtMode partyMode;
    private final PtTeam partyAbility;


    public PartySelectDialog(
        final String title,
        final List dataList,
        final String tag,
        final PtMode partyMode,
        final PtTeam partyAbc
    ) {
        // super runs before the null checks, so the base class receives the arguments before they
        // are checked.
        super(title, dataList, tag);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(partyMode, "partyMode");
        Intrinsics.checkNotNullParameter(partyAbc, "partyAbc");


        this.partyMode = partyMode;
        this.partyAbility = partyAbc;
    }


    @Override
    protected void populateAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.setAdapter(new PartySelectAdapter(context, getItems(), this.partyMode, this.partyAbility));
    }
}
