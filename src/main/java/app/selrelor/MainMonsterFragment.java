/*
 * Drives the form that shows one party monster: a battle presenter (BattleScreen) pushes titles,
 * stats, element slots, icons and a senzai list into the views, and user input flows back to it.
 * Edits in the four numeric inputs are observed by StatPointWatcher instances that report to
 * onStatChanged, which forwards the plus values to applyStatChange and the level field to setPage.
 * Each programmatic write to those inputs detaches the matching watcher first and reattaches it
 * afterwards, so these writes are not reported back to the presenter. The presenter must be
 * attached through attachScreen before onActivityCreated, which builds the watchers, creates or
 * reuses the child fragments and then calls the presenter's onStart. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package app.selrelor;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.binding.FormBinding;
import app.common.Element;
import app.common.ExtensionsKt;
import app.common.Utils;
import app.monster.LimitLevel;
import app.monster.MonsterImageFragment;
import app.monster.SlotType;
import app.selection2.SelectionModel;
import app.selection2.SelectionPresenter;
import app.selection2.SelectionSource;

import com.teltatec.damage2.AspectView;
import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.BattleSkill;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.ImageLoader;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.MonsterData;
import com.teltatec.damage2.PartyMonster;
import com.teltatec.damage2.R;
import com.teltatec.damage2.monster.enable_damage_solvavik.EnableDamageSolvavikFragment;
import com.teltatec.damage2.monster.senzai_view.MainSenzaiFragment;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as the presenter's view (CharSelectView), as the callback target of the stat watchers, as
 * the data source for the selection presenter and as the key listener of the numeric inputs.
 * Companion.newInstance stores the position argument before the fragment is used.
 */
public final class MainMonsterFragment extends Fragment implements CharSelectView, StatPointWatcher.Listener, SelectionSource, View.OnKeyListener {
    /**
     * Static holder for the factory and the position argument key.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Bundle key under which newInstance stores the position; getPositionArgKey and
     * Companion.getPositionKey expose it so readers use the same string.
     */
    private static final String positionArgKey =
            "com.example.paddamagecalc.mainmonsterviewfragment.position";

    /**
     * Set to true only as the last step of onActivityCreated; until then clearItems returns
     * without touching the inputs.
     */
    private boolean activityCreated;
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws a
     * NullPointerException outside that window, so every view-writing method must run while the
     * view exists.
     */
    private FormBinding binding;

    /**
     * One watcher per numeric input, created in onActivityCreated. The getters throw when read
     * earlier, so addWatcher, removeWatcher and every method calling them fail if used before that
     * callback.
     */
    public StatPointWatcher attackPlusTextWatcher;

    public StatPointWatcher curePlusTextWatcher;

    public StatPointWatcher hpPlusTextWatcher;

    /**
     * Watches the level input; its changes go to the presenter's setPage rather than
     * applyStatChange.
     */
    public StatPointWatcher lvTextWatcher;

    /**
     * Set by attachScreen, which must happen before onActivityCreated because that method calls
     * showDialog and onStart on it.
     */
    public BattleScreen presenter;
    /**
     * Built in onActivityCreated around the senzai list fragment; loading, selecting and clearing
     * list items are delegated to it.
     */
    public SelectionModel senzaiPresenter;

    public static final String getPositionArgKey() {
        return positionArgKey;
    }

    /**
     * Fails fast with a NullPointerException when the view has not been created yet or has already
     * been destroyed.
     */
    private final FormBinding getBinding() {
        FormBinding formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        return formBinding;
    }

    public final EnableDamageSolvavikFragment getEnableSolvavikFragment() {
        // A missing fragment or one of another type yields null, which onActivityCreated treats as
        // the signal to create and commit a new one; the three lookups below follow the same rule.
        Fragment fKak = this.getChildFragmentManager().findFragmentById(R.id.damage_kiryoku_frag);
        return (EnableDamageSolvavikFragment)((fKak instanceof EnableDamageSolvavikFragment) ? fKak : null);
    }

    public final MonsterImageFragment getPowerPanel() {
        Fragment f = this.getChildFragmentManager().findFragmentById(R.id.iv_power_panel);
        return f instanceof MonsterImageFragment ? (MonsterImageFragment) f : null;
    }

    public final MonsterImageFragment getSkillPanel() {
        Fragment f = this.getChildFragmentManager().findFragmentById(R.id.skill_panel);
        return f instanceof MonsterImageFragment ? (MonsterImageFragment) f : null;
    }

