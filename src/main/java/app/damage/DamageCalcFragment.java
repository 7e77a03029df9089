/*
 * Shows a damage-calculation screen. User input goes to an EnemyViewEvents presenter, and the
 * presenter sends state back through the DungeonScreen setters. onCreateView inflates the
 * DialogBinding, calls the presenter's onStart and registers this fragment as listener on the
 * spinners and the value list. onActivityCreated then adds the MonsterImageFragment child if it is
 * missing, attaches the click listeners, builds the selection grid and fills the floor spinner
 * with range labels taken from SolvavikInfo. Each input path checks the presenter for null first,
 * so input before setPresenter is dropped. Every view method goes through getBinding, which only
 * works between onCreateView and onDestroyView. showEmpty and finish reset the screen through the
 * same setters the presenter uses.
 */
package app.damage;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import app.binding.DialogBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.common.ExtensionsKt;
import app.listpicker.ValueListAdapter;
import app.monster.God;
import app.monster.MonsterImageFragment;
import ui.select.SelectGridAdapter;
import ui.select.SelectItem;
import ui.select.SelectMode;
import ui.select.SelectParams;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.SolvavikCountCache;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.MonsterEvents;
import com.teltatec.damage2.MyApp;
import com.teltatec.damage2.R;
import com.teltatec.damage2.enemy.EnemySelectAdapter;
import com.teltatec.damage2.enemy.PtSkillSelectAdapter;
import com.teltatec.damage2.fragment.dialog_spinner.DialogSpinner;
import com.teltatec.damage2.fragment.dialog_spinner.SimpleDialogSpinnerAdapter;
import com.teltatec.damage2.fragment.edit_value_dialog.EditValueDialogSpinner;

import app.spinner.adapter.DialogSpinnerListener;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for the presenter (DungeonScreen) and as the listener for the dialog spinners,
 * the selection grid and the value-list spinner. Each callback ends up either in a presenter call
 * or in a direct widget update.
 */
public final class DamageCalcFragment extends Fragment implements DungeonScreen, DialogSpinnerListener, SelectGridAdapter.SelectionListener, EditValueDialogSpinner.Delegate {
    /**
     * create() gives each instance an empty argument Bundle; the factory itself is built through
     * its marker constructor because its no-arg constructor is private.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Shown as the floor spinner's text whenever that spinner sits at position 0; see
     * applyFloorHintIfEmpty.
     */
    private final String floorHint = "階数選択";
    /**
     * Shown as the parts spinner's text whenever that spinner sits at position 0; see
     * applyPartHintIfEmpty.
     */
    private final String partHint = "部位選択";
    /**
     * Non-null only from onCreateView until onDestroyView; getBinding throws while it is null.
     */
    private DialogBinding binding;
    /**
     * Receives all user events; stays null until setPresenter is called, and every forwarding
     * method then does nothing.
     */
    private EnemyViewEvents presenter;
    /**
     * Created in onActivityCreated only when a Context is available; setChoices and showEmpty skip
     * the grid while it is null.
     */
    private SelectGridAdapter selectionAdapter;

    public DamageCalcFragment() {
    }

    /**
     * This and the other static lambda helpers are bound to listeners in onActivityCreated and
     * onCreateView; each one only forwards to its trigger method.
     */
    private static final void onAttackClick$lambda$1(DamageCalcFragment damageCalcFragment, View view) {
        damageCalcFragment.triggerAttack();
    }

    private static final void onDamageResetClick$lambda$2(DamageCalcFragment damageCalcFragment, View view) {
        damageCalcFragment.triggerDamageReset();
    }

    private static final boolean onAttackLongClick$lambda$3(DamageCalcFragment damageCalcFragment, View view) {
        return damageCalcFragment.triggerAttackLongPress();
    }

    private static final void onDungeonSelectClick$lambda$0(DamageCalcFragment damageCalcFragment, View view) {
        damageCalcFragment.triggerDungeonSelect();
    }

    /**
     * Position 0 is treated as "nothing chosen", so the spinner's text is replaced by the hint; it
     * runs again after each position change in setCount, onToggled and onActivityCreated.
     */
    private final void applyFloorHintIfEmpty() {
        if (getBinding().floorSelectSpinner.getPosition() == 0) {
            getBinding().floorSelectSpinner.setText(floorHint);
        }
    }

    /**
     * Same rule as the floor hint, applied to the parts spinner after setRows and after each parts
     * selection.
     */
    private final void applyPartHintIfEmpty() {
        if (getBinding().selectPartsSpinner.getPosition() == 0) {
            getBinding().selectPartsSpinner.setText(partHint);
        }
    }

    /**
     * Returns null when the container is empty or holds another fragment type, for example before
     * the add transaction from onActivityCreated has executed; every caller checks for null.
     */
    private final MonsterImageFragment getEnemyInfoFragment() {
        Fragment f = getChildFragmentManager().findFragmentById(R.id.enemyInfoFragmentContainer);
        return f instanceof MonsterImageFragment ? (MonsterImageFragment) f : null;
    }

    private static final void onEnemyEditClick$lambda$4(DamageCalcFragment damageCalcFragment, View view) {
        damageCalcFragment.triggerEnemyEdit();
    }

