/*
 * Shows a row of eight slots plus a main button that together summarise a list of BattleSkill
 * entries, and lets the user open a selection dialog to change them. Clicking the main button
 * opens MainSenzaiSelectDialog for the parent's PartyMonster, with this fragment as its listener.
 * The chosen list comes back through onSenzaiSelected and is handed to the parent fragment's
 * SelectionSource.setItems. Drawing is driven through the SelectionView callbacks: onItemsLoaded
 * clears and redraws every slot, and onItemSelectionChanged redraws one. Each slot's width comes
 * from the layout weight and aspect ratio given to its AspectView, based on the entry's kind.
 */
package com.teltatec.damage2.monster.senzai_view;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltatec.damage2.R;

import app.monster.LimitLevel;
import app.selection2.SelectionModel;
import app.selection2.SelectionSource;
import app.selection2.SelectionView;

import com.teltatec.damage2.AspectView;
import com.teltatec.damage2.BattleSkill;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.PartyMonster;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on a parent fragment that implements SelectionSource; without one, the main button and
 * onSenzaiSelected do nothing.
 */
public final class MainSenzaiFragment extends Fragment implements SelectionView, MainSenzaiSelectDialog.SenzaiSelectionListener {
    public static final Companion Companion = new Companion(null);

    /**
     * Eight AspectView containers, each paired by index with the image of the same number.
     * getAspectViews and getImageViews return both sets in slot order, 1 to 8.
     */
    @BindView(R.id.aspect_view_1)
    public AspectView aspectView1;

    @BindView(R.id.aspect_view_2)
    public AspectView aspectView2;

    @BindView(R.id.aspect_view_3)
    public AspectView aspectView3;

    @BindView(R.id.aspect_view_4)
    public AspectView aspectView4;

    @BindView(R.id.aspect_view_5)
    public AspectView aspectView5;

    @BindView(R.id.aspect_view_6)
    public AspectView aspectView6;

    @BindView(R.id.aspect_view_7)
    public AspectView aspectView7;

    @BindView(R.id.aspect_view_8)
    public AspectView aspectView8;

    @BindView(R.id.image_1)
    public CacheImageView image1;

    @BindView(R.id.image_2)
    public CacheImageView image2;

    @BindView(R.id.image_3)
    public CacheImageView image3;

    @BindView(R.id.image_4)
    public CacheImageView image4;

    @BindView(R.id.image_5)
    public CacheImageView image5;

    @BindView(R.id.image_6)
    public CacheImageView image6;

    @BindView(R.id.image_7)
    public CacheImageView image7;

    @BindView(R.id.image_8)
    public CacheImageView image8;