    public final MainSenzaiFragment getSenzaiFragment() {
        Fragment f = this.getChildFragmentManager().findFragmentById(R.id.activity_senzai_list);
        return f instanceof MainSenzaiFragment ? (MainSenzaiFragment) f : null;
    }

    /**
     * Returns the watcher or throws UninitializedPropertyAccessException naming the property; the
     * return after the throw is never reached.
     */
    public final StatPointWatcher getHpPlusTextWatcher() {
        StatPointWatcher statPointWatcher = this.hpPlusTextWatcher;
        if(statPointWatcher != null) {
            return statPointWatcher;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("hpPlusTextWatcher");
            return null;
        }
    }

    public final StatPointWatcher getAttackPlusTextWatcher() {
        StatPointWatcher statPointWatcher = this.attackPlusTextWatcher;
        if(statPointWatcher != null) {
            return statPointWatcher;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("attackPlusTextWatcher");
            return null;
        }
    }

    public final StatPointWatcher getCurePlusTextWatcher() {
        StatPointWatcher statPointWatcher = this.curePlusTextWatcher;
        if(statPointWatcher != null) {
            return statPointWatcher;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("curePlusTextWatcher");
            return null;
        }
    }

    public final StatPointWatcher getLvTextWatcher() {
        StatPointWatcher statPointWatcher = this.lvTextWatcher;
        if(statPointWatcher != null) {
            return statPointWatcher;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lvTextWatcher");
            return null;
        }
    }

    /**
     * checkNotNullParameter rejects null, so the field is null only before its first assignment.
     */
    public final void setHpPlusTextWatcher(StatPointWatcher watcher) {
        Intrinsics.checkNotNullParameter(watcher, "<set-?>");
        this.hpPlusTextWatcher = watcher;
    }

    public final void setAttackPlusTextWatcher(StatPointWatcher watcher) {
        Intrinsics.checkNotNullParameter(watcher, "<set-?>");
        this.attackPlusTextWatcher = watcher;
    }

    public final void setCurePlusTextWatcher(StatPointWatcher watcher) {
        Intrinsics.checkNotNullParameter(watcher, "<set-?>");
        this.curePlusTextWatcher = watcher;
    }

    public final void setLvTextWatcher(StatPointWatcher watcher) {
        Intrinsics.checkNotNullParameter(watcher, "<set-?>");
        this.lvTextWatcher = watcher;
    }

    public final BattleScreen getPresenter() {
        BattleScreen battleScreen = this.presenter;
        if(battleScreen != null) {
            return battleScreen;
        } else {
            // The exception names mPresenter rather than presenter, which matters when matching a
            // crash message to this field.
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            return null;
        }
    }

    public final SelectionModel getSenzaiPresenter() {
        SelectionModel selectionModel = this.senzaiPresenter;
        if(selectionModel != null) {
            return selectionModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("senzaiPresenter");
            return null;
        }
    }

    public final void setPresenter(BattleScreen presenter) {
        Intrinsics.checkNotNullParameter(presenter, "<set-?>");
        this.presenter = presenter;
    }

    public final void setSenzaiPresenter(SelectionModel senzaiPresenter) {
        Intrinsics.checkNotNullParameter(senzaiPresenter, "<set-?>");
        this.senzaiPresenter = senzaiPresenter;
    }

