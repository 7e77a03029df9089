/*
 * The view side of the subject-type screen: it receives the list adapter, supplies a Context, and
 * shows dialogs and alerts.
 */
package app.telrevel;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

public interface SubjectTypeView {

  void setAdapter(RecyclerView.Adapter adapter);

  Context getContext();

  void showDialog(DialogFragment dialog);

  void showAlert(String title, String message, String buttonText);
}
