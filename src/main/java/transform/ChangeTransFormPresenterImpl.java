/*
 * Builds the list of forms for the transform change dialog and switches the monster to the chosen
 * form on finish. attachView has to come before loadData, and loadData before onFinish: loadData
 * creates no adapter when no view is attached or the current monster has no transform, and
 * onFinish then does nothing.
 */
package transform;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.charlist.CharItem;
import app.charlist.CharListAdapter;
import app.charlist.TransFormCharInfo;
import app.selrelor.BattleScreen;

import com.teltatec.damage2.MonsterData;
import com.teltatec.damage2.PartyMonster;

import presenter.MonsterPresenter;

/**
 * Shows every form of the current monster's transform, the current form selected. Finish switches
 * the monster to the selected form; picking the current form changes nothing.
 */
public final class ChangeTransFormPresenterImpl implements ChangeTransFormPresenter {
    private final BattleScreen screen;
    private WeakReference<ChangeTransFormView> viewRef;
    private CharListAdapter adapter;

    public ChangeTransFormPresenterImpl(BattleScreen screen) {
        this.screen = screen;
    }

    @Override
    public void attachView(ChangeTransFormView view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void loadData(Context context) {
        // viewRef is null until attachView is called, and the weak reference can be cleared once
        // the dialog is gone.
        ChangeTransFormView view = viewRef != null ? viewRef.get() : null;
        PartyMonster mob = screen.getCurrent();
        TransFormCharInfo info = mob.getTransform();
        if (view == null || info == null) {
            return;
        }
        List<CharItem> items = new ArrayList<>();
        for (Object no : info.getTransFormNoList()) {
            // Each form's elements come from its own row of the monster table.
            MonsterData data = new MonsterData();
            data.load(context, String.valueOf(no), 1, 0, 0, 0, -1);
            items.add(new CharItem(String.valueOf(no), data.getElements()));
        }
        // A null index falls back to the first form, so the list still opens with one entry
        // selected.
        Integer current = mob.getTransformIndex();
        adapter = new CharListAdapter(context, current != null ? current : 0, items);
        view.showAdapter(adapter);
    }

    @Override
    public void onFinish() {
        // Without an adapter or with an empty form list there is no selection to switch to.
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        // Only a screen that is also a MonsterPresenter can switch forms; any other screen ignores
        // finish.
        if (screen instanceof MonsterPresenter) {
            ((MonsterPresenter) screen).transformTo(adapter.getSelected());
        }
    }
}
