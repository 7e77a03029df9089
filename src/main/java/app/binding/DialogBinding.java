/*
 * Inflates the dialog layout and resolves thirty-seven required child views into public final
 * fields, plus the root. bind looks them up one at a time in a fixed order. It either builds the
 * holder with every reference set or throws, naming the first id it could not find. The
 * constructor only stores what bind found, so no half-filled instance can exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.R;
import com.teltatec.damage2.fragment.dialog_spinner.DialogSpinner;
import com.teltatec.damage2.fragment.edit_value_dialog.EditValueDialogSpinner;

/**
 * Binds dialog, the damage calculator panel of DamageCalcFragment. The enemy image goes into enemyInfoFragmentContainer, which the fragment finds by id.
 */
public final class DialogBinding implements ViewBinding {
    /**
     * The inflated layout root itself, returned by getRoot. bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * findChildViewById is generic, so the declared type here and in bind must match the view
     * class in the layout; a mismatch throws ClassCastException on the assignment in bind, not a
     * null.
     */
    @NonNull
    public final AutoShrinkTextView dungeonSelectButton;

    @NonNull
    public final DialogSpinner difficultSelectSpinner;

    @NonNull
    public final DialogSpinner enemySelectSpinner;

    /**
     * The row container and the spinner inside it are separate fields, and each must exist under
     * its own id for bind to succeed.
     */
    @NonNull
    public final LinearLayout floorSelectLayout;

    @NonNull
    public final DialogSpinner floorSelectSpinner;

    @NonNull
    public final LinearLayout selectPartsLayout;

    @NonNull
    public final DialogSpinner selectPartsSpinner;

    @NonNull
    public final AutoShrinkTextView dungeonSubText;

    /**
     * The three type images are independent required views; bind fails if any one of them is
     * absent.
     */
    @NonNull
    public final CacheImageView type1Image;

    @NonNull
    public final CacheImageView type2Image;

    @NonNull
    public final CacheImageView type3Image;

    @NonNull
    public final Button enemyEditButton;

    @NonNull
    public final Button flagButton;

    @NonNull
    public final AutoShrinkTextView hpLabel;

    @NonNull
    public final AutoShrinkTextView nowHpText;

    @NonNull
    public final AutoShrinkTextView maxHpText;

    @NonNull
    public final Button hpResetButton;

    @NonNull
    public final AutoShrinkTextView damagePercentText;

    @NonNull
    public final AutoShrinkTextView multiplierText;

    @NonNull
    public final Button damageResetButton;

    @NonNull
    public final Button attackButton;

    /**
     * Like every field here, this is only stored. The binding sets no image, text or listener on
     * it.
     */
    @NonNull
    public final CacheImageView gbImage;

    @NonNull
    public final AutoShrinkTextView gbText;

    @NonNull
    public final CacheImageView mtImage;

    @NonNull
    public final CacheImageView poisonImage;

    @NonNull
    public final AutoShrinkTextView guardText;

    @NonNull
    public final AutoShrinkTextView passiveGuardText;

    @NonNull
    public final DialogSpinner ptSkillSelectSpinner;

    @NonNull
    public final Button enemySkillButton;

    @NonNull
    public final Button effectOnEnemySkillButton;

    @NonNull
    public final Button enemySkillEffectOnPtButton;

    @NonNull
    public final Button telvedexCheckButton;

    /**
     * Declared as CompoundButton, so any checkable subclass placed under this id satisfies the
     * lookup.
     */
    @NonNull
    public final CompoundButton filterToggle;

    /**
     * Typed as plain View, so a view of any class under this id passes bind.
     */
    @NonNull
    public final View checkedIndicator;

    /**
     * The container and the view inside it are both searched for from rootView, not from each
     * other. Moving valueListView out of the container still binds as long as it stays under the
     * root.
     */
    @NonNull
    public final FrameLayout valueListContainer;

    @NonNull
    public final EditValueDialogSpinner valueListView;

