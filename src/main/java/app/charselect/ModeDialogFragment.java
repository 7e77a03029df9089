/*
 * Shows a dialog that lets the user use a character row either as the assist or as the base
 * character, and posts the choice as a ModeSelectedEvent on the default EventBus.
 * Companion.newInstance attaches the row. onCreateDialog inflates the binding and wires the two
 * choice buttons. onActivityCreated then wires the close button, or dismisses the dialog when no
 * row is set, and onDestroyView drops the binding. A click on a choice posts the event and
 * dismisses the dialog.
 */
package app.charselect;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.MaterialButtonsBinding;

import com.google.android.material.button.MaterialButton;

import com.teltatec.damage2.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class ModeDialogFragment extends androidx.fragment.app.DialogFragment {

    public static final class Companion {
        private Companion() {
        }

        /**
         * The row is kept only in the item field, and the arguments Bundle stays empty. An
         * instance that the framework recreates therefore has no item and dismisses itself in
         * onActivityCreated.
         */
        public final ModeDialogFragment newInstance(CharRow item) {
            Intrinsics.checkNotNullParameter(item, "item");

            ModeDialogFragment fragment = new ModeDialogFragment();
            ModeDialogFragment.setItem(fragment, item);

            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    public enum ChoiceMode {
        baseChar,
        assist;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    }


    private MaterialButtonsBinding binding;
    private CharRow item = null;

    public static final void setItem(ModeDialogFragment fragment, CharRow value) {
        fragment.item = value;
    }

    /**
     * Valid only between onCreateDialog and onDestroyView. Outside that span binding is null and
     * checkNotNull throws.
     */
    public final MaterialButtonsBinding getBinding() {
        MaterialButtonsBinding value = this.binding;
        Intrinsics.checkNotNull(value);
        return value;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onCreateDialog has already run at this point, so the binding exists when the close
        // button is wired below.
        if (this.item == null) {
            dismiss();
            return;
        }

        this.getBinding().thirdButton.setOnClickListener((view) -> onCloseClick(ModeDialogFragment.this, view));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // ViewBindingを使用してlayoutを取得する
        binding = MaterialButtonsBinding.inflate(LayoutInflater.from(getContext()), null, false);
        ConstraintLayout layout = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");

        // 状態ごとの色を定義
        int[][] states = new int[][]{
                new int[]{+android.R.attr.state_enabled}, // 有効状態
                new int[]{-android.R.attr.state_enabled}  // 無効状態
        };

        // These colours pair in order with the states above. ColorStateList uses the first state
        // that matches, so enabled buttons get enabledColor and disabled ones get disabledColor.
        int enabledColor = androidx.core.content.ContextCompat.getColor(this.getContext(), R.color.enabledText);
        int disabledColor = androidx.core.content.ContextCompat.getColor(this.getContext(), R.color.disabledText);

        // 各状態に対応する色を設定
        int[] colors = new int[]{
                enabledColor, // 有効状態の色
                disabledColor  // 無効状態の色
        };

        // ColorStateListを作成
        ColorStateList colorStateList = new ColorStateList(states, colors);

        // すべてのボタンに共通のリスナーを設定
        MaterialButton[] buttons = new MaterialButton[]{
                getBinding().firstButton,
                getBinding().secondButton
        };

        // Both choice buttons share one handler, which tells them apart by view id.
        for (MaterialButton button : buttons) {
            button.setBackgroundTintList(colorStateList);
            button.setOnClickListener((view) -> onModeButtonClick(ModeDialogFragment.this, view));
        }

        getBinding().firstButton.setBackgroundTintList(colorStateList);
        getBinding().secondButton.setBackgroundTintList(colorStateList);

        CharRow currentItem = this.item;
        if (currentItem != null) {
            // When the row is not rare-limit, firstButton, the assist choice, is disabled and
            // relabelled. It then shows the disabled tint and cannot post an assist choice.
            if (!currentItem.isRareLimit()) {
                MaterialButton button = getBinding().firstButton;
                button.setEnabled(false);
                button.setText("アシスト不可");
            }
        }

        // AlertDialogのビルダーを作成
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setCustomTitle(null)
                .setView(layout)
                .create();
        Intrinsics.checkNotNull(dialog);
        return dialog;
    }

    /**
     * Once the view is destroyed the binding is cleared, so any later getBinding call throws.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    private static final void onCloseClick(ModeDialogFragment
                                                   host, View view) {
        Intrinsics.checkNotNullParameter(host, "this$0");

        host.dismissDialog();
    }

    private static final void onModeButtonClick(ModeDialogFragment
                                                        host, View view) {
        Intrinsics.checkNotNullParameter(host, "this$0");

        Intrinsics.checkNotNull(view);
        host.handleModeChoice(view);
    }

    private final void dismissDialog() {
        this.dismiss();
    }

    /**
     * secondButton maps to baseChar and firstButton to assist. Any other id returns without
     * posting or dismissing. Subscribers must register on EventBus.getDefault() to receive the
     * event.
     */
    private final void handleModeChoice(View view) {
        CharRow current = this.item;
        if (current == null) {
            return;
        }

        int id = view.getId();
        ChoiceMode mode = null;
        if (id == this.getBinding().secondButton.getId()) {
            mode = ChoiceMode.baseChar;
        } else {
            if (id != this.getBinding().firstButton.getId()) {
                return;
            }
            mode = ChoiceMode.assist;
        }

        EventBus.getDefault().post(new ModeSelectedEvent(current, mode));
        this.dismiss();
    }
}
