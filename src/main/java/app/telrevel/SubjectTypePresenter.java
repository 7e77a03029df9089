/*
 * Connects one SearchItem to a SubjectTypeView. attachView asks the item for its edit adapter,
 * registers this presenter as the adapter's dialog callback, and hands the adapter to the view.
 * Dialog and message requests from the adapter are passed on to the view while it is still
 * reachable. cancel tells the item to refresh, and clear resets the adapter to the item's current
 * items.
 */
package app.telrevel;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;
import java.util.List;

import app.common.DialogCallback;
import app.common.ExtensionsKt;
import app.search.SearchItem;
import app.search.SearchOptionEditAdapter;

public final class SubjectTypePresenter implements SubjectPresenter, DialogCallback {

  private final SearchItem manager;
  private SearchOptionEditAdapter adapter;

  @Override
  public void showDialog(DialogFragment dialog) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
    SubjectTypeView view = this.getView();
    if (view != null) {
      view.showDialog(dialog);
    }
  }

  @Override
  public void attachView(SubjectTypeView view) {
    Intrinsics.checkNotNullParameter(view, "view");
    this.viewRef = ExtensionsKt.weakReferenceOf(view);

    Context context = view.getContext();
    Intrinsics.checkNotNull(context);
    // The adapter is created here, so clear works only after attachView has run.
    this.adapter = this.manager.createView(context);
    this.adapter.setListener(this);

    view.setAdapter(this.adapter);
  }

  @Override
  public void cancel() {
    this.manager.refresh();
  }

  @Override
  public void clear() {
    List data = this.manager.getItems();
    // Replaces the adapter's data with the item's current items.
    this.adapter.setEditDataList(data);
  }

  @Override
  public void showMessageDialog(String title, String message,
                                  String buttonText) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(buttonText, "buttonText");
    SubjectTypeView view = this.getView();
    if (view != null) {
      view.showAlert(title, message, buttonText);
    }
  }

  /**
   * A weak reference; getView returns null once the view has been collected, and each forwarded
   * call is then skipped.
   */
  private WeakReference viewRef;

  private final SubjectTypeView getView() {
    WeakReference viewRef = this.viewRef;
    return (SubjectTypeView)(viewRef != null ? (SubjectTypeView)viewRef.get() : null);
  }

  public SubjectTypePresenter(SearchItem manager) {
    Intrinsics.checkNotNullParameter(manager, "manager");
    this.manager = manager;
  }
}