    /**
     * Wires the screen in a fixed order: click listeners, then the four watchers (they must exist
     * before addAllWatchers reads them), then the child fragments and the selection presenter, and
     * the presenter's onStart only once everything it may call back into is ready; activityCreated
     * is set last.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.bindClickListeners();
        this.setHpPlusTextWatcher(new StatPointWatcher(StatPointWatcher.StatField.hpPlus, this));
        this.setAttackPlusTextWatcher(new StatPointWatcher(StatPointWatcher.StatField.attackPlus, this));
        this.setCurePlusTextWatcher(new StatPointWatcher(StatPointWatcher.StatField.curePlus, this));
        this.setLvTextWatcher(new StatPointWatcher(StatPointWatcher.StatField.lv, this));
        this.addAllWatchers();
        // After recreation the child fragment manager restores the child, so an existing instance
        // is reused; only a missing one is created and committed.
        MainSenzaiFragment senzaiFragment = this.getSenzaiFragment();
        if(senzaiFragment == null) {
            senzaiFragment = MainSenzaiFragment.Companion.create();
            this.getChildFragmentManager().beginTransaction().replace(R.id.activity_senzai_list, senzaiFragment).commit();
        }

        // Built on whichever instance was found or created, so the selection presenter holds the
        // same object that sits in the container.
        this.setSenzaiPresenter(new SelectionPresenter(senzaiFragment));
        MonsterImageFragment panel = this.getPowerPanel();
        if(panel == null) {
            panel = MonsterImageFragment.Companion.newInstance();
            this.getChildFragmentManager().beginTransaction().replace(R.id.iv_power_panel, panel).commit();
        }

        // Default power panel image; setHint(null) restores this same resource.
        panel.setImageResource(R.drawable.main_monster_fragment_panel_set_image_resource);
        panel = this.getSkillPanel();
        if(panel == null) {
            panel = MonsterImageFragment.Companion.newInstance();
            this.getChildFragmentManager().beginTransaction().replace(R.id.skill_panel, panel).commit();
        }

        Utils.log("MainMonster onActivityCreated");
        // In both branches the solvavik fragment is also passed to the presenter's showDialog.
        EnableDamageSolvavikFragment enableFragment = this.getEnableSolvavikFragment();
        if(enableFragment == null) {
            enableFragment = EnableDamageSolvavikFragment.Companion.newInstance();
            this.getPresenter().showDialog(enableFragment);
            this.getChildFragmentManager().beginTransaction().replace(R.id.damage_kiryoku_frag, enableFragment).commit();
        } else {
            this.getPresenter().showDialog(enableFragment);
        }

        // The four numeric inputs get this fragment as key listener so that Enter hides the
        // keyboard.
        EditText[] textEdits = new EditText[]{this.getBinding().editText3, this.getBinding()
            .editText1, this.getBinding().editText2, this.getBinding().editText4};

        for(int i = 0; i < 4; ++i) {
            textEdits[i].setOnKeyListener(this);
        }

        // Both status icons start hidden; setEnabled and setVisible make them visible once the
        // presenter passes a non-null state.
        this.getBinding().imageView3.setVisibility(View.GONE);
        this.getBinding().imageView2.setVisibility(View.GONE);
        // Runs only after watchers, child fragments and the selection presenter exist, because the
        // presenter may push values into the view right away.
        this.getPresenter().onStart();
        Utils.log("MainMonster onActivityCreated Finish");
        this.activityCreated = true;
    }

    /**
     * Writes a presenter value into the matching input while its watcher is detached, so setText
     * does not report the value back through onStatChanged. Example: value 42 with bonus 15 puts
     * "42" in the field with the cursor after the 2 and shows "+15" in the bonus label.
     */
    @Override
    public void bindStatField(StatPointWatcher.StatField type, int value, int bonus) {
        Intrinsics.checkNotNullParameter(type, "type");
        EditText editText = this.getInputField(type);
        this.removeWatcher(type);
        String string = String.valueOf(value);
        editText.setText((CharSequence)string);
        // Moves the cursor after the last digit so further typing appends; "42" gives position 2.
        editText.setSelection(string.length());
        this.addWatcher(type);
        this.updateBonusLabel(bonus);
    }

    /**
     * Returns null when the fragment has no context or the service is not an InputMethodManager;
     * callers skip keyboard handling in that case. "input_method" is the value of
     * Context.INPUT_METHOD_SERVICE.
     */
    private final InputMethodManager getInputMethodManager() {
        Context context = this.getContext();
        Object systemService = null;
        if(context != null) {
            systemService = context.getSystemService("input_method");
        }

        return systemService instanceof InputMethodManager ? (InputMethodManager)systemService : null;
    }

    @Override
    public void attachScreen(BattleScreen presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.setPresenter(presenter);
    }

    @Override
    public void setItems(ArrayList senzaiList) {
        Intrinsics.checkNotNullParameter(senzaiList, "senzaiList");
        this.getPresenter().updateList(senzaiList);
    }

    @Override
    public void setItems(List typeList) {
        Intrinsics.checkNotNullParameter(typeList, "typeList");
        ImageLoader.bindTypeImages(typeList, this.getBinding().imageView8, this.getBinding().imageView9,
                this.getBinding().imageView10, this.getBinding().imageView11);
    }

