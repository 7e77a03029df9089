package app.telrevel;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.picker.SelectionPresenterImpl;
import recycler.CellAdapter;

/**
 * The screen SubjectEditPresenter drives: the list of search subjects and the panels and dialogs
 * opened from it.
 */
public interface SubjectEditView {
    Context getContext();

    void bindAdapter(CellAdapter adapter);

    void showFragment(Fragment fragment);

    void showDialog(DialogFragment dialog);

    void showPresenterDialog(SelectionPresenterImpl presenter);

    void showMessage(String title, String message);
}
