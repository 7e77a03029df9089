/*
 * Shows a dialog with a radio group for whether the QR code is visible, preselects the stored
 * choice and saves the new one through OptionStore when its button is pressed. onCreateDialog
 * inflates the binding before onActivityCreated reads it, and onDestroyView clears it, so
 * getBinding works only between those calls. After saving, a QrVisibilityEvent is posted on the
 * default EventBus so listeners can refresh, and the dialog dismisses itself.
 */
package com.teltatec.damage2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import app.binding.RadioOptionsBinding;
import com.teltatec.damage2.OptionStore.OptionKey;
import app.common.ExtensionsKt;
import common.QrVisibilityEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

/**
 * QR設定ダイアログ
 */
public final class QrSettingsDialog extends DialogFragment {

    public static final Companion Companion = new Companion(null);

    private RadioOptionsBinding binding;

    private OptionStore options;

    /**
     * Throws when called before onCreateDialog or after onDestroyView, while binding is null.
     */
    public final RadioOptionsBinding getBinding() {
        RadioOptionsBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Context context = getContext();
        // Without a context no OptionStore can be built, so the dialog closes instead.
        if (context == null) {
            this.dismiss();
            return;
        }
        this.options = new OptionStore(context);
        // Index 0 means hidden. When the stored option is true, or unset and so defaulting to
        // true, nothing is checked here and the layout's own selection stays.
        if(!options.getOption(OptionKey.qrCodeVisible, true)) {
            RadioGroup radioGroup = getBinding().radioGroup;
            Intrinsics.checkNotNullExpressionValue(radioGroup, "qrVisibleSelector");
            ExtensionsKt.checkRadioAt(radioGroup, 0);
        }
        getBinding().button.setOnClickListener(v -> onFinishClick(this, v));
    }

    public final void onClickFinish() {
        RadioGroup radioGroup = getBinding().radioGroup;
        Intrinsics.checkNotNullExpressionValue(radioGroup, "qrVisibleSelector");
        int selectedId = ExtensionsKt.getCheckedIndex(radioGroup);
        // Only index 1 counts as visible; any other index, including whatever getCheckedIndex
        // reports for no selection, saves false.
        boolean qrVisible = (selectedId == 1);
        OptionStore opt = this.options;
        if(opt != null) opt.setOption(OptionKey.qrCodeVisible, qrVisible);
        // The store is dropped after one save, so a repeated click before dismissal skips
        // setOption but still posts the event.
        options = null;
        EventBus.getDefault().post(new QrVisibilityEvent());
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        this.binding = RadioOptionsBinding.inflate(LayoutInflater.from(getContext()), null, false);
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        AlertDialog crateAlertDialog = new AlertDialog.Builder(getContext()).setCustomTitle(null).setView(root).create();
        Intrinsics.checkNotNull(crateAlertDialog);
        return crateAlertDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    private static void onFinishClick(QrSettingsDialog qrSettingsDialog, View view) {
        Intrinsics.checkNotNullParameter(qrSettingsDialog, "this$0");
        qrSettingsDialog.onClickFinish();
    }

    public static final class Companion {
        private Companion() {
        }

        public static QrSettingsDialog newInstance() {
            QrSettingsDialog dialog = new QrSettingsDialog();
            // Not cancelable, so back presses and outside taps leave it open and the button is the
            // only way to close it.
            dialog.setCancelable(false);
            dialog.setArguments(new Bundle());
            return dialog;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