    @Override
    public void setButtons(boolean linkLeft, boolean linkRight) {
        boolean invisible = linkLeft && !linkRight;
        this.getBinding().view1.setVisibility(invisible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setFlag(boolean black) {
        if(black) {
            this.getBinding().imageView1.setImageResource(R.drawable.main_monster_fragment_this_get_binding);
        } else {
            this.getBinding().imageView1.setImageBitmap(null);
        }

    }

    @Override
    public void setIndex(int index) {
        if(index < 0) {
            this.getBinding().imageView4.setImageResource(R.drawable.show_item_view_holder_frame_set_image_resource);
        } else {
            if(index > 0) {
                this.getBinding().imageView4.setImageResource(R.drawable.show_item_view_holder_frame_set_image_resource_2);
                this.getBinding().textView6.setText((CharSequence)String.valueOf(index));
                return;
            }

            this.getBinding().imageView4.setImageBitmap(null);
        }

        this.getBinding().textView6.setText(null);
    }

    @Override
    public void setLevelView(int level) {
        AutoShrinkTextView[] textViews = new AutoShrinkTextView[]{this.getBinding().textView4, this.getBinding()
            .textView1, this.getBinding().textView2};

        for(int i = 0; i < 3; ++i) {
            AutoShrinkTextView textView = textViews[i];
            Intrinsics.checkNotNull(textView);
            ExtensionsKt.setTextColorRes(textView, level);
        }

    }

    @Override
    public void setLimitState(LimitLevel lvState) {
        Intrinsics.checkNotNullParameter(lvState, "lvState");
        this.getSenzaiPresenter().clearSelection(lvState);
    }

    @Override
    public void setMessage(String powerText) {
        Intrinsics.checkNotNullParameter(powerText, "powerText");
        this.getBinding().textView5.setText((CharSequence)powerText);
    }

    @Override
    public void setSubtitle(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.getBinding().textView12.setText((CharSequence)text);
    }

    @Override
    public void setTitle(String powerText) {
        Intrinsics.checkNotNullParameter(powerText, "powerText");
        this.getBinding().textView3.setText((CharSequence)powerText);
    }

    @Override
    public void setVisible(Boolean cantSelect) {
        CacheImageView imageView2 = this.getBinding().imageView2;
        int resId;
        if(cantSelect == null) {
            imageView2.setVisibility(View.GONE);
        } else {
            if(cantSelect) {
                resId = R.drawable.main_monster_fragment_set_visible;
            } else {
                resId = R.drawable.main_monster_fragment_set_visible_2;
            }

            imageView2.setVisibility(View.VISIBLE);
            imageView2.setImageResource(resId);
        }

    }

    @Override
    public void setEnabled(Boolean enabled) {
        int resource;
        if(enabled != null) {
            if(enabled) {
                resource = R.drawable.main_monster_fragment_set_enabled;
            } else {
                resource = R.drawable.main_monster_fragment_set_enabled_2;
            }

            this.getBinding().imageView3.setVisibility(View.VISIBLE);
            this.getBinding().imageView3.setImageResource(resource);
        } else {
            this.getBinding().imageView3.setImageBitmap(null);
            this.getBinding().imageView3.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPosition(int position) {
        if(position > 0) {
            this.getBinding().imageView6.setImageResource(R.drawable.solvavik_30_back);
            this.getBinding().textView9.setText((CharSequence)("×" + position));
        } else {
            this.getBinding().imageView6.setImageBitmap(null);
            this.getBinding().textView9.setText(null);
        }

    }

    @Override
    public void setSlot(int page) {
        StatPointWatcher.StatField type = StatPointWatcher.StatField.lv;
        this.removeWatcher(type);
        this.getBinding().editText4.setText((CharSequence)String.valueOf(page));
        this.addWatcher(type);
    }

    @Override
    public void setHint(String materialName) {
        MonsterImageFragment panel;
        if(materialName == null) {
            panel = this.getPowerPanel();
            if(panel != null) {
                panel.setImageResource(R.drawable.main_monster_fragment_panel_set_image_resource);
            }

        } else {
            panel = this.getPowerPanel();
            if(panel != null) {
                panel.setImageName(materialName);
            }

        }
    }

    @Override
    public void showCharacter(BattleSkill senzai, boolean hasSkill, LimitLevel lvState) {
        Intrinsics.checkNotNullParameter(senzai, "senzai");
        Intrinsics.checkNotNullParameter(lvState, "lvState");
        this.getSenzaiPresenter().setItemSelected(senzai, hasSkill, lvState);
    }

    @Override
    public void showConfirm() {
        this.removeAllWatchers();
        this.setHint(null);
        this.setEnabled(null);
        this.setVisible(null);
        this.showMap(MapsKt.emptyMap(), false);
        this.setItems(CollectionsKt.emptyList());
        this.setPosition(0);
        this.setIndex(0);
        this.showMemberState(null, false);
        this.showMember(null);
        // Restores the placeholder name in the normal text color.
        this.showCount("キャラクター名", R.color.textNormal);
        SlotType[] slots = SlotType.values();

        for(int i = 0; i < slots.length; ++i) {
            SlotType slot = slots[i];
            TextView labelView = this.getValueView(slot);
            if(labelView != null) {
                labelView.setText((CharSequence)null);
            }

            labelView = this.getLabelView(slot);
            if(labelView != null) {
                labelView.setText(null);
            }
        }

        this.getBinding().textView5.setText(null);
        this.getBinding().textView3.setText(null);
        this.getSenzaiPresenter().clearItems();
        this.setFlag(false);
        this.getBinding().editText4.setText(null);
        this.setLevelView(R.color.textNormal);
        this.getBinding().textView1.setText(null);
        this.getBinding().textView4.setText(null);
        this.getBinding().textView2.setText(null);
        // Default plus values; with the watchers detached the presenter is not told, and the bonus
        // label is cleared below instead of showing a sum.
        this.getBinding().editText3.setText((CharSequence)"99");
        this.getBinding().editText1.setText((CharSequence)"99");
        this.getBinding().editText2.setText((CharSequence)"99");
        this.getBinding().textView11.setText(null);
        this.showEmpty();
        this.addAllWatchers();
    }

    @Override
    public void showEmpty() {
        AspectView frameView = this.getBinding().skill2frame;
        Intrinsics.checkNotNullExpressionValue(frameView, "skill2frame");
        ExtensionsKt.setBackgroundColorRes(frameView, R.color.iconCellBack);
        MonsterImageFragment panel = this.getSkillPanel();
        if(panel != null) {
            panel.clearImages();
        }

        this.getBinding().view1.setVisibility(View.GONE);
    }

    @Override
    public void showSkill2(MonsterData skill2) {
        Intrinsics.checkNotNullParameter(skill2, "skill2");
        if(skill2.isEmpty()) {
            this.showEmpty();
            return;
        }

        AspectView frameView = this.getBinding().skill2frame;
        Intrinsics.checkNotNullExpressionValue(frameView, "skill2frame");
        ExtensionsKt.setBackgroundColorRes(frameView, R.color.skill2FrameBack);
        MonsterImageFragment panel = this.getSkillPanel();
        if(panel != null) {
            panel.setImageName(skill2.getMobNo());
        }

        MonsterImageFragment mapPanel = this.getSkillPanel();
        if(mapPanel != null) {
            mapPanel.setImageMap(skill2.getElements(), false);
        }
    }

    @Override
    public void showDialog(DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.show(this.getChildFragmentManager(), null);
    }

    // Shows the third slot's list below its row, or clears that top constraint when the slot is hidden
    private final void setTopConstraint(boolean isSub) {
        FormBinding formBinding;
        ConstraintSet constraintSet;
        if(isSub) {
            formBinding = this.getBinding();
            constraintSet = new ConstraintSet();
            constraintSet.clone(formBinding.constraintLayout);
            // 3 is ConstraintSet.TOP and 0 is ConstraintSet.PARENT_ID, so the list's top edge is
            // pinned to the parent's top edge.
            constraintSet.connect(R.id.damage_llayout_potenn_list, 3, 0, 3);
        } else {
            formBinding = this.getBinding();
            constraintSet = new ConstraintSet();
            constraintSet.clone(formBinding.constraintLayout);
            // Removes only the top constraint of the list; its other constraints stay.
            constraintSet.clear(R.id.damage_llayout_potenn_list, 3);
        }

        // A fresh clone is taken on each call, so only this one change is applied on top of the
        // layout's current constraints.
        constraintSet.applyTo(formBinding.constraintLayout);
    }

    @Override
    public void setColors(int hpPlus, int attackPlus, int curePlus) {
        this.removeAllWatchers();
        this.getBinding().editText3.setText((CharSequence)String.valueOf(hpPlus));
        this.getBinding().editText1.setText((CharSequence)String.valueOf(attackPlus));
        this.getBinding().editText2.setText((CharSequence)String.valueOf(curePlus));
        this.addAllWatchers();
        this.updateBonusLabel(hpPlus + attackPlus + curePlus);
    }

    /**
     * For each slot with a value view, a missing element clears the text and a present one only
     * recolors it with its color resource when that is non-null; the number itself comes from
     * showCost.
     */
    private final void updateElementValues(Map<SlotType, Element> elementList) {
        SlotType[] slots = SlotType.values();

        for(int i = 0; i < slots.length; ++i) {
            SlotType slot = slots[i];
            TextView valueView = this.getValueView(slot);
            if(valueView != null) {
                Element elementVal = elementList.get(slot);
                Integer colorRes;
                if (elementVal != null) {
                    colorRes = elementVal.getColorRes();
                } else {
                    colorRes = null;
                    valueView.setText((CharSequence) null);
                }

                if (colorRes != null) {
                    ExtensionsKt.setTextColorRes(valueView, colorRes);
                }
            }
        }

    }

    /**
     * Sets visibility per slot: a missing element clears the label text and hides the value view,
     * a present one shows the value view. The third slot also shows or hides its row,
     * linearLayout4, and sets or clears the list's top constraint to match. Label views are
     * cleared but never hidden here.
     */
    private final void updateElementLabels(Map<SlotType, Element> elementList) {
        AutoShrinkTextView[] labelViewList = new AutoShrinkTextView[]{this.getBinding().textView8, this.getBinding()
            .textView14};
        CollectionsKt.listOf(labelViewList);
        SlotType[] slots = SlotType.values();

        for(int i = 0; i < slots.length; ++i) {
            SlotType slot = slots[i];
            TextView valueView = this.getValueView(slot);
            if(elementList.get(slot) == null) {
                TextView labelView = this.getLabelView(slot);
                if(labelView != null) {
                    labelView.setText(null);
                }

                if(valueView != null) {
                    valueView.setVisibility(View.GONE);
                }

                if(slot == SlotType.third) {
                    this.getBinding().linearLayout4.setVisibility(View.GONE);
                    this.setTopConstraint(false);
                }
            } else {
                if(valueView != null) {
                    valueView.setVisibility(View.VISIBLE);
                }

                if(slot == SlotType.third) {
                    this.getBinding().linearLayout4.setVisibility(View.VISIBLE);
                    this.setTopConstraint(true);
                }
            }
        }

    }

    @Override
    public void showMap(Map elementList, boolean hasSkill) {
        Intrinsics.checkNotNullParameter(elementList, "elementList");
        MonsterImageFragment panel = this.getPowerPanel();
        if(panel != null) {
            panel.setImageMap(elementList, hasSkill);
        }

        this.updateElementValues(elementList);
        this.updateElementLabels(elementList);
    }

    @Override
    public void showMember(SolvavikInfo solvavik) {
        FormBinding formBinding = this.getBinding();
        if(solvavik != null) {
            formBinding.frameLayout5.setVisibility(View.VISIBLE);
            formBinding.imageView7.setImageResource(solvavik.getIconRes(false));
        } else {
            formBinding.frameLayout5.setVisibility(View.GONE);
            formBinding.imageView7.setImageBitmap(null);
        }

    }

    @Override
    public void showMemberState(SolvavikInfo potenRes, boolean isMain) {
        if(potenRes != null) {
            this.getBinding().frameLayout2.setVisibility(View.VISIBLE);
            this.getBinding().imageView5.setImageResource(potenRes.getIconRes(!isMain));
        } else {
            this.getBinding().frameLayout2.setVisibility(View.GONE);
            this.getBinding().imageView5.setImageBitmap(null);
        }

    }

    /**
     * Maps HP, attack and cure to the same three labels setLevelView recolors; an unmapped status
     * throws NoWhenBranchMatchedException.
     */
    private final TextView getStatView(DamageCalculator.TargetStatus type) {
        AutoShrinkTextView statView;
        switch(type) {
            case hp:
                statView = this.getBinding().textView4;
                break;
            case attack:
                statView = this.getBinding().textView1;
                break;
            case cure:
                statView = this.getBinding().textView2;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        Intrinsics.checkNotNull(statView);
        return statView;
    }

    /**
     * Value view per slot; getLabelView mirrors this with textView8, textView14 and textView16.
     */
    private final TextView getValueView(SlotType type) {
        AutoShrinkTextView valueView;
        switch(type) {
            case main:
                valueView = this.getBinding().textView7;
                break;
            case sub:
                valueView = this.getBinding().textView13;
                break;
            case third:
                valueView = this.getBinding().textView15;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return valueView;
    }

    private final TextView getLabelView(SlotType type) {
        AutoShrinkTextView labelView;
        switch(type) {
            case main:
                labelView = this.getBinding().textView8;
                break;
            case sub:
                labelView = this.getBinding().textView14;
                break;
            case third:
                labelView = this.getBinding().textView16;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return labelView;
    }

    /**
     * Must agree with the mapping in removeWatcher and addWatcher, or bindStatField would detach
     * one field's watcher while writing into another field.
     */
    private final EditText getInputField(StatPointWatcher.StatField type) {
        EditText inputField;
        switch(type) {
            case hpPlus:
                inputField = this.getBinding().editText3;
                break;
            case attackPlus:
                inputField = this.getBinding().editText1;
                break;
            case curePlus:
                inputField = this.getBinding().editText2;
                break;
            case lv:
                inputField = this.getBinding().editText4;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        Intrinsics.checkNotNull(inputField);
        return inputField;
    }

    /**
     * Only a positive total is shown, as "+" and the number (297 gives "+297"); zero or a negative
     * total clears the label.
     */
    private final void updateBonusLabel(int totalPoints) {
        if(totalPoints > 0) {
            String bonusText = "+" + totalPoints;
            this.getBinding().textView11.setText((CharSequence)bonusText);
        } else {
            this.getBinding().textView11.setText(null);
        }

    }

    @Override
    public void showStatus(DamageCalculator.TargetStatus type, int value) {
        Intrinsics.checkNotNullParameter(type, "type");
        TextView statView = this.getStatView(type);
        NumberFormat numberFormat = NumberFormat.getInstance();
        statView.setText((CharSequence)numberFormat.format(Integer.valueOf(value)));
    }

    @Override
    public void showCost(SlotType elementType, Long cost) {
        Intrinsics.checkNotNullParameter(elementType, "elementType");
        TextView textView = this.getValueView(elementType);
        if(textView == null) {
            return;
        }

        textView.setText((CharSequence)(cost != null ? NumberFormat.getInstance().format(cost.longValue()) : null));
    }

    @Override
    public void showElementPower(SlotType elementType, String powerText) {
        Intrinsics.checkNotNullParameter(elementType, "elementType");
        Intrinsics.checkNotNullParameter(powerText, "powerText");
        TextView labelView = this.getLabelView(elementType);
        if(labelView != null) {
            labelView.setText((CharSequence)powerText);
        }
    }

    @Override
    public void showList(ArrayList senzaiList, LimitLevel lvState) {
        Intrinsics.checkNotNullParameter(senzaiList, "senzaiList");
        Intrinsics.checkNotNullParameter(lvState, "lvState");
        this.getSenzaiPresenter().loadItems(senzaiList, lvState);
    }

    @Override
    public void showCount(String name, int levelState) {
        Intrinsics.checkNotNullParameter(name, "name");
        TextView textView = this.getBinding().textView10;
        Intrinsics.checkNotNullExpressionValue(textView, "nameLabel");
        ExtensionsKt.setTextColorRes(textView, levelState);
        this.getBinding().textView10.setText((CharSequence)name);
    }

    @Override
    public PartyMonster getPartyMonster() {
        return this.getPresenter().getPartyMonster();
    }

    /**
     * Detaches the field's watcher; TextView ignores removal of a watcher that is not attached. A
     * field outside the four handled here is ignored rather than thrown on.
     */
    private final void removeWatcher(StatPointWatcher.StatField type) {
        TextView inputField;
        StatPointWatcher watcher;
        switch(type) {
            case hpPlus:
                inputField = this.getBinding().editText3;
                watcher = this.getHpPlusTextWatcher();
                break;
            case attackPlus:
                inputField = this.getBinding().editText1;
                watcher = this.getAttackPlusTextWatcher();
                break;
            case curePlus:
                inputField = this.getBinding().editText2;
                watcher = this.getCurePlusTextWatcher();
                break;
            case lv:
                inputField = this.getBinding().editText4;
                watcher = this.getLvTextWatcher();
                break;
            default:
                return;
        }

        inputField.removeTextChangedListener(watcher);
    }

    /**
     * Pairs with removeWatcher: TextView keeps its watchers in a list, so adding without a prior
     * removal would register the watcher a second time and every edit would be reported twice.
     */
    private final void addWatcher(StatPointWatcher.StatField type) {
        TextView inputField;
        StatPointWatcher watcher;
        switch(type) {
            case hpPlus:
                inputField = this.getBinding().editText3;
                watcher = this.getHpPlusTextWatcher();
                break;
            case attackPlus:
                inputField = this.getBinding().editText1;
                watcher = this.getAttackPlusTextWatcher();
                break;
            case curePlus:
                inputField = this.getBinding().editText2;
                watcher = this.getCurePlusTextWatcher();
                break;
            case lv:
                inputField = this.getBinding().editText4;
                watcher = this.getLvTextWatcher();
                break;
            default:
                return;
        }

        inputField.addTextChangedListener(watcher);
    }

    /**
     * Called at setup and to close each removeAllWatchers block in showConfirm and setColors.
     */
    private final void addAllWatchers() {
        StatPointWatcher.StatField[] fields = StatPointWatcher.StatField.values();
        for(StatPointWatcher.StatField field : fields) {
            this.addWatcher(field);
        }

    }

    private final void removeAllWatchers() {
        StatPointWatcher.StatField[] fields = StatPointWatcher.StatField.values();
        for(StatPointWatcher.StatField field : fields) {
            this.removeWatcher(field);
        }

    }

    @Override
    public void onStatChanged(StatPointWatcher.StatField type, int value) {
        Intrinsics.checkNotNullParameter(type, "type");
        switch(type) {
            case hpPlus:
                this.getPresenter().applyStatChange(StatPointWatcher.StatField.hpPlus, value);
                break;
            case attackPlus:
                this.getPresenter().applyStatChange(StatPointWatcher.StatField.attackPlus, value);
                break;
            case curePlus:
                this.getPresenter().applyStatChange(StatPointWatcher.StatField.curePlus, value);
                break;
            case lv:
                this.getPresenter().setPage(value);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

    }

    /**
     * The long-click handlers return true so the press is consumed and no ordinary click follows
     * it.
     */
    private final void bindClickListeners() {
        FormBinding formBinding = this.getBinding();
        formBinding.linearLayout3.setOnClickListener(view -> this.onFirstAction());
        formBinding.linearLayout3.setOnLongClickListener(view -> {
            this.onFirstLongAction();
            return true;
        });
        formBinding.button.setOnClickListener(view -> this.onSecondAction());
        formBinding.button.setOnLongClickListener(view -> {
            this.onSecondLongAction();
            return true;
        });
        formBinding.linearLayout2.setOnClickListener(view -> this.focusLvField());
    }

    public final void onFirstAction() {
        this.getPresenter().retreat();
    }

    public final void onSecondAction() {
        // Passes this fragment so the presenter can act on this view.
        this.getPresenter().selectStatus(this);
    }

    /**
     * Focuses the level input, then asks for the soft keyboard on it; without an input method
     * manager only the focus moves.
     */
    public final void focusLvField() {
        this.getBinding().editText4.requestFocus();
        InputMethodManager imm = this.getInputMethodManager();
        if(imm != null) {
            imm.showSoftInput(this.getBinding().editText4, 0);
        }

    }

    public final void onFirstLongAction() {
        this.getPresenter().reset();
    }

    public final void onSecondLongAction() {
        // Hands this fragment to the presenter's attachView on a long press of the button.
        this.getPresenter().attachView(this);
    }

    @Override
    public void clearItems() {
        if(!this.activityCreated) {
            return;
        }
        EditText[] textEdits = new EditText[]{this.getBinding().editText4, this.getBinding().editText3, this.getBinding()
            .editText1, this.getBinding().editText2};

        for(int i = 0; i < 4; ++i) {
            textEdits[i].clearFocus();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FormBinding.inflate(inflater, container, false);
        LinearLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    // Hides the soft keyboard when Enter is pressed down in one of the inputs
    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        boolean handled;
        if(keyEvent == null) {
            handled = false;
        } else {
            // 0 is KeyEvent.ACTION_DOWN, so only the press is handled and the release falls
            // through as unhandled.
            if(keyEvent.getAction() != 0) {
                handled = false;
            } else if(i == 66) {
                InputMethodManager imm = this.getInputMethodManager();
                if(imm != null) {
                    View rootView = this.getView();
                    // With the view gone a null window token is passed.
                    imm.hideSoftInputFromWindow(rootView != null ? rootView.getWindowToken() : null, 0);
                }

                handled = true;
            } else {
                handled = false;
            }
        }

        return handled;
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getPositionKey() {
            return MainMonsterFragment.getPositionArgKey();
        }

        /**
         * Stores the position in the arguments bundle under the shared key; arguments set this way
         * are kept when the fragment is recreated.
         */
        public final MainMonsterFragment newInstance(int position) {
            MainMonsterFragment fragment = new MainMonsterFragment();
            Bundle args = new Bundle();
            args.putInt(MainMonsterFragment.Companion.getPositionKey(), position);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Ignores the marker argument and delegates to the private constructor; the static
         * Companion field is created through it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