    /**
     * No adapter or layout manager is set here; bind hands the RecyclerView over bare.
     */
    @NonNull
    public final RecyclerView selectGridView;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     * Many parameters share a type (Button, DialogSpinner, AutoShrinkTextView), so arguments
     * swapped between this list and the call in bind would still compile; the two orders must be
     * kept in step.
     */
    private DialogBinding(@NonNull LinearLayout rootView,
            @NonNull AutoShrinkTextView dungeonSelectButton,
            @NonNull DialogSpinner difficultSelectSpinner,
            @NonNull DialogSpinner enemySelectSpinner,
            @NonNull LinearLayout floorSelectLayout,
            @NonNull DialogSpinner floorSelectSpinner,
            @NonNull LinearLayout selectPartsLayout,
            @NonNull DialogSpinner selectPartsSpinner,
            @NonNull AutoShrinkTextView dungeonSubText,
            @NonNull CacheImageView type1Image,
            @NonNull CacheImageView type2Image,
            @NonNull CacheImageView type3Image,
            @NonNull Button enemyEditButton,
            @NonNull Button flagButton,
            @NonNull AutoShrinkTextView hpLabel,
            @NonNull AutoShrinkTextView nowHpText,
            @NonNull AutoShrinkTextView maxHpText,
            @NonNull Button hpResetButton,
            @NonNull AutoShrinkTextView damagePercentText,
            @NonNull AutoShrinkTextView multiplierText,
            @NonNull Button damageResetButton,
            @NonNull Button attackButton,
            @NonNull CacheImageView gbImage,
            @NonNull AutoShrinkTextView gbText,
            @NonNull CacheImageView mtImage,
            @NonNull CacheImageView poisonImage,
            @NonNull AutoShrinkTextView guardText,
            @NonNull AutoShrinkTextView passiveGuardText,
            @NonNull DialogSpinner ptSkillSelectSpinner,
            @NonNull Button enemySkillButton,
            @NonNull Button effectOnEnemySkillButton,
            @NonNull Button enemySkillEffectOnPtButton,
            @NonNull Button telvedexCheckButton,
            @NonNull CompoundButton filterToggle,
            @NonNull View checkedIndicator,
            @NonNull FrameLayout valueListContainer,
            @NonNull EditValueDialogSpinner valueListView,
            @NonNull RecyclerView selectGridView) {
        this.rootView = rootView;
        this.dungeonSelectButton = dungeonSelectButton;
        this.difficultSelectSpinner = difficultSelectSpinner;
        this.enemySelectSpinner = enemySelectSpinner;
        this.floorSelectLayout = floorSelectLayout;
        this.floorSelectSpinner = floorSelectSpinner;
        this.selectPartsLayout = selectPartsLayout;
        this.selectPartsSpinner = selectPartsSpinner;
        this.dungeonSubText = dungeonSubText;
        this.type1Image = type1Image;
        this.type2Image = type2Image;
        this.type3Image = type3Image;
        this.enemyEditButton = enemyEditButton;
        this.flagButton = flagButton;
        this.hpLabel = hpLabel;
        this.nowHpText = nowHpText;
        this.maxHpText = maxHpText;
        this.hpResetButton = hpResetButton;
        this.damagePercentText = damagePercentText;
        this.multiplierText = multiplierText;
        this.damageResetButton = damageResetButton;
        this.attackButton = attackButton;
        this.gbImage = gbImage;
        this.gbText = gbText;
        this.mtImage = mtImage;
        this.poisonImage = poisonImage;
        this.guardText = guardText;
        this.passiveGuardText = passiveGuardText;
        this.ptSkillSelectSpinner = ptSkillSelectSpinner;
        this.enemySkillButton = enemySkillButton;
        this.effectOnEnemySkillButton = effectOnEnemySkillButton;
        this.enemySkillEffectOnPtButton = enemySkillEffectOnPtButton;
        this.telvedexCheckButton = telvedexCheckButton;
        this.filterToggle = filterToggle;
        this.checkedIndicator = checkedIndicator;
        this.valueListContainer = valueListContainer;
        this.valueListView = valueListView;
        this.selectGridView = selectGridView;
    }

