/*
 * Lets the user choose BattleSkill entries for a PartyMonster from a grid of 51 buttons and places
 * each choice into one of eight slot views, then returns the chosen list through
 * SenzaiSelectionListener. Companion.newInstance sets the starting selection, the unit cap and the
 * allowed kill targets. onCreateDialog inflates and binds the views. onActivityCreated then greys
 * out or enables each button based on the monster's state and replays the starting selection.
 * addSenzai is the single path that fills slots, and both the clear action and the remove-one
 * action rebuild the slots through it, so selectedSenzai and selectedCount always match what the
 * slots show.
 */
package com.teltatec.damage2.monster.senzai_view;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltatec.damage2.AspectView;
import com.teltatec.damage2.BattleSkill;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.MyApp;
import com.teltatec.damage2.PartyMonster;
import com.teltatec.damage2.R;

import app.common.ExtensionsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.monster.God;
import app.monster.LimitLevel;

public final class MainSenzaiSelectDialog extends DialogFragment {
    public static final Companion companion = new Companion(null);
    /**
     * Base layout weight of a one-unit slot. Wider skills multiply it, and onClickClear puts every
     * slot back to exactly this value.
     */
    private static final float scaleFactor = 2.0f;
    @BindViews({R.id.selectedSenzaiAspect1, R.id.selectedSenzaiAspect2, R.id.selectedSenzaiAspect3, R.id.selectedSenzaiAspect4, R.id.selectedSenzaiAspect5, R.id.selectedSenzaiAspect6, R.id.selectedSenzaiAspect7, R.id.selectedSenzaiAspect8})
    public List<AspectView> aspectViews;
    /**
     * Kill targets gathered from the monster's type effects in newInstance. A special skill that
     * reports isBasicKiller is enabled only when its code is found in this list.
     */
    private final List availableSenzai = new ArrayList();
    /**
     * Starting selection copied from the monster's members. It is replayed through addSenzai at
     * the end of onActivityCreated, so any entry that would exceed maxCount is dropped at that
     * point without notice.
     */
    private final ArrayList initialSenzai = new ArrayList();
    @BindViews({R.id.selectedSenzaiImage1, R.id.selectedSenzaiImage2, R.id.selectedSenzaiImage3, R.id.selectedSenzaiImage4, R.id.selectedSenzaiImage5, R.id.selectedSenzaiImage6, R.id.selectedSenzaiImage7, R.id.selectedSenzaiImage8})
    public List<CacheImageView> imageViews;
    @BindViews({R.id.selectedSenzaiLabel1, R.id.selectedSenzaiLabel2, R.id.selectedSenzaiLabel3, R.id.selectedSenzaiLabel4, R.id.selectedSenzaiLabel5, R.id.selectedSenzaiLabel6, R.id.selectedSenzaiLabel7, R.id.selectedSenzaiLabel8})
    public List<TextView> labels;
    /**
     * Weak reference, so the dialog does not keep the listener alive. If the referent is gone,
     * onActivityCreated dismisses the dialog and the positive button skips the callback.
     */
    private WeakReference listener;
    /**
     * Cap on the summed getKind() units, not on the number of skills. newInstance raises it from 6
     * to 8 in single-element mode, which matches the eight slot views.
     */
    private int maxCount = 6;
    public PartyMonster mob;
    @BindViews({R.id.senzaiButton1, R.id.senzaiButton2, R.id.senzaiButton3, R.id.senzaiButton4, R.id.senzaiButton5, R.id.senzaiButton6, R.id.senzaiButton7, R.id.senzaiButton8, R.id.senzaiButton9, R.id.senzaiButton10, R.id.senzaiButton11, R.id.senzaiButton12, R.id.senzaiButton13, R.id.senzaiButton14, R.id.senzaiButton15, R.id.senzaiButton16, R.id.senzaiButton17, R.id.senzaiButton18, R.id.senzaiButton19, R.id.senzaiButton20, R.id.senzaiButton21, R.id.senzaiButton22, R.id.senzaiButton23, R.id.senzaiButton24, R.id.senzaiButton25, R.id.senzaiButton26, R.id.senzaiButton27, R.id.senzaiButton28, R.id.senzaiButton29, R.id.senzaiButton30, R.id.senzaiButton31, R.id.senzaiButton32, R.id.senzaiButton33, R.id.senzaiButton34, R.id.senzaiButton35, R.id.senzaiButton36, R.id.senzaiButton37, R.id.senzaiButton38, R.id.senzaiButton39, R.id.senzaiButton40, R.id.senzaiButton41, R.id.senzaiButton42, R.id.senzaiButton43, R.id.senzaiButton44, R.id.senzaiButton45, R.id.senzaiButton46, R.id.senzaiButton47, R.id.senzaiButton48, R.id.senzaiButton49, R.id.senzaiButton50, R.id.senzaiButton51})
    public List<CacheImageView> senzaiButtons;
    @BindView(R.id.senzaiTapAddDescImage)
    public CacheImageView senzaiTapAddDescImage;
    /**
     * Chosen skills in slot order: entry i is drawn in imageViews and aspectViews at index i.
     */
    private final ArrayList selectedSenzai = new ArrayList();
    /**
     * Sum of getKind() over selectedSenzai, and also the index of the first label still visible.
     * For example, skills of kind 2 and 1 give 3 while the list size is 2.
     */
    private int selectedCount;
    @BindView(R.id.titleText)
    public TextView titleText;
    /**
     * Set in onCreateDialog and released in onDestroyView.
     */
    private Unbinder unbinder;