    @BindView(R.id.main_button)
    public Button mainButton;
    /**
     * Shown on the main button while no entries are loaded; onItemsLoaded removes it when the list
     * has at least one entry.
     */
    private final String emptyLabel = "潜在覚醒選択";
    /**
     * Assigned through bindModel or setPresenter, which rejects null.
     */
    public SelectionModel presenter;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Looked up on every call rather than cached, so it always reflects the current parent; a
     * parent that does not implement SelectionSource yields null.
     */
    private final SelectionSource getParentListener() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof SelectionSource) return (SelectionSource) parentFragment;
        return null;
    }

    /**
     * Redraws slot i, which must be 0 to 7 because it indexes the eight-element slot arrays
     * directly. For the icon variant, blocking-type entries pass z to selectIconRes and every
     * other entry passes true. The new LinearLayout.LayoutParams keep the old width and height and
     * replace only the weight, which takes effect because the slot sits in a LinearLayout.
     */
    private final void updateSlot(int i, BattleSkill battleSkill, boolean z) {
        CacheImageView cacheImageView = getImageViews()[i];
        AspectView aspectView = getAspectViews()[i];
        cacheImageView.setImageResource(battleSkill.selectIconRes(!battleSkill.isBlockingType() || z));
        ViewGroup.LayoutParams layoutParams = aspectView.getLayoutParams();
        if (battleSkill.getKind() > 1) {
            // Wider entries get a proportionally larger weight and aspect ratio
            float kind = battleSkill.getKind() + ((battleSkill.getKind() - 1) * 0.5f);
            aspectView.setLayoutParams(new LinearLayout.LayoutParams(layoutParams.width, layoutParams.height, MainSenzaiSelectDialog.companion.getScaleFactor() * kind));
            aspectView.setAspectRatio(kind, 1.0f);
            // Returns early so the square, base-weight reset below does not overwrite the wide
            // layout.
            return;
        }

        // Entries of kind 1 or less get the base weight and a square ratio, which also undoes any
        // widening from an earlier entry in this slot.
        aspectView.setLayoutParams(new LinearLayout.LayoutParams(layoutParams.width, layoutParams.height, MainSenzaiSelectDialog.companion.getScaleFactor()));
        aspectView.setAspectRatio(1.0f, 1.0f);
    }

    /**
     * Throws UninitializedPropertyAccessException while the view is unbound; the other slot, image
     * and button getters work the same way.
     */
    public final AspectView getAspectView1() {
        AspectView aspectView = this.aspectView1;
        if (aspectView != null) return aspectView;
        Intrinsics.throwUninitializedPropertyAccessException("aspectView1");
        throw null;
    }

    public final AspectView getAspectView2() {
        AspectView aspectView = this.aspectView2;
        if (aspectView != null) return aspectView;
        Intrinsics.throwUninitializedPropertyAccessException("aspectView2");
        throw null;
    }

    public final AspectView getAspectView3() {
        AspectView aspectView = this.aspectView3;
        if (aspectView != null) return aspectView;
        Intrinsics.throwUninitializedPropertyAccessException("aspectView3");
        throw null;
    }

    public final AspectView getAspectView4() {
        AspectView aspectView = this.aspectView4;
        if (aspectView != null) return aspectView;
        Intrinsics.throwUninitializedPropertyAccessException("aspectView4");
        throw null;
    }

    public final AspectView getAspectView5() {
        AspectView aspectView = this.aspectView5;
        if (aspectView != null) return aspectView;
        Intrinsics.throwUninitializedPropertyAccessException("aspectView5");
        throw null;
    }

    public final AspectView getAspectView6() {
        AspectView aspectView = this.aspectView6;
        if (aspectView != null) return aspectView;
        Intrinsics.throwUninitializedPropertyAccessException("aspectView6");
        throw null;
    }

    public final AspectView getAspectView7() {
        AspectView aspectView = this.aspectView7;
        if (aspectView != null) return aspectView;
        Intrinsics.throwUninitializedPropertyAccessException("aspectView7");
        throw null;
    }

    public final AspectView getAspectView8() {
        AspectView aspectView = this.aspectView8;
        if (aspectView != null) return aspectView;
        Intrinsics.throwUninitializedPropertyAccessException("aspectView8");
        throw null;
    }

    /**
     * Builds a fresh array on each call, so a single unbound slot makes the whole call throw.
     */
    public final AspectView[] getAspectViews() {
        return new AspectView[]{getAspectView1(), getAspectView2(), getAspectView3(), getAspectView4(), getAspectView5(), getAspectView6(), getAspectView7(), getAspectView8()};
    }

    public final CacheImageView getImage1() {
        CacheImageView cacheImageView = this.image1;
        if (cacheImageView != null) return cacheImageView;
        Intrinsics.throwUninitializedPropertyAccessException("image1");
        throw null;
    }

    public final CacheImageView getImage2() {
        CacheImageView cacheImageView = this.image2;
        if (cacheImageView != null) return cacheImageView;
        Intrinsics.throwUninitializedPropertyAccessException("image2");
        throw null;
    }

    public final CacheImageView getImage3() {
        CacheImageView cacheImageView = this.image3;
        if (cacheImageView != null) return cacheImageView;
        Intrinsics.throwUninitializedPropertyAccessException("image3");
        throw null;
    }

    public final CacheImageView getImage4() {
        CacheImageView cacheImageView = this.image4;
        if (cacheImageView != null) return cacheImageView;
        Intrinsics.throwUninitializedPropertyAccessException("image4");
        throw null;
    }

    public final CacheImageView getImage5() {
        CacheImageView cacheImageView = this.image5;
        if (cacheImageView != null) return cacheImageView;
        Intrinsics.throwUninitializedPropertyAccessException("image5");
        throw null;
    }

    public final CacheImageView getImage6() {
        CacheImageView cacheImageView = this.image6;
        if (cacheImageView != null) return cacheImageView;
        Intrinsics.throwUninitializedPropertyAccessException("image6");
        throw null;
    }

    public final CacheImageView getImage7() {
        CacheImageView cacheImageView = this.image7;
        if (cacheImageView != null) return cacheImageView;
        Intrinsics.throwUninitializedPropertyAccessException("image7");
        throw null;
    }

    public final CacheImageView getImage8() {
        CacheImageView cacheImageView = this.image8;
        if (cacheImageView != null) return cacheImageView;
        Intrinsics.throwUninitializedPropertyAccessException("image8");
        throw null;
    }

    public final CacheImageView[] getImageViews() {
        return new CacheImageView[]{getImage1(), getImage2(), getImage3(), getImage4(), getImage5(), getImage6(), getImage7(), getImage8()};
    }

    public final Button getMainButton() {
        Button button = this.mainButton;
        if (button != null) return button;
        Intrinsics.throwUninitializedPropertyAccessException("mainButton");
        throw null;
    }

    public final void setPresenter(SelectionModel selectionModel) {
        Intrinsics.checkNotNullParameter(selectionModel, "<set-?>");
        this.presenter = selectionModel;
    }

    /**
     * Images, the label, slot weights and aspect ratios are reset.
     */
    @Override
    public void onCleared() {
        // image1 stands in for the whole binding. When it is null, before onCreateView or after
        // unbind, nothing is touched, since the getters used below would throw.
        if (this.image1 == null) return;
        CacheImageView[] imageViews = getImageViews();
        for (CacheImageView cacheImageView : imageViews) cacheImageView.setImageBitmap(null);
        for (AspectView aspectView : getAspectViews()) {
            ViewGroup.LayoutParams layoutParams = aspectView.getLayoutParams();
            // Rebuilding the params restores the base weight that updateSlot may have raised for a
            // wide entry.
            aspectView.setLayoutParams(new LinearLayout.LayoutParams(layoutParams.width, layoutParams.height, MainSenzaiSelectDialog.companion.getScaleFactor()));
            aspectView.setAspectRatio(1.0f, 1.0f);
        }
        getMainButton().setText(this.emptyLabel);
    }

    /**
     * Called by MainSenzaiSelectDialog with the chosen list. The fragment does not redraw here; it
     * passes the list to the parent SelectionSource, and ignores it when there is no such parent.
     */
    @Override
    public void onSenzaiSelected(ArrayList list) {
        Intrinsics.checkNotNullParameter(list, "senzaiList");
        SelectionSource parentListener = getParentListener();
        if (parentListener == null) return;
        parentListener.setItems(list);
    }

    @Override
    public void bindModel(SelectionModel selectionModel) {
        Intrinsics.checkNotNullParameter(selectionModel, "presenter");
        setPresenter(selectionModel);
    }

    /**
     * Redraws only the slot at position, using z as the enabled flag that updateSlot applies to
     * blocking-type entries.
     */
    @Override
    public void onItemSelectionChanged(int position, BattleSkill senzai, boolean z, LimitLevel acquiredObject) {
        Intrinsics.checkNotNullParameter(senzai, "senzai");
        Intrinsics.checkNotNullParameter(acquiredObject, "lvState");
        updateSlot(position, senzai, z);
    }

    /**
     * Clearing first resets every slot, so slots beyond the new list stay blank and any widened
     * slot from an earlier list returns to base weight. An empty list keeps the empty label;
     * otherwise the label is removed and entry i is drawn in slot i. An entry is drawn enabled
     * when list2 contains it, compared with equals. Example: three entries where only the second
     * is in list2 draw slots 0 and 2 with false, slot 1 with true, and leave slots 3 to 7 empty.
     * With eight slots, the list must hold at most eight entries.
     */
    @Override
    public void onItemsLoaded(ArrayList list, List list2, LimitLevel acquiredObject) {
        Intrinsics.checkNotNullParameter(list, "senzaiList");
        Intrinsics.checkNotNullParameter(list2, "enableSenzaiList");
        Intrinsics.checkNotNullParameter(acquiredObject, "lvState");
        onCleared();
        if (list.isEmpty()) return;

        getMainButton().setText((CharSequence) null);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object obj = list.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            BattleSkill senzai = (BattleSkill) obj;
            updateSlot(i, senzai, list2.contains(senzai));
        }
    }

    /**
     * Opens the selection dialog only when there is a context, a SelectionSource parent and a
     * non-null PartyMonster whose reset flag is false; in every other case the click is ignored.
     * The dialog is shown on the child fragment manager with this fragment as the listener that
     * later receives onSenzaiSelected.
     */
    @OnClick(R.id.main_button)
    public final void onClickMainButton() {
        Context context = getContext();
        if (context == null) return;
        SelectionSource parentListener = getParentListener();
        PartyMonster adapter;
        if (parentListener == null || (adapter = parentListener.getPartyMonster()) == null || adapter.reset) {
            return;
        }
        MainSenzaiSelectDialog.companion.newInstance(context, adapter, this).show(getChildFragmentManager(), (String) null);
    }

    /**
     * Inflates without attaching to the container, as fragments must, then binds the slot views
     * and the main button's click handler.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_main_senzai, container, false);
        if (view != null) {
            this.unbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    /**
     * After unbind, image1 is null again, so later onCleared calls return without touching any
     * view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Unbinder unbinder = this.unbinder;
        if (unbinder == null) return;
        unbinder.unbind();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The fragment carries no arguments; an empty bundle is attached.
         */
        public final MainSenzaiFragment create() {
            MainSenzaiFragment mainSenzaiFragment = new MainSenzaiFragment();
            mainSenzaiFragment.setArguments(new Bundle());
            return mainSenzaiFragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