    /**
     * The outermost view of the bound layout, the same object bind was given.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, layout_ attributes on the XML root are not applied until the caller adds the
     * view to some parent.
     */
    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and added by hand afterwards, so bind sees the same root
        // either way. attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; each step overwrites it before searching, so
        // after a break it names the view that was not found.
        int id;
        // Labeled block: a failed lookup breaks out to the error path below with id still set,
        // skipping the constructor call.
        missingId: {
            // Lookups run in field order. The first absent id ends bind, so the ids after it are
            // never checked and one failure reports only one missing view.
            id = R.id.dungeonSelectButton;
            AutoShrinkTextView dungeonSelectButton = ViewBindings.findChildViewById(rootView, id);
            if (dungeonSelectButton == null) {
                break missingId;
            }

            id = R.id.difficultSelectSpinner;
            DialogSpinner difficultSelectSpinner = ViewBindings.findChildViewById(rootView, id);
            if (difficultSelectSpinner == null) {
                break missingId;
            }

            id = R.id.enemySelectSpinner;
            DialogSpinner enemySelectSpinner = ViewBindings.findChildViewById(rootView, id);
            if (enemySelectSpinner == null) {
                break missingId;
            }

            id = R.id.floorSelectLayout;
            LinearLayout floorSelectLayout = ViewBindings.findChildViewById(rootView, id);
            if (floorSelectLayout == null) {
                break missingId;
            }

            id = R.id.floorSelectSpinner;
            DialogSpinner floorSelectSpinner = ViewBindings.findChildViewById(rootView, id);
            if (floorSelectSpinner == null) {
                break missingId;
            }

            id = R.id.selectPartsLayout;
            LinearLayout selectPartsLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectPartsLayout == null) {
                break missingId;
            }

            id = R.id.selectPartsSpinner;
            DialogSpinner selectPartsSpinner = ViewBindings.findChildViewById(rootView, id);
            if (selectPartsSpinner == null) {
                break missingId;
            }

            id = R.id.dungeonSubText;
            AutoShrinkTextView dungeonSubText = ViewBindings.findChildViewById(rootView, id);
            if (dungeonSubText == null) {
                break missingId;
            }

            // The three type images are looked up in numeric order; with two of them gone, the
            // message names the lower-numbered one.
            id = R.id.type1Image;
            CacheImageView type1Image = ViewBindings.findChildViewById(rootView, id);
            if (type1Image == null) {
                break missingId;
            }

            id = R.id.type2Image;
            CacheImageView type2Image = ViewBindings.findChildViewById(rootView, id);
            if (type2Image == null) {
                break missingId;
            }

            id = R.id.type3Image;
            CacheImageView type3Image = ViewBindings.findChildViewById(rootView, id);
            if (type3Image == null) {
                break missingId;
            }

            id = R.id.enemyEditButton;
            Button enemyEditButton = ViewBindings.findChildViewById(rootView, id);
            if (enemyEditButton == null) {
                break missingId;
            }

            id = R.id.flagButton;
            Button flagButton = ViewBindings.findChildViewById(rootView, id);
            if (flagButton == null) {
                break missingId;
            }

            id = R.id.hpLabel;
            AutoShrinkTextView hpLabel = ViewBindings.findChildViewById(rootView, id);
            if (hpLabel == null) {
                break missingId;
            }

            id = R.id.nowHpText;
            AutoShrinkTextView nowHpText = ViewBindings.findChildViewById(rootView, id);
            if (nowHpText == null) {
                break missingId;
            }

            id = R.id.maxHpText;
            AutoShrinkTextView maxHpText = ViewBindings.findChildViewById(rootView, id);
            if (maxHpText == null) {
                break missingId;
            }

            id = R.id.hpResetButton;
            Button hpResetButton = ViewBindings.findChildViewById(rootView, id);
            if (hpResetButton == null) {
                break missingId;
            }

            id = R.id.damagePercentText;
            AutoShrinkTextView damagePercentText = ViewBindings.findChildViewById(rootView, id);
            if (damagePercentText == null) {
                break missingId;
            }

            id = R.id.multiplierText;
            AutoShrinkTextView multiplierText = ViewBindings.findChildViewById(rootView, id);
            if (multiplierText == null) {
                break missingId;
            }

            id = R.id.damageResetButton;
            Button damageResetButton = ViewBindings.findChildViewById(rootView, id);
            if (damageResetButton == null) {
                break missingId;
            }

            id = R.id.attackButton;
            Button attackButton = ViewBindings.findChildViewById(rootView, id);
            if (attackButton == null) {
                break missingId;
            }