    private static final void onFlagClick$lambda$7(DamageCalcFragment damageCalcFragment, View view) {
        damageCalcFragment.triggerFlagToggle();
    }

    private static final void onHpResetClick$lambda$5(DamageCalcFragment damageCalcFragment, View view) {
        damageCalcFragment.triggerHpReset();
    }

    private static final void onTelvedexClick$lambda$6(DamageCalcFragment damageCalcFragment, View view) {
        damageCalcFragment.triggerTelvedexToggle();
    }

    private static final void onMtClick$lambda$8(DamageCalcFragment damageCalcFragment, View view) {
        damageCalcFragment.triggerMtToggle();
    }

    private static final void onPoisonClick$lambda$9(DamageCalcFragment damageCalcFragment, View view) {
        damageCalcFragment.triggerPoisonToggle();
    }

    /**
     * Reads the filter toggle's checked state at the moment of the click and sends it as the
     * presenter's filter visibility.
     */
    private final void notifyRefreshRequested() {
        EnemyViewEvents dungeonViewCallbacks = this.presenter;
        if (dungeonViewCallbacks != null) {
            dungeonViewCallbacks.setFilterVisible(getBinding().filterToggle.isChecked());
        }
    }

    private static final void onRefreshClick$lambda$13(DamageCalcFragment damageCalcFragment, View view) {
        damageCalcFragment.notifyRefreshRequested();
    }

    private static final void onSkillClick$lambda$11(DamageCalcFragment damageCalcFragment, View view) {
        damageCalcFragment.triggerSkillToggle();
    }

    private static final void onSkillSlotClick$lambda$10(DamageCalcFragment damageCalcFragment, View view) {
        damageCalcFragment.triggerSkillSlot();
    }

    /**
     * Finds which spinner fired by comparing references and sends its position to one presenter
     * call. The difficulty and floor spinners report only when the flag is false; the enemy,
     * pt-skill and parts spinners report whatever the flag is.
     */
    @Override
    public void onToggled(DialogSpinner dialogSpinner, boolean z) {
        EnemyViewEvents dungeonViewCallbacks;
        if (Intrinsics.areEqual(dialogSpinner, getDifficultSelectSpinner())) {
            if (!z && (dungeonViewCallbacks = this.presenter) != null) {
                dungeonViewCallbacks.onSelectStage(dialogSpinner.getPosition());
            }
        } else if (Intrinsics.areEqual(dialogSpinner, getEnemySelectSpinner())) {
            EnemyViewEvents dungeonViewCallbacks2 = this.presenter;
            if (dungeonViewCallbacks2 != null) {
                dungeonViewCallbacks2.onSelectItem(dialogSpinner.getPosition());
            }
        } else if (Intrinsics.areEqual(dialogSpinner, getPtSkillSelectSpinner())) {
            // The pt-skill spinner is refreshed before its position is read and sent as the
            // selected tab.
            getPtSkillSelectSpinner().refresh();
            EnemyViewEvents dungeonViewCallbacks3 = this.presenter;
            if (dungeonViewCallbacks3 != null) {
                dungeonViewCallbacks3.onSelectTab(dialogSpinner.getPosition());
            }
        } else if (Intrinsics.areEqual(dialogSpinner, getBinding().floorSelectSpinner)) {
            // With the flag true the floor position is not reported, but the hint is still
            // re-applied below.
            if (!z) {
                EnemyViewEvents dungeonViewCallbacks4 = this.presenter;
                if (dungeonViewCallbacks4 != null) {
                    dungeonViewCallbacks4.onSelectIndex(dialogSpinner.getPosition());
                }
            }
            applyFloorHintIfEmpty();
        } else if (Intrinsics.areEqual(dialogSpinner, getBinding().selectPartsSpinner)) {
            // The parts position goes to onSelectLevel; position 0 then shows the part hint.
            EnemyViewEvents dungeonViewCallbacks5 = this.presenter;
            if (dungeonViewCallbacks5 != null) {
                dungeonViewCallbacks5.onSelectLevel(dialogSpinner.getPosition());
            }
            applyPartHintIfEmpty();
        }
    }

    @Override
    public void onClosed(DialogSpinner dialogSpinner) {
        // Fires for every spinner, whichever one closed: the main screen drops its input focus.
        MonsterEvents.dispatcher.postClearAllFocus();
    }

    /**
     * Only the pt-skill spinner reacts to opening: it is refreshed and its current position is
     * reported as a tab selection, as in onToggled.
     */
    @Override
    public void onOpened(DialogSpinner dialogSpinner) {
        if (Intrinsics.areEqual(dialogSpinner, getPtSkillSelectSpinner())) {
            getPtSkillSelectSpinner().refresh();
            EnemyViewEvents dungeonViewCallbacks2 = this.presenter;
            if (dungeonViewCallbacks2 != null) {
                dungeonViewCallbacks2.onSelectTab(dialogSpinner.getPosition());
            }
        }
    }

    /**
     * Holds the single create() method; the public constructor taking a DefaultConstructorMarker
     * only delegates to the private one so the outer class can build the static instance.
     */
    public static final class Factory {
        private Factory() {
        }

