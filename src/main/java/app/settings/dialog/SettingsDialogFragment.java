/*
 * Shows a SettingsPresenter's title and rows in a list panel and ties the dialog's life to the
 * presenter: create links the two both ways, the view is filled from the presenter once it exists,
 * and dismissal hands control back through release, which tells the presenter's listener.
 */
package app.settings.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.binding.ListPanelBinding;

/**
 * Dialog with a title, the settings rows of a SettingsPresenter and a close button. The presenter
 * is not saved, so a recreated dialog closes itself.
 */
public final class SettingsDialogFragment extends DialogFragment {
    private SettingsPresenter presenter;
    private ListPanelBinding binding;

    public static SettingsDialogFragment create(SettingsPresenter presenter) {
        SettingsDialogFragment fragment = new SettingsDialogFragment();
        fragment.presenter = presenter;
        // attach lets presenter.dismiss() close this dialog from outside.
        presenter.attach(fragment);
        fragment.setCancelable(presenter.isCancelable());
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListPanelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only create sets presenter, so a fragment built any other way is closed before its views
        // are used.
        if (presenter == null) {
            dismiss();
            return;
        }
        String title = presenter.getTitleRes() != 0 ? getString(presenter.getTitleRes()) : presenter.getAdapter().getText();
        binding.title.setText(title);
        binding.list.setAdapter(presenter.getAdapter());
        binding.button.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter unregisters it from its event bus.
        if (binding != null) binding.list.setAdapter(null);
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for the close button, back and presenter.dismiss() alike; release then reports the
        // presenter's changed flag to its listener.
        if (presenter != null) presenter.release();
    }
}
