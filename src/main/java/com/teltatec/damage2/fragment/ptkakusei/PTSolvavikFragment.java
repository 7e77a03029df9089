/*
 * Hosts the solvavik grid and drives its adapter. updateMonsters clears the adapter and passes
 * each presenter's current monster to addMobEffects. When a presenter is not ready it also passes
 * getCurrentMob with site true, so only special-skill entries are added for that one. It then
 * rebuilds with the mode from the radio buttons and the badge from MainActivity. A mode click only
 * rebuilds from tallies already gathered, and both paths then flush MonsterEvents.dispatcher. The
 * adapter exists only after onActivityCreated, so calls made earlier do nothing through the null
 * checks.
 */
package com.teltatec.damage2.fragment.ptkakusei;

import app.badge.Badge;

import party.presenter.PartyPresenterContract;

import presenter.MonsterPresenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.SolvavikCountCache;
import com.teltatec.damage2.MainActivity;
import com.teltatec.damage2.MonsterEvents;
import com.teltatec.damage2.MyApp;
import com.teltatec.damage2.PartyMonster;
import com.teltatec.damage2.R;

import java.util.List;
import java.util.Objects;

/**
 * Shows how many of each solvavik the party has, as a five-column grid. Two radio buttons switch
 * between the current forms and the forms before transformation.
 */
public final class PTSolvavikFragment extends Fragment {
    /**
     * Selects which adapter maps rebuild and getCountOf read.
     */
    public enum SolvavikMode {
        now,
        beforeTransForm
    }
    public static final Companion companion = new Companion();
    private PTSolvavikAdapter adapter;
    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.nowPtSolvavikModeButton)
    public RadioButton nowPtSolvavikModeButton;
    @BindView(R.id.allBeforeTransFormPtSolvavikModeButton)
    public RadioButton allBeforeTransFormPtSolvavikModeButton;
    private Unbinder unbinder;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Five columns, matching the fifth-of-height cell size set in the adapter, so the grid
        // shows five by five cells.
        getList().setLayoutManager(new GridLayoutManager(getContext(), 5));
        getList().setHasFixedSize(true);
        adapter = new PTSolvavikAdapter(getContext());
        getList().setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pt_solvavik, container, false);
        if (view != null) {
            unbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the adapter triggers its onDetachedFromRecyclerView, which clears its tallies,
        // before the views are unbound.
        getList().setAdapter(null);
        super.onDestroyView();
        Unbinder unbinder = this.unbinder;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Arguments pass through by position: skipInvisible becomes the adapter's lsOnly and lsOnly
     * becomes its info.
     */
    public final void updateMonsters(List monsterPresenterList, boolean skipInvisible, boolean lsOnly, Badge badge) {
        clearAdapter();
        SolvavikCountCache params = MyApp.getInstance(getContext()).appInitializer;
        for (MonsterPresenter presenter : (List<MonsterPresenter>) monsterPresenterList) {
            PartyMonster current = presenter.getCurrent();
            // Throws if appInitializer is null, but only once there is at least one presenter.
            Objects.requireNonNull(params);
            addMob(current, false, skipInvisible, lsOnly, badge, params);
            // When the presenter is not ready, both its current and current-mob monsters are
            // added, so their counts sum.
            if (!presenter.isReady()) {
                addMob(presenter.getCurrentMob(), true, skipInvisible, lsOnly, badge, params);
            }
        }

        refreshAdapter();
        MonsterEvents.dispatcher.flush();
    }

    private final void addMob(PartyMonster mob, boolean isSub, boolean skipInvisible, boolean lsOnly, Badge badge, SolvavikCountCache params) {
        if (adapter != null) adapter.addMobEffects(mob, isSub, skipInvisible, lsOnly, badge, params);
    }

    private final void refreshAdapter() {
        FragmentActivity activity = getActivity();
        Badge badge = null;
        // Outside MainActivity, or with no ptState, the badge stays null and rebuild adds no badge
        // entries.
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;

        if (mainActivity != null) {
            PartyPresenterContract ptState = mainActivity.ptState;
            if (ptState != null) badge = ptState.getCurrentBadge();
        }

        if (adapter != null) adapter.rebuild(getMode(), badge);
    }

    public final int countOf(SolvavikInfo solvavik, SolvavikMode modeOverride) {
        // With views unbound, the null button returns 0 instead of reaching getMode, which would
        // dereference it.
        if (modeOverride == null && getNowModeButton() == null) return 0;
        SolvavikMode mode = modeOverride == null ? getMode() : modeOverride;
        return adapter != null ? adapter.getCountOf(solvavik, mode) : 0;
    }

    private final void clearAdapter() {
        if (adapter != null) adapter.clearAll();
    }

    public final SolvavikMode getMode() {
        // Needs bound views; any state other than the now button being checked means before mode.
        if (getNowModeButton().isChecked()) {
            return SolvavikMode.now;
        }
        return SolvavikMode.beforeTransForm;
    }

    public final RecyclerView getList() {
        return list;
    }

    public final RadioButton getNowModeButton() {
        return nowPtSolvavikModeButton;
    }

    @OnClick({R.id.nowPtSolvavikModeButton, R.id.allBeforeTransFormPtSolvavikModeButton})
    public final void onModeChanged(RadioButton button) {
        // Rebuilds only for the button that ended up checked.
        if (button.isChecked()) {
            refreshAdapter();
            MonsterEvents.dispatcher.flush();
        }
    }

    public static final class Companion {
        private Companion() {}

        public final PTSolvavikFragment newInstance() {
            // Attaches an empty arguments bundle; nothing is read from it.
            PTSolvavikFragment fragment = new PTSolvavikFragment();
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