    public static final float getScaleFactor() {
        return scaleFactor;
    }

    public static final class Companion {
        private Companion() {
        }

        public final float getScaleFactor() {
            return MainSenzaiSelectDialog.getScaleFactor();
        }

        /**
         * Each argument is null-checked and throws before any dialog is built. Setting the dialog
         * non-cancelable means only its own buttons can close it.
         */
        public final MainSenzaiSelectDialog newInstance(Context context, PartyMonster partyMonster, SenzaiSelectionListener senzaiSelectionListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(partyMonster, "mob");
            Intrinsics.checkNotNullParameter(senzaiSelectionListener, "listener");
            MainSenzaiSelectDialog mainSenzaiSelectDialog = new MainSenzaiSelectDialog();
            mainSenzaiSelectDialog.setListener(ExtensionsKt.weakReferenceOf(senzaiSelectionListener));
            mainSenzaiSelectDialog.setCancelable(false);
            // addAll puts the member references into this dialog's own list, so adding to or
            // removing from initialSenzai leaves the members list unchanged.
            mainSenzaiSelectDialog.getInitialSenzai().addAll(partyMonster.members);
            mainSenzaiSelectDialog.setMob(partyMonster);
            if (partyMonster.isSingleElementMode()) {
                mainSenzaiSelectDialog.setMaxCount(8);
            }
            // Every God in the type-effect list contributes its kill targets. A God with null
            // targets is skipped, and duplicate targets are kept.
            for (God killTargets : (List<God>) partyMonster.getTypeEffectList(MyApp.getInstance(context).appInitializer)) {
                List killTargets2 = killTargets.getKillTargets();
                if (killTargets2 != null) {
                    mainSenzaiSelectDialog.getAvailableSenzai().addAll(killTargets2);
                }
            }
            // The argument bundle is empty; all dialog state is carried in the fields set above.
            mainSenzaiSelectDialog.setArguments(new Bundle());
            return mainSenzaiSelectDialog;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Reads the tapped button's tag, which onActivityCreated may have rewritten to a limit
     * variant's code, and adds the matching skill. A non-numeric tag or an unknown code does
     * nothing.
     */
    private static final void onSenzaiButtonClick(MainSenzaiSelectDialog mainSenzaiSelectDialog, View view) {
        Intrinsics.checkNotNullParameter(mainSenzaiSelectDialog, "this$0");
        Integer intOrNull = StringsKt.toIntOrNull(view.getTag().toString());
        if (intOrNull != null) {
            BattleSkill fromCode = BattleSkill.companion.findByCode(intOrNull.intValue());
            if (fromCode != null) {
                mainSenzaiSelectDialog.addSenzai(fromCode);
            }
        }
    }

    /**
     * A skill is accepted only if its units fit: with selectedCount 5 and maxCount 6, a kind-2
     * skill is ignored without any message. An accepted skill takes the next free image slot (the
     * current list size) and hides getKind() labels starting at selectedCount.
     */
    public final void addSenzai(BattleSkill battleSkill) {
        Intrinsics.checkNotNullParameter(battleSkill, "senzai");
        if (this.selectedCount + battleSkill.getKind() <= this.maxCount) {
            int size = this.selectedSenzai.size();
            ((CacheImageView) getImageViews().get(size)).setImageResource(battleSkill.selectIconRes(true));
            AspectView aspectView = (AspectView) getAspectViews().get(size);
            ViewGroup.LayoutParams layoutParams = aspectView.getLayoutParams();
            if (battleSkill.getKind() > 1) {
                // The width factor grows by 1.5 for each extra unit. Kind 2 gives 2 + 0.5 = 2.5,
                // so the weight is 2.0 × 2.5 = 5.0 and the ratio is 2.5:1. Kind 3 gives 4.0 and a
                // weight of 8.0.
                float kind = ((float) battleSkill.getKind()) + (((float) (battleSkill.getKind() - 1)) * 0.5f);
                aspectView.setLayoutParams(new LinearLayout.LayoutParams(layoutParams.width, layoutParams.height, scaleFactor * kind));
                aspectView.setAspectRatio(kind, 1.0f);
            } else {
                // A kind-1 skill gets the base weight of 2.0 and a square ratio.
                aspectView.setLayoutParams(new LinearLayout.LayoutParams(layoutParams.width, layoutParams.height, scaleFactor));
                aspectView.setAspectRatio(1.0f, 1.0f);
            }
            List labels2 = getLabels();
            int kind2 = battleSkill.getKind();
            // Labels count units, not slots. A kind-2 skill added at selectedCount 1 hides labels
            // 1 and 2, so the visible labels always begin at the new selectedCount.
            for (int i = 0; i < kind2; i++) {
                ((TextView) labels2.get(this.selectedCount + i)).setVisibility(View.GONE);
            }
            // The list and the count are updated only after the views, and only on the accepted
            // path, so a rejected skill changes nothing.
            this.selectedSenzai.add(battleSkill);
            this.selectedCount += battleSkill.getKind();
        }
    }

    /**
     * Each bound-view getter throws an uninitialized-property exception before binding has run or
     * after unbind has cleared the field. The trailing return null is never reached.
     */
    public final List getAspectViews() {
        List list = this.aspectViews;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("aspectViews");
        return null;
    }

    public final ArrayList getInitialSenzai() {
        return this.initialSenzai;
    }

    public final List getAvailableSenzai() {
        return this.availableSenzai;
    }

    public final List getImageViews() {
        List list = this.imageViews;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageViews");
        return null;
    }

    public final List getLabels() {
        List list = this.labels;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("labels");
        return null;
    }

    public final PartyMonster getMob() {
        PartyMonster partyMonster = this.mob;
        if (partyMonster != null) {
            return partyMonster;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mob");
        return null;
    }

    public final List getSenzaiButtons() {
        List list = this.senzaiButtons;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("senzaiButtons");
        return null;
    }

    public final CacheImageView getSenzaiTapAddDescImage() {
        CacheImageView cacheImageView = this.senzaiTapAddDescImage;
        if (cacheImageView != null) {
            return cacheImageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("senzaiTapAddDescImage");
        return null;
    }

    public final TextView getTitleText() {
        TextView textView = this.titleText;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("titleText");
        return null;
    }

    public final void setListener(WeakReference weakReference) {
        this.listener = weakReference;
    }

    public final void setMob(PartyMonster partyMonster) {
        Intrinsics.checkNotNullParameter(partyMonster, "<set-?>");
        this.mob = partyMonster;
    }

    public final void setMaxCount(int i) {
        this.maxCount = i;
    }

    /**
     * Runs after onCreateDialog has bound the views. With no live listener there is nobody to
     * receive the result, so the dialog dismisses at once and skips all setup.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        WeakReference weakReference = this.listener;
        if ((weakReference != null ? (SenzaiSelectionListener) weakReference.get() : null) == null) {
            dismiss();
            return;
        }
        List labels2 = getLabels();
        // When the cap is eight, the last two slots are relabelled to read 7 and 8.
        if (this.maxCount == 8) {
            ((TextView) labels2.get(6)).setText("7");
            ((TextView) labels2.get(7)).setText("8");
        }
        List senzaiButtons2 = getSenzaiButtons();
        LimitLevel limitState = getMob().getLimitState();
        // The numeric tag of each button names a BattleSkill. A button with a missing or
        // non-numeric tag, or with an unknown code, is left without an icon change or a listener.
        int size = senzaiButtons2.size();
        for (int i2 = 0; i2 < size; i2++) {
            CacheImageView cacheImageView = (CacheImageView) senzaiButtons2.get(i2);
            Object tag = cacheImageView.getTag();
            if (tag != null) {
                String tagText = tag.toString();
                if (tagText != null) {
                    Integer intOrNull = StringsKt.toIntOrNull(tagText);
                    if (intOrNull != null) {
                        BattleSkill fromCode = BattleSkill.companion.findByCode(intOrNull.intValue());
                        if (fromCode != null) {
                            // If the monster's limit state has a variant of this skill, the
                            // button's tag is rewritten to the variant's code, so a later tap adds
                            // the variant instead of the base skill.
                            BattleSkill limitVariant = fromCode.getLimitVariant(LimitLevel.normal, limitState);
                            if (limitVariant != null) {
                                cacheImageView.setTag(Integer.valueOf(limitVariant.getCode()));
                                fromCode = limitVariant;
                            }
                            // Special skills are only selectable when the monster meets their requirements
                            boolean enabled = true;
                            // Non-special skills always stay enabled. A special skill is disabled
                            // if any check fails: it is a basic killer missing from
                            // availableSenzai, it has no positive solvavik effect, the monster's
                            // currentLevel is below its limit value, or it is a count-stop-3 skill
                            // while hasSubElementOnly(true) is false.
                            if (fromCode.isSpecialSkill()) {
                                enabled = !fromCode.isBasicKiller() || this.availableSenzai.contains(Integer.valueOf(fromCode.getCode()));
                                SolvavikInfo skillType = fromCode.getSkillType();
                                // Needs at least one matching solvavik. Mask 6 marks both boolean
                                // arguments as defaulted, so the false values written here are not
                                // the ones the callee uses.
                                if (skillType != null && PartyMonster.getEffectValueDefault(getMob(), skillType, false, false, 6, null) <= 0) {
                                    enabled = false;
                                }
                                LimitLevel limitLevel = fromCode.getLimitLevel();
                                if (limitLevel != null) {
                                    int limitValue = limitLevel.getLimitValue();
                                    if (getMob().currentLevel < limitValue) {
                                        enabled = false;
                                    }
                                }
                                if (fromCode.isCountStop3() && !getMob().hasSubElementOnly(true)) {
                                    enabled = false;
                                }
                            }
                            // A disabled button still gets its greyed icon but no click listener
                            // from this code, so tapping it adds nothing.
                            cacheImageView.setImageResource(fromCode.selectIconRes(enabled));
                            if (enabled) {
                                cacheImageView.setOnClickListener(clickedView -> onSenzaiButtonClick(this, clickedView));
                            }
                        }
                    }
                }
            }
        }
        // The starting selection is replayed only after the buttons are set up. Each entry goes
        // through addSenzai, so the cap and the slot layout rules apply to it.
        for (BattleSkill battleSkill2 : (ArrayList<BattleSkill>) this.initialSenzai) {
            Intrinsics.checkNotNull(battleSkill2);
            addSenzai(battleSkill2);
        }
        getTitleText().setText("潜在覚醒編集");
    }

    @OnClick(R.id.cancel_button)
    public final void onClickCancel() {
        dismiss();
    }

    @OnClick(R.id.clear_button)
    public final void onClickClear() {
        // Resets images, labels, aspect view weights and ratios for all eight slots.
        this.selectedSenzai.clear();
        this.selectedCount = 0;
        List list = getImageViews();
        List labels2 = getLabels();
        // The loop runs over the size of imageViews and uses the same index i for labels and
        // aspectViews, so all three lists must have equal length.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ((CacheImageView) list.get(i)).setImageBitmap(null);
            ((TextView) labels2.get(i)).setVisibility(View.VISIBLE);
            AspectView aspectView = (AspectView) getAspectViews().get(i);
            ViewGroup.LayoutParams layoutParams = aspectView.getLayoutParams();
            aspectView.setLayoutParams(new LinearLayout.LayoutParams(layoutParams.width, layoutParams.height, scaleFactor));
            aspectView.setAspectRatio(1.0f, 1.0f);
        }
    }

    @OnClick(R.id.positiveButton)
    public final void onClickPositiveButton() {
        WeakReference weakReference = this.listener;
        if (weakReference != null) {
            SenzaiSelectionListener senzaiSelectionListener = (SenzaiSelectionListener) weakReference.get();
            if (senzaiSelectionListener != null) {
                senzaiSelectionListener.onSenzaiSelected(this.selectedSenzai);
            }
        }
        dismiss();
    }

    @OnClick({R.id.selectedSenzaiImage1, R.id.selectedSenzaiImage2, R.id.selectedSenzaiImage3, R.id.selectedSenzaiImage4, R.id.selectedSenzaiImage5, R.id.selectedSenzaiImage6, R.id.selectedSenzaiImage7, R.id.selectedSenzaiImage8})
    public final void onClickSelectedSenzaiImage(CacheImageView cacheImageView) {
        Intrinsics.checkNotNullParameter(cacheImageView, "view");
        int indexOf = getImageViews().indexOf(cacheImageView);
        if (CollectionsKt.getOrNull(this.selectedSenzai, indexOf) != null) {
            this.selectedSenzai.remove(indexOf);
            // The copy is needed because onClickClear empties selectedSenzai before the re-add
            // loop runs.
            List copyList = CollectionsKt.toList(this.selectedSenzai);
            onClickClear();
            Iterator it = copyList.iterator();
            while (it.hasNext()) {
                addSenzai((BattleSkill) it.next());
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_main_senzai_select, (ViewGroup) null, false);
        if (inflate != null) {
            this.unbinder = ButterKnife.bind(this, inflate);
        }
        getSenzaiTapAddDescImage().setImageResource(R.drawable.main_senzai_select_dialog_get_senzai_tap_add_desc_image);
        Dialog create = new AlertDialog.Builder(getContext()).setCustomTitle((View) null).setView(inflate).create();
        Intrinsics.checkNotNull(create);
        return create;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Unbinder unbinder2 = this.unbinder;
        if (unbinder2 != null) {
            unbinder2.unbind();
        }
    }

    /**
     * Called with the chosen skills in slot order when the positive button is pressed.
     */
    public interface SenzaiSelectionListener {
        void onSenzaiSelected(ArrayList arrayList);
    }
}