            id = R.id.gbImage;
            CacheImageView gbImage = ViewBindings.findChildViewById(rootView, id);
            if (gbImage == null) {
                break missingId;
            }

            id = R.id.gbText;
            AutoShrinkTextView gbText = ViewBindings.findChildViewById(rootView, id);
            if (gbText == null) {
                break missingId;
            }

            id = R.id.mtImage;
            CacheImageView mtImage = ViewBindings.findChildViewById(rootView, id);
            if (mtImage == null) {
                break missingId;
            }

            id = R.id.poisonImage;
            CacheImageView poisonImage = ViewBindings.findChildViewById(rootView, id);
            if (poisonImage == null) {
                break missingId;
            }

            id = R.id.guardText;
            AutoShrinkTextView guardText = ViewBindings.findChildViewById(rootView, id);
            if (guardText == null) {
                break missingId;
            }

            id = R.id.passiveGuardText;
            AutoShrinkTextView passiveGuardText = ViewBindings.findChildViewById(rootView, id);
            if (passiveGuardText == null) {
                break missingId;
            }

            id = R.id.ptSkillSelectSpinner;
            DialogSpinner ptSkillSelectSpinner = ViewBindings.findChildViewById(rootView, id);
            if (ptSkillSelectSpinner == null) {
                break missingId;
            }

            id = R.id.enemySkillButton;
            Button enemySkillButton = ViewBindings.findChildViewById(rootView, id);
            if (enemySkillButton == null) {
                break missingId;
            }

            id = R.id.effectOnEnemySkillButton;
            Button effectOnEnemySkillButton = ViewBindings.findChildViewById(rootView, id);
            if (effectOnEnemySkillButton == null) {
                break missingId;
            }

            id = R.id.enemySkillEffectOnPtButton;
            Button enemySkillEffectOnPtButton = ViewBindings.findChildViewById(rootView, id);
            if (enemySkillEffectOnPtButton == null) {
                break missingId;
            }

            id = R.id.telvedexCheckButton;
            Button telvedexCheckButton = ViewBindings.findChildViewById(rootView, id);
            if (telvedexCheckButton == null) {
                break missingId;
            }

            // The lookup succeeds for any CompoundButton subclass, matching the field's declared
            // type.
            id = R.id.filterToggle;
            CompoundButton filterToggle = ViewBindings.findChildViewById(rootView, id);
            if (filterToggle == null) {
                break missingId;
            }

            id = R.id.checkedIndicator;
            View checkedIndicator = ViewBindings.findChildViewById(rootView, id);
            if (checkedIndicator == null) {
                break missingId;
            }

            id = R.id.valueListContainer;
            FrameLayout valueListContainer = ViewBindings.findChildViewById(rootView, id);
            if (valueListContainer == null) {
                break missingId;
            }

            // findChildViewById searches the whole tree below rootView, so this view is found
            // inside valueListContainer without going through it.
            id = R.id.valueListView;
            EditValueDialogSpinner valueListView = ViewBindings.findChildViewById(rootView, id);
            if (valueListView == null) {
                break missingId;
            }

            id = R.id.selectGridView;
            RecyclerView selectGridView = ViewBindings.findChildViewById(rootView, id);
            if (selectGridView == null) {
                break missingId;
            }

            // Reached only when all thirty-seven lookups found a view. The root cast assumes the
            // dialog layout's top view is a LinearLayout; any other type throws ClassCastException
            // here.
            return new DialogBinding((LinearLayout) rootView, dungeonSelectButton, difficultSelectSpinner, enemySelectSpinner, floorSelectLayout, floorSelectSpinner, selectPartsLayout, selectPartsSpinner, dungeonSubText, type1Image, type2Image, type3Image, enemyEditButton, flagButton, hpLabel, nowHpText, maxHpText, hpResetButton, damagePercentText, multiplierText, damageResetButton, attackButton, gbImage, gbText, mtImage, poisonImage, guardText, passiveGuardText, ptSkillSelectSpinner, enemySkillButton, effectOnEnemySkillButton, enemySkillEffectOnPtButton, telvedexCheckButton, filterToggle, checkedIndicator, valueListContainer, valueListView, selectGridView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so bind and both inflate methods need no throws
        // clause, and callers see the failure only at run time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
