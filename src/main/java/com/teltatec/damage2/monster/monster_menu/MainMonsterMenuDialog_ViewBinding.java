/*
 * Connects a MainMonsterMenuDialog to its inflated layout. The constructor looks up each required
 * view by id, stores the typed ones in the dialog's public fields, and attaches listeners that
 * call the dialog's handler methods. It keeps its own reference to every view that received a
 * listener, so unbind can later detach those listeners and drop all references. The dialog creates
 * it through ButterKnife.bind in onCreateDialog and calls unbind from onDestroyView.
 */
package com.teltatec.damage2.monster.monster_menu;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltatec.damage2.R;

/**
 * One instance exists per bind call; a null target marks it as already unbound.
 */
public final class MainMonsterMenuDialog_ViewBinding implements Unbinder {
    private MainMonsterMenuDialog target;
    /**
     * Views that carry listeners, kept here so unbind can remove them. Those with no matching
     * field in the dialog are reachable only through these references.
     */
    private View bindButtonView;
    private View cancelView;
    private View changeAssistStatusView;
    private View changeElementView;
    private View checkSkillView;
    private View solvavikChangeView;
    private View plusChangeView;
    private View skillAddView;
    private View transformButtonView;

    /**
     * Nulls target first, then the dialog's view fields, then removes every listener so the
     * discarded layout no longer calls back into the dialog. A second call throws
     * IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        MainMonsterMenuDialog mainMonsterMenuDialog = this.target;
        if (mainMonsterMenuDialog == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        mainMonsterMenuDialog.titleText = null;
        mainMonsterMenuDialog.nameText = null;
        mainMonsterMenuDialog.changeAssistStatusButton = null;
        mainMonsterMenuDialog.bindButton = null;
        mainMonsterMenuDialog.transformButton = null;
        this.changeAssistStatusView.setOnClickListener(null);
        this.changeAssistStatusView = null;
        this.bindButtonView.setOnClickListener(null);
        this.bindButtonView = null;
        this.transformButtonView.setOnClickListener(null);
        this.transformButtonView = null;
        // skill_add and plus_change were given both a click and a long-click listener, so both are
        // removed here.
        this.skillAddView.setOnClickListener(null);
        this.skillAddView.setOnLongClickListener(null);
        this.skillAddView = null;
        this.solvavikChangeView.setOnClickListener(null);
        this.solvavikChangeView = null;
        this.plusChangeView.setOnClickListener(null);
        this.plusChangeView.setOnLongClickListener(null);
        this.plusChangeView = null;
        this.changeElementView.setOnClickListener(null);
        this.changeElementView = null;
        this.checkSkillView.setOnClickListener(null);
        this.checkSkillView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
    }

    /**
     * Every lookup uses Utils.findRequiredView, which throws IllegalStateException, using the
     * given field or method description in its message, when the id is missing from the layout.
     * castView also throws when the view is not the expected type. A broken layout therefore fails
     * inside ButterKnife.bind rather than at a later click.
     */
    public MainMonsterMenuDialog_ViewBinding(final MainMonsterMenuDialog mainMonsterMenuDialog, View view) {
        this.target = mainMonsterMenuDialog;
        mainMonsterMenuDialog.titleText = (TextView) Utils.findRequiredViewAsType(view, R.id.title_text, "field 'titleText'", TextView.class);
        mainMonsterMenuDialog.nameText = (TextView) Utils.findRequiredViewAsType(view, R.id.name_text, "field 'nameText'", TextView.class);
        View e = Utils.findRequiredView(view, R.id.change_assist_status_button, "field 'changeAssistStatusButton' and method 'onClickChangeAssistStatusButton'");
        mainMonsterMenuDialog.changeAssistStatusButton = (Button) Utils.castView(e, R.id.change_assist_status_button, "field 'changeAssistStatusButton'", Button.class);
        this.changeAssistStatusView = e;
        // ButterKnife's DebouncingOnClickListener ignores clicks that follow too closely on a
        // previous one, so a quick double tap runs the handler once.
        changeAssistStatusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainMonsterMenuDialog.onClickChangeAssistStatusButton();
            }
        });

        View e2 = Utils.findRequiredView(view, R.id.bind_button, "field 'bindButton' and method 'onClickBindButton'");
        mainMonsterMenuDialog.bindButton = (Button) Utils.castView(e2, R.id.bind_button, "field 'bindButton'", Button.class);
        this.bindButtonView = e2;
        bindButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainMonsterMenuDialog.onClickBindButton();
            }
        });

        View e3 = Utils.findRequiredView(view, R.id.transform_button, "field 'transformButton' and method 'onClickTransFormButton'");
        mainMonsterMenuDialog.transformButton = (Button) Utils.castView(e3, R.id.transform_button, "field 'transformButton'", Button.class);
        transformButtonView = e3;
        transformButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainMonsterMenuDialog.onClickTransFormButton();
            }
        });
        // The dialog has no field for skill_add, so only the view is stored here, for listener
        // removal.
        View e4 = Utils.findRequiredView(view, R.id.skill_add, "method 'onClickSkillAdd' and method 'onLongClickSkillAdd'");
        this.skillAddView = e4;
        skillAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainMonsterMenuDialog.onClickSkillAdd();
            }
        });

        // Long clicks are not debounced. The dialog's handler returns true on every path, so each
        // long press is consumed.
        skillAddView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return mainMonsterMenuDialog.onLongClickSkillAdd();
            }
        });

        // solvavik_change, change_element, check_skill and cancel_button are bound for clicks
        // only; the dialog keeps no field for them.
        solvavikChangeView = Utils.findRequiredView(view, R.id.solvavik_change, "method 'onClickSolvavikChangeButton'");
        solvavikChangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainMonsterMenuDialog.onClickSolvavikChangeButton();
            }
        });

        View e5 = Utils.findRequiredView(view, R.id.plus_change, "method 'onClickPlusChangeButton' and method 'onLongClickPlusChangeButton'");
        this.plusChangeView = e5;
        plusChangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainMonsterMenuDialog.onClickPlusChangeButton();
            }
        });

        plusChangeView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return mainMonsterMenuDialog.onLongClickPlusChangeButton();
            }
        });

        changeElementView = Utils.findRequiredView(view, R.id.change_element, "method 'onClickChangeElementButton'");
        changeElementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainMonsterMenuDialog.onClickChangeElementButton();
            }
        });

        checkSkillView = Utils.findRequiredView(view, R.id.check_skill, "method 'onClickCheckSkillButton'");
        checkSkillView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainMonsterMenuDialog.onClickCheckSkillButton();
            }
        });

        cancelView = Utils.findRequiredView(view, R.id.cancel_button, "method 'onClickCancel'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                mainMonsterMenuDialog.onClickCancel();
            }
        });
    }
}