        public final DamageCalcFragment create() {
            DamageCalcFragment damageCalcFragment = new DamageCalcFragment();
            Bundle bundle = new Bundle();
            damageCalcFragment.setArguments(bundle);
            return damageCalcFragment;
        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Intrinsics.checkNotNull throws a NullPointerException while binding is null, so every
     * accessor and setter below fails if it is called before onCreateView or after onDestroyView.
     */
    private final DialogBinding getBinding() {
        DialogBinding dialogBinding = this.binding;
        Intrinsics.checkNotNull(dialogBinding);
        return dialogBinding;
    }

    /**
     * Reports the pt-skill spinner's position, the same value setProgress writes.
     */
    @Override
    public int getCount() {
        return getPtSkillSelectSpinner().getPosition();
    }

    /**
     * This accessor and the ones after it read from the live binding each time, so they keep no
     * reference past the view's lifetime.
     */
    public final DialogSpinner getDifficultSelectSpinner() {
        DialogSpinner difficultSelectSpinner = getBinding().difficultSelectSpinner;
        return difficultSelectSpinner;
    }

    public final TextView getDungeonSelectButton() {
        TextView dungeonSelectButton = getBinding().dungeonSelectButton;
        return dungeonSelectButton;
    }

    public final Button getEffectOnEnemySkillButton() {
        return getBinding().effectOnEnemySkillButton;
    }

    public final Button getEnemySkillButton() {
        Button button = getBinding().enemySkillButton;
        return button;
    }

    public final Button getEnemySkillEffectOnPtButton() {
        return getBinding().enemySkillEffectOnPtButton;
    }

    public final DialogSpinner getEnemySelectSpinner() {
        DialogSpinner enemySelectSpinner = getBinding().enemySelectSpinner;
        return enemySelectSpinner;
    }

    public final CacheImageView getGbImage() {
        CacheImageView gbImage = getBinding().gbImage;
        return gbImage;
    }

    public final TextView getGbText() {
        AutoShrinkTextView gbText = getBinding().gbText;
        return gbText;
    }

    public final TextView getGuardText() {
        AutoShrinkTextView guardText = getBinding().guardText;
        return guardText;
    }

    public final Button getTelvedexCheckButton() {
        Button telvedexCheckButton = getBinding().telvedexCheckButton;
        return telvedexCheckButton;
    }

    public final TextView getMaxHpText() {
        AutoShrinkTextView maxHpText = getBinding().maxHpText;
        return maxHpText;
    }

    public final CacheImageView getMtImage() {
        CacheImageView mtImage = getBinding().mtImage;
        return mtImage;
    }

    public final TextView getNowHpText() {
        AutoShrinkTextView nowHpText = getBinding().nowHpText;
        return nowHpText;
    }

    public final TextView getPassiveGuardText() {
        AutoShrinkTextView passiveGuardText = getBinding().passiveGuardText;
        return passiveGuardText;
    }

    public final CacheImageView getPoisonImage() {
        CacheImageView poisonImage = getBinding().poisonImage;
        return poisonImage;
    }

    public final DialogSpinner getPtSkillSelectSpinner() {
        DialogSpinner ptSkillSelectSpinner = getBinding().ptSkillSelectSpinner;
        return ptSkillSelectSpinner;
    }

    public final CacheImageView getType1Image() {
        CacheImageView type1Image = getBinding().type1Image;
        return type1Image;
    }

    public final CacheImageView getType2Image() {
        CacheImageView type2Image = getBinding().type2Image;
        return type2Image;
    }

    public final CacheImageView getType3Image() {
        CacheImageView type3Image = getBinding().type3Image;
        return type3Image;
    }

    @Override
    public void onSelectionChanged(SelectGridAdapter selectGridAdapter) {
        // Ignores which adapter called and reads the selection from the adapter's params when the
        // call arrives.
        List value = selectGridAdapter.getParams().getDefaultSelectList();
        // Only a mutable list is passed on; otherwise the presenter gets a fresh one
        if (!TypeIntrinsics.isMutableList(value)) {
            value = null;
        }
        // After the check above, value is either the adapter's mutable list or a new empty
        // ArrayList, so the presenter never gets null.
        if (value == null) {
            value = new ArrayList();
        }
        EnemyViewEvents dungeonViewCallbacks = this.presenter;
        if (dungeonViewCallbacks != null) {
            dungeonViewCallbacks.onDataChanged(value);
        }
    }

    public final TextView getDamagePercentText() {
        AutoShrinkTextView damagePercentText = getBinding().damagePercentText;
        return damagePercentText;
    }

    /**
     * Nothing is prepared before the edit dialog opens; only onSpinnerBound forwards anything.
     */
    @Override
    public void onBeforeShow(EditValueDialogSpinner spinner) {
    }

    public final Button getAttackButton() {
        Button button = getBinding().attackButton;
        return button;
    }

    /**
     * Gives the pt-skill spinner and the enemy spinner their adapters; the other spinners get
     * their content from showList, setRows and onActivityCreated.
     */
    @Override
    public void setAdapters(PtSkillSelectAdapter ptSkillSelectAdapter, EnemySelectAdapter enemySelectAdapter) {
        getPtSkillSelectSpinner().setAdapter(ptSkillSelectAdapter);
        getEnemySelectSpinner().setAdapter(enemySelectAdapter);
    }

    /**
     * Formats with the default locale's NumberFormat into the current-HP text; for example 1234567
     * shows as "1,234,567" under an English locale.
     */
    @Override
    public void setBossId(long j) {
        getNowHpText().setText(NumberFormat.getInstance().format(j));
    }

    /**
     * Passes the map to the child image fragment with the flag false; does nothing while the child
     * is not attached.
     */
    @Override
    public void setBossRoutes(Map map) {
        MonsterImageFragment enemyInfoFragment = getEnemyInfoFragment();
        if (enemyInfoFragment != null) {
            enemyInfoFragment.setImageMap(map, false);
        }
    }

    /**
     * Selections that arrive before the grid adapter exists are dropped.
     */
    @Override
    public void setChoices(List list) {
        SelectGridAdapter selectGridAdapter = this.selectionAdapter;
        if (selectGridAdapter != null) {
            selectGridAdapter.setSelectedItems(list);
        }
    }

    /**
     * Null hides the whole floor row with GONE. A number shows the row and selects that position;
     * 0 shows the floor hint instead of an entry label.
     */
    @Override
    public void setCount(Integer num) {
        DialogBinding binding = getBinding();
        if (num != null) {
            binding.floorSelectLayout.setVisibility(View.VISIBLE);
            binding.floorSelectSpinner.setPosition(num.intValue());
            applyFloorHintIfEmpty();
            return;
        }
        binding.floorSelectLayout.setVisibility(View.GONE);
    }

    /**
     * Same locale grouping as setBossId, but written to the max-HP text.
     */
    @Override
    public void setDungeonId(long j) {
        getMaxHpText().setText(NumberFormat.getInstance().format(j));
    }

    /**
     * Null clears the guard text; otherwise the value is grouped with the default locale.
     */
    @Override
    public void setTime(Long l) {
        getGuardText().setText(l != null ? NumberFormat.getInstance().format(l.longValue()) : null);
    }

    /**
     * True switches the label to the shield text and shows the damage-reset button and the
     * multiplier. False restores the HP label and removes both with GONE, so they take no space.
     */
    @Override
    public void setVisible(boolean z) {
        DialogBinding binding = getBinding();
        binding.hpLabel.setText(z ? "シールド:" : "HP:");
        if (z) {
            binding.damageResetButton.setVisibility(View.VISIBLE);
            binding.multiplierText.setVisibility(View.VISIBLE);
            return;
        }
        binding.damageResetButton.setVisibility(View.GONE);
        binding.multiplierText.setVisibility(View.GONE);
    }

    /**
     * Any positive value shows the poison icon; zero or a negative value clears it.
     */
    @Override
    public void setColumn(int i) {
        if (i > 0) {
            getPoisonImage().setImageResource(R.drawable.damage_calc_fragment_get_poison_image);
        } else {
            getPoisonImage().setImageBitmap(null);
        }
    }

    /**
     * The three states map to: no image, the "on" drawable and the "off" drawable. A null state
     * throws NullPointerException at the switch.
     */
    @Override
    public void setSummary(SwitchState toggleState) {
        CacheImageView mtImage;
        int i;
        switch (toggleState) {
            case disable:
                getMtImage().setImageBitmap(null);
                break;
            case on:
                mtImage = getMtImage();
                i = R.drawable.damage_calc_fragment_on;
                mtImage.setImageResource(i);
                break;
            case off:
                mtImage = getMtImage();
                i = R.drawable.damage_calc_fragment_off;
                mtImage.setImageResource(i);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The attack button's label; showEmpty and finish both reset it to the same default text.
     */
    @Override
    public void setTitle(String str) {
        getAttackButton().setText(str);
    }

    /**
     * The adapter is set even when it is null, which removes the previous list. The container is
     * shown with 0 (VISIBLE) when there is an adapter and hidden with 8 (GONE) when there is none.
     */
    @Override
    public void setResult(ValueListAdapter valueListAdapter) {
        View view;
        int i;
        DialogBinding binding = getBinding();
        binding.valueListView.setAdapter(valueListAdapter);
        if (valueListAdapter != null) {
            view = binding.valueListContainer;
            i = 0;
        } else {
            view = binding.valueListContainer;
            i = 8;
        }
        view.setVisibility(i);
    }

    /**
     * Delegates to the DungeonScreen interface's default implementation.
     */
    @Override
    public void showMessageDialog(String str, String str2, String str3) {
        DungeonScreen.DefaultImpls.showMessageDialog(this, str, str2, str3);
    }

    /**
     * Null falls back to the default label. Newlines become spaces so the button shows one line:
     * "A\nB" becomes "A B". The flag enables or disables the button.
     */
    @Override
    public void setHint(String str, boolean z) {
        if (str == null) {
            str = "補助スキル選択";
        }
        getEffectOnEnemySkillButton().setText(str.replace("\n", " "));
        getEffectOnEnemySkillButton().setEnabled(z);
    }

    /**
     * Moves the pt-skill spinner; getCount reads the same position back.
     */
    @Override
    public void setProgress(int i) {
        getPtSkillSelectSpinner().setPosition(i);
    }

    /**
     * Null clears the passive guard text.
     */
    @Override
    public void setCaption(String str) {
        getPassiveGuardText().setText(str);
    }

    /**
     * INVISIBLE keeps the indicator's layout space when it is off, so the row does not shift.
     */
    @Override
    public void setChecked(boolean z) {
        getBinding().checkedIndicator.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setLoading(boolean z) {
        // The flag enables or disables the telvedex button only.
        getTelvedexCheckButton().setEnabled(z);
    }

    /**
     * Full reset to the no-dungeon state. The dungeon button gets the not-selected string with no
     * subtext, both stage spinners are emptied, the attack and telvedex buttons are disabled, and
     * the floor and part rows are hidden.
     */
    @Override
    public void showEmpty() {
        String string = getString(R.string.dungeonNotSelected);
        showMessage(string, null);
        getDifficultSelectSpinner().clear();
        getEnemySelectSpinner().clear();
        setEnabled2(false);
        setLoading(false);
        setTime(null);
        setCount(null);
        // An empty list hides the parts row, because only lists of more than one entry show it.
        setRows(Collections.emptyList());
        getMaxHpText().setText(null);
        getNowHpText().setText(null);
        MonsterImageFragment enemyInfoFragment = getEnemyInfoFragment();
        if (enemyInfoFragment != null) {
            enemyInfoFragment.clearImages();
        }
        // Unlike finish, the reset also clears the mt, poison and gb images, six views in all,
        // matching the loop bound below.
        CacheImageView[] cacheImageViewArr = {getType1Image(), getType2Image(), getType3Image(), getMtImage(), getPoisonImage(), getGbImage()};
        setVisible(false);
        for (int i = 0; i < 6; i++) {
            cacheImageViewArr[i].setImageBitmap(null);
        }
        setChecked(false);
        getGbText().setText(null);
        setScore(null);
        setTitle("攻撃");
        setEnabled2(false);
        setCaption(null);
        // Both enemy-skill buttons go back to their default labels and are disabled; the selection
        // grid is cleared and the result list detached after this.
        setStatus(null, false);
        setLabel(null, false);
        SelectGridAdapter selectGridAdapter = this.selectionAdapter;
        if (selectGridAdapter != null) {
            selectGridAdapter.clearSelection();
        }
        setResult(null);
    }

    /**
     * Controls only whether the attack button is enabled.
     */
    @Override
    public void setEnabled2(boolean z) {
        getAttackButton().setEnabled(z);
    }

    /**
     * Opens the pt-skill spinner's dialog.
     */
    @Override
    public void openPtSkillSelect() {
        getPtSkillSelectSpinner().open();
    }

    /**
     * Sets the child's image name before passing the map through setBossRoutes; both steps are
     * skipped while the child is absent.
     */
    @Override
    public void setParams(String str, Map map) {
        MonsterImageFragment enemyInfoFragment = getEnemyInfoFragment();
        if (enemyInfoFragment != null) {
            enemyInfoFragment.setImageName(str);
        }
        setBossRoutes(map);
    }

    /**
     * onCreateView only calls onStart when a presenter is already set, so a presenter set after
     * the view is created does not get onStart from this class.
     */
    public void setPresenter(EnemyViewEvents dungeonViewCallbacks) {
        this.presenter = dungeonViewCallbacks;
    }

    /**
     * A positive ratio shows the gb icon and the value cut to an int: 42.9 shows "42%", and 0.5
     * shows "0%" with the icon. Zero or a negative value clears both.
     */
    @Override
    public void setRatio(double d) {
        if (d > 0.0d) {
            getGbImage().setImageResource(R.drawable.damage_calc_fragment_get_gb_image);
            getGbText().setText(((int) d) + "%");
        } else {
            getGbImage().setImageBitmap(null);
            getGbText().setText(null);
        }
    }

    /**
     * Returns without touching any view when the fragment has no Context, so in that state even a
     * null score leaves the old text in place.
     */
    @Override
    public void setScore(Double d) {
        String str;
        Context it = getContext();
        if (it == null) {
            return;
        }
        // Percent text: 150.7 shows "150" in the high-HP color, 12345 shows "9999", and 42.5 shows
        // "42.5" in the normal color; a whole value below 100 shows a trailing ".0", such as
        // "85.0".
        if (d != null) {
            double doubleValue = d.doubleValue();
            TextView damagePercentText = getDamagePercentText();
            if (doubleValue >= 100.0d) {
                damagePercentText.setTextColor(ContextCompat.getColor(it, R.color.hpHigh));
                str = doubleValue >= 10000.0d ? "9999" : String.valueOf((int) d.doubleValue());
            } else {
                damagePercentText.setTextColor(ContextCompat.getColor(it, R.color.textNormal));
                str = String.valueOf(d.doubleValue());
            }
            // HP color steps: 100 and above use hpFull, 80 or more hpHigh, 50 or more hpMid, 20 or
            // more hpLow, exactly 0 palletWood, and anything else (below 20 but not 0, including
            // negative values) hpDanger; for example 30 gives hpLow and 10 gives hpDanger.
            getDamagePercentText().setText(str);
            // The current HP text is colored by how much damage was dealt
            getNowHpText().setTextColor(ContextCompat.getColor(it, doubleValue >= 100.0d ? R.color.hpFull : doubleValue >= 80.0d ? R.color.hpHigh : doubleValue >= 50.0d ? R.color.hpMid : doubleValue >= 20.0d ? R.color.hpLow : doubleValue == 0.0d ? R.color.palletWood : R.color.hpDanger));
        } else {
            getDamagePercentText().setText(null);
        }
    }

    /**
     * Null falls back to the default enemy-skill label; the flag enables or disables the button.
     */
    @Override
    public void setStatus(String str, boolean z) {
        if (str == null) {
            str = "敵スキル選択";
        }
        getEnemySkillButton().setText(str);
        getEnemySkillButton().setEnabled(z);
    }

    /**
     * Same pattern as setStatus, for the button that holds the enemy's ongoing skill; finish does
     * not reset this one.
     */
    @Override
    public void setLabel(String str, boolean z) {
        if (str == null) {
            str = "敵の継続スキル選択";
        }
        getEnemySkillEffectOnPtButton().setText(str);
        getEnemySkillEffectOnPtButton().setEnabled(z);
    }

    /**
     * Fills the parts spinner and re-applies the part hint. The row is shown only for more than
     * one entry, so a single part leaves nothing to choose and the row stays hidden.
     */
    @Override
    public void setRows(List list) {
        View view;
        int i;
        DialogBinding binding = getBinding();
        DialogSpinner dialogSpinner = binding.selectPartsSpinner;
        // Only the list is passed; the spinner's other options keep their defaults.
        DialogSpinner.setList$default(dialogSpinner, list, null, 0, 6, null);
        applyPartHintIfEmpty();
        if (list.size() > 1) {
            view = binding.selectPartsLayout;
            i = 0;
        } else {
            view = binding.selectPartsLayout;
            i = 8;
        }
        view.setVisibility(i);
    }

    /**
     * Writes the multiplier as "×" plus the number, for example "×3"; it shows only while
     * setVisible(true) is in effect.
     */
    @Override
    public void setPage(int i) {
        getBinding().multiplierText.setText("×" + i);
    }

    /**
     * Fills the difficulty spinner and passes i as its second argument.
     */
    @Override
    public void showList(ArrayList arrayList, int i) {
        DialogSpinner.setList$default(getDifficultSelectSpinner(), arrayList, i, 0, 4, null);
    }

    /**
     * Title and subtext of the dungeon button; a null subtext clears the second line.
     */
    @Override
    public void showMessage(String str, String str2) {
        getDungeonSelectButton().setText(str);
        getBinding().dungeonSubText.setText(str2);
    }

    /**
     * Shows the dialog through the child FragmentManager with no tag, so it belongs to this
     * fragment rather than the activity.
     */
    @Override
    public void showFragmentDialog(DialogFragment bVar) {
        bVar.show(getChildFragmentManager(), (String) null);
    }

    /**
     * Called by the value-list spinner, which has this fragment as its delegate; it sends the
     * spinner's selected value to the presenter.
     */
    @Override
    public void onSpinnerBound(EditValueDialogSpinner editValueDialogSpinner) {
        EnemyViewEvents dungeonViewCallbacks = this.presenter;
        if (dungeonViewCallbacks != null) {
            dungeonViewCallbacks.onSelectName(editValueDialogSpinner.getSelectedValue());
        }
    }

    /**
     * Fills the three type slots in order. Entries past the third are ignored, missing entries or
     * null elements clear their slot, and an element that is not a God throws ClassCastException.
     * For example, a list of two fills slots 1 and 2 and clears slot 3.
     */
    @Override
    public void setItems(List list) {
        CacheImageView[] cacheImageViewArr = {getType1Image(), getType2Image(), getType3Image()};
        for (int i = 0; i < 3; i++) {
            CacheImageView cacheImageView = cacheImageViewArr[i];
            God god = i < list.size() ? (God) list.get(i) : null;
            if (god != null) {
                cacheImageView.setImageResource(god.getIconResId());
            } else {
                cacheImageView.setImageBitmap(null);
            }
        }
    }

    /**
     * Partial reset. It does not touch the dungeon button text, the stage spinners' contents, the
     * poison and gb images, the checked indicator, the grid selection, the result list, the
     * telvedex button, the hint button or the ongoing-skill button; instead the enemy spinner
     * shows the enemy-select prompt.
     */
    @Override
    public void finish() {
        setTime(null);
        setRows(Collections.emptyList());
        setCount(null);
        MonsterImageFragment enemyInfoFragment = getEnemyInfoFragment();
        if (enemyInfoFragment != null) {
            enemyInfoFragment.clearImages();
        }
        getMaxHpText().setText(null);
        getNowHpText().setText(null);
        setVisible(false);
        CacheImageView[] cacheImageViewArr = {getType1Image(), getType2Image(), getType3Image(), getMtImage()};
        for (int i = 0; i < 4; i++) {
            cacheImageViewArr[i].setImageBitmap(null);
        }
        setScore(null);
        setTitle("攻撃");
        setEnabled2(false);
        setCaption(null);
        setStatus(null, false);
        getEnemySelectSpinner().setText("敵を選択");
    }

    /**
     * Runs after onCreateView, so the binding exists here. The child image fragment is added only
     * when none is found, so a fragment the manager has restored is reused rather than duplicated.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        DialogBinding binding = getBinding();
        if (getEnemyInfoFragment() == null) {
            MonsterImageFragment monsterImageFragment = MonsterImageFragment.Companion.newInstance();
            // commit() runs the transaction later, so getEnemyInfoFragment can still return null
            // right after this line.
            getChildFragmentManager().beginTransaction().add(R.id.enemyInfoFragmentContainer, monsterImageFragment).commit();
        }
        // All listeners below keep this reference and call the static helpers with it.
        final DamageCalcFragment damageCalcFragment = this;
        binding.dungeonSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onDungeonSelectClick$lambda$0(damageCalcFragment, view);
            }
        });
        binding.attackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onAttackClick$lambda$1(damageCalcFragment, view);
            }
        });
        getBinding().damageResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onDamageResetClick$lambda$2(damageCalcFragment, view);
            }
        });
        // Returning true consumes the long press, so a plain click is not also delivered for the
        // same touch.
        binding.attackButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                return onAttackLongClick$lambda$3(damageCalcFragment, view);
            }
        });
        binding.telvedexCheckButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onTelvedexClick$lambda$6(damageCalcFragment, view);
            }
        });
        binding.flagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onFlagClick$lambda$7(damageCalcFragment, view);
            }
        });
        // The enemy-skill button goes through onMtClick and triggerMtToggle, so it ends in the
        // presenter's onShowHelp.
        binding.enemySkillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onMtClick$lambda$8(damageCalcFragment, view);
            }
        });
        // The ongoing-skill button ends in the presenter's onConfirm via triggerSkillSlot.
        binding.enemySkillEffectOnPtButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onSkillSlotClick$lambda$10(damageCalcFragment, view);
            }
        });
        // The support-skill button ends in the presenter's onBack via triggerSkillToggle.
        binding.effectOnEnemySkillButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onSkillClick$lambda$11(damageCalcFragment, view);
            }
        });
        binding.enemyEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onEnemyEditClick$lambda$4(damageCalcFragment, view);
            }
        });
        binding.hpResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onHpResetClick$lambda$5(damageCalcFragment, view);
            }
        });
        // Tapping the mt image goes through onPoisonClick to the presenter's onOpenMenu.
        binding.mtImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onPoisonClick$lambda$9(damageCalcFragment, view);
            }
        });
        // The grid is built only when a Context is available; without one selectionAdapter stays
        // null.
        Context it = getContext();
        if (it != null) {
            Intrinsics.checkNotNull(it);
            List<SelectItem> selectItems = Arrays.asList(new SelectItem[]{LodgingType.you, LodgingType.inn});
            SelectParams selectParams = new SelectParams(selectItems, SelectMode.multiple, 2, 1);
            SelectGridAdapter selectGridAdapter = new SelectGridAdapter(it, selectParams);
            this.selectionAdapter = selectGridAdapter;
            // With this fragment as listener, each grid change reaches onSelectionChanged and from
            // there the presenter's onDataChanged.
            selectGridAdapter.setListener(damageCalcFragment);
            // The grid items take a fixed pixel height from the dimension resource before the
            // adapter is attached to the grid view.
            int h = it.getResources().getDimensionPixelSize(R.dimen.selectGridItemHeight);
            SelectGridAdapter selectGridAdapter2 = this.selectionAdapter;
            if (selectGridAdapter2 != null) {
                selectGridAdapter2.setFixedHeight(h);
            }
            getBinding().selectGridView.setAdapter(this.selectionAdapter);
        }
        // The floor list comes from the app-wide cache held by MyApp.
        SolvavikCountCache solvavikCountCache = MyApp.getInstance(getContext()).appInitializer;
        List floors = SolvavikInfo.companion.getAvailableAwokens(solvavikCountCache);
        // Floor labels: "nF以前" before the first start, then "n〜mF" / "nF" ranges, ending with "nF以降"
        ArrayList arrayList = new ArrayList();
        // Worked example: floors [5, 10, 11] give "4F以前", "5〜9F", "10F", "11F以降". The first floor
        // being 1 adds no leading entry, and an empty list gives no labels.
        int size = floors.size();
        int i = 0;
        while (i < size) {
            int intValue = ((Number) floors.get(i)).intValue();
            if (i == 0 && intValue > 1) {
                ExtensionsKt.addToList(arrayList, (intValue - 1) + "F以前");
            }
            // i is advanced before the next entry is read, so each label spans from the current
            // entry to one less than the next, and the last entry gets the open-ended form.
            i++;
            Integer next = i < floors.size() ? (Integer) floors.get(i) : null;
            String str;
            if (next != null) {
                if (next.intValue() - 1 != intValue) {
                    str = intValue + "〜" + (next.intValue() - 1) + "F";
                } else {
                    str = intValue + "F";
                }
            } else {
                str = intValue + "F以降";
            }
            ExtensionsKt.addToList(arrayList, str);
        }
        Context ctx = getContext();
        // Unlike the grid setup above, this requires a Context and throws NullPointerException
        // when there is none.
        Intrinsics.checkNotNull(ctx);
        SimpleDialogSpinnerAdapter simpleDialogSpinnerAdapter2 = new SimpleDialogSpinnerAdapter(ctx, arrayList);
        binding.floorSelectSpinner.setAdapter(simpleDialogSpinnerAdapter2);
        binding.floorSelectSpinner.setDialogSpinnerListener(damageCalcFragment);
        // The parts spinner gets its listener only here, so its selections reach onToggled only
        // after onActivityCreated has run.
        binding.selectPartsSpinner.setDialogSpinnerListener(damageCalcFragment);
        // Re-applied after the new adapter is set, so position 0 shows the floor hint.
        applyFloorHintIfEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding must be assigned first: getBinding and every setter the presenter may call
        // during onStart depend on it.
        this.binding = DialogBinding.inflate(layoutInflater, viewGroup, false);
        LinearLayout root = getBinding().getRoot();
        EnemyViewEvents dungeonViewCallbacks = this.presenter;
        if (dungeonViewCallbacks != null) {
            dungeonViewCallbacks.onStart();
        }
        getDungeonSelectButton().setText(getString(R.string.dungeonNotSelected));
        DialogSpinnerListener listener = this;
        getDifficultSelectSpinner().setDialogSpinnerListener(listener);
        getEnemySelectSpinner().setDialogSpinnerListener(listener);
        getPtSkillSelectSpinner().setDialogSpinnerListener(listener);
        // Also registered again in onActivityCreated with the same listener.
        getBinding().floorSelectSpinner.setDialogSpinnerListener(listener);
        // Makes this fragment the value list's delegate, so onBeforeShow and onSpinnerBound are
        // called from it.
        getBinding().valueListView.setDelegate(this);
        final DamageCalcFragment damageCalcFragment = this;
        getBinding().filterToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onRefreshClick$lambda$13(damageCalcFragment, view);
            }
        });
        return root;
    }

    /**
     * Detaches the grid adapter from the old grid view and then drops the binding; any view method
     * called after this throws through getBinding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getBinding().selectGridView.setAdapter(null);
        this.binding = null;
    }

    /**
     * The attack button goes to the presenter's onClose.
     */
    public final void triggerAttack() {
        EnemyViewEvents dungeonViewCallbacks = this.presenter;
        if (dungeonViewCallbacks != null) {
            dungeonViewCallbacks.onClose();
        }
    }

    /**
     * Returns true with or without a presenter, so the long press is always consumed.
     */
    public final boolean triggerAttackLongPress() {
        EnemyViewEvents dungeonViewCallbacks = this.presenter;
        if (dungeonViewCallbacks != null) {
            dungeonViewCallbacks.onCancel();
            return true;
        }
        return true;
    }

    /**
     * The damage-reset button, shown only while setVisible(true) is in effect, goes to onRefresh.
     */
    public final void triggerDamageReset() {
        EnemyViewEvents dungeonViewCallbacks = this.presenter;
        if (dungeonViewCallbacks != null) {
            dungeonViewCallbacks.onRefresh();
        }
    }

    /**
     * The dungeon button goes to onMenuClick.
     */
    public final void triggerDungeonSelect() {
        EnemyViewEvents dungeonViewCallbacks = this.presenter;
        if (dungeonViewCallbacks != null) {
            dungeonViewCallbacks.onMenuClick();
        }
    }

    /**
     * The enemy edit button goes to onShowRanking.
     */
    public final void triggerEnemyEdit() {
        EnemyViewEvents dungeonViewCallbacks = this.presenter;
        if (dungeonViewCallbacks != null) {
            dungeonViewCallbacks.onShowRanking();
        }
    }

    /**
     * The flag button always sends true; it does not switch between states here.
     */
    public final void triggerFlagToggle() {
        EnemyViewEvents dungeonViewCallbacks = this.presenter;
        if (dungeonViewCallbacks != null) {
            dungeonViewCallbacks.onSetEnabled(true);
        }
    }

    /**
     * The HP reset button goes to onNext.
     */
    public final void triggerHpReset() {
        EnemyViewEvents dungeonViewCallbacks = this.presenter;
        if (dungeonViewCallbacks != null) {
            dungeonViewCallbacks.onNext();
        }
    }

    /**
     * The telvedex button goes to onInfoClick, but only while setLoading(true) keeps the button
     * enabled.
     */
    public final void triggerTelvedexToggle() {
        EnemyViewEvents dungeonViewCallbacks = this.presenter;
        if (dungeonViewCallbacks != null) {
            dungeonViewCallbacks.onInfoClick();
        }
    }

    /**
     * Reached from the enemy-skill button; calls onShowHelp.
     */
    public final void triggerMtToggle() {
        EnemyViewEvents dungeonViewCallbacks = this.presenter;
        if (dungeonViewCallbacks != null) {
            dungeonViewCallbacks.onShowHelp();
        }
    }

    /**
     * Reached from the mt image; calls onOpenMenu.
     */
    public final void triggerPoisonToggle() {
        EnemyViewEvents dungeonViewCallbacks = this.presenter;
        if (dungeonViewCallbacks != null) {
            dungeonViewCallbacks.onOpenMenu();
        }
    }

    /**
     * Reached from the ongoing-skill button; calls onConfirm.
     */
    public final void triggerSkillSlot() {
        EnemyViewEvents dungeonViewCallbacks = this.presenter;
        if (dungeonViewCallbacks != null) {
            dungeonViewCallbacks.onConfirm();
        }
    }

    /**
     * Reached from the support-skill button; calls onBack.
     */
    public final void triggerSkillToggle() {
        EnemyViewEvents dungeonViewCallbacks = this.presenter;
        if (dungeonViewCallbacks != null) {
            dungeonViewCallbacks.onBack();
        }
    }
}
