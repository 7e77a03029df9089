/*
 * Edits a pending copy of the SubjectManager's subjects, which attachView fetches and shows
 * through a CellAdapter bound to the view. Tapping a SearchItem cell opens a SubjectTypeFragment
 * for its type. Changing the value of an lsType option opens a multi-select picker, whose choice
 * comes back through onResult and is written into the matching option. saveSubjects makes the
 * pending copy live and resetSubjects drops it, and both rebuild the manager's where clause. The
 * view is held weakly, and each call on it is skipped when it is gone.
 */
package app.telrevel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.common.ExtensionsKt;
import app.evolution.repo.SkillManager;
import app.loader.SkillLoader;
import app.options.OptionAdapter;
import app.picker.ResultListener;
import app.picker.SelectionPresenterImpl;
import app.search.PowerType;
import app.search.SearchItem;
import app.search.SearchOption;
import app.settings.dialog.SettingsDialogFragment;
import app.settings.dialog.SettingsDialogListener;
import app.settings.dialog.SettingsPresenter;
import recycler.CellAdapter;
import recycler.CellItem;
import ui.select.SelectMode;

/**
 * Acts as the cell adapter's delegate for taps and value changes, and as the picker's
 * ResultListener.
 */
public final class SubjectEditPresenter implements SubjectEditCallbacks, CellAdapter.CellAdapterDelegate,
  ResultListener,
  SettingsDialogListener {

  private final SubjectManager subjectManager;

  /**
   * Throws UninitializedPropertyAccessException until attachView or setAdapter has stored an
   * adapter; the return after the throw is never reached.
   */
  public final CellAdapter getAdapter() {
    CellAdapter adapter = this.adapter;
    if (adapter != null) {
      return adapter;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      return null;
    }
  }

  public final void setAdapter(CellAdapter adapter) {
    Intrinsics.checkNotNullParameter(adapter, "<set-?>");
    this.adapter = adapter;
  }

  /**
   * Follows the same rule as getAdapter: it fails until attachView or setEditDataList has stored
   * the list.
   */
  public final List getEditDataList() {
    List list = this.editDataList;
    if (list != null) {
      return list;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("editDataList");
      return null;
    }
  }

  public final void setEditDataList(List list) {
    Intrinsics.checkNotNullParameter(list, "<set-?>");
    this.editDataList = list;
  }


  @Override
  public void loadSubjects(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");

    // Builds a settings dialog over a new OptionAdapter and shows it only if a view is still
    // attached.
    OptionAdapter presenter = new OptionAdapter(context);
    SettingsPresenter config = new SettingsPresenter(0, presenter, this,
        false, false);

    final SettingsDialogFragment dialog = SettingsDialogFragment.create(config);

    SubjectEditView view = this.getView();
    if (view != null) {
      view.showDialog(dialog);
    }
  }

  @Override
  public void resetSubjects(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // Drops the pending copy without applying it, so the next getSubjects call copies the live
    // list again.
    this.subjectManager.discardPending(context);
  }

  @Override
  public void attachView(SubjectEditView view) {
    Intrinsics.checkNotNullParameter(view, "view");

    // A weak reference, so this presenter does not keep the view alive.
    viewRef = ExtensionsKt.weakReferenceOf(view);

    // getSubjects returns the existing pending copy or makes one from the live list, so edits here
    // leave the live subjects unchanged until saveSubjects.
    setEditDataList(subjectManager.getSubjects());

    // checkNotNull throws if the view has no Context, before any adapter is created.
    Context context = view.getContext();
    Intrinsics.checkNotNull(context);
    CellAdapter subjectAdapter = new CellAdapter(
        context, this, getEditDataList());
    setAdapter(subjectAdapter);

    view.bindAdapter(getAdapter());
  }
  /**
   * Null before attachView; getView also yields null once the referenced view has been collected.
   */
  private WeakReference viewRef;

  private final SubjectEditView getView() {
    WeakReference viewRef = this.viewRef;
    return  viewRef != null ? (SubjectEditView)viewRef.get() : null;
  }

  @Override
  public void clear() {
    // Clears the options in the pending copy, then notifies the whole list, because any row may
    // have changed.
    for (SearchOption items : (List<SearchOption>) getEditDataList()) {
      items.clear();
    }
    this.getAdapter().notifyDataSetChanged();
  }

  @Override
  public void refreshItems() {
    // Calls dispose on each SearchItem in the list; options that are not SearchItems are skipped.
    for (SearchOption items : (List<SearchOption>) getEditDataList()) {
      SearchItem searchItem = items instanceof SearchItem ? (SearchItem) items : null;
      if (searchItem != null) {
        searchItem.dispose();
      }
    }
  }

  @Override
  public void onItemTapped(CellItem item) {
    Intrinsics.checkNotNullParameter(item, "item");

    // Only SearchItem cells open the per-type fragment; taps on other cells do nothing.
    SearchItem op = item instanceof SearchItem ? (SearchItem) item : null;
    if (op != null) {
      SubjectTypeFragment fragment = SubjectTypeFragment.factory.newInstance(op.getType());
      SubjectEditView view = this.getView();

      if (view != null) {
        view.showFragment(fragment);
      }
    }
  }

  @Override
  public void onItemValueChanged(CellAdapter adapter, CellItem item) {
    Intrinsics.checkNotNullParameter(adapter, "adapter");
    Intrinsics.checkNotNullParameter(item, "item");

    // Value changes on cells that are not SearchOptions are ignored.
    SearchOption op = item instanceof SearchOption ? (SearchOption) item : null;
    if (op == null) {
      return;
    } else {
      // A null loader means the skill data is not ready yet, so a message is shown and no picker
      // opens.
      SkillLoader loader = SkillManager.INSTANCE.getLoaderIfReady();
      Object result;
      if (loader == null) {
        SubjectEditView subjectView = this.getView();
        if (subjectView != null) {
          subjectView.showMessage("\u30c7\u30fc\u30bf\u30ed\u30fc\u30c9\u4e2d",
              "\u73fe\u5728\u30b9\u30ad\u30eb\u30c7\u30fc\u30bf\u306e\u30ed\u30fc\u30c9\u4e2d\u3067\u3059\u3001\u5c11\u3005\u304a\u5f85\u3061\u4e0b\u3055\u3044\u3002");
        }

        return;
      }


      result = null;
      String typeName = "LS種類選択";
      List selectedOptions = op.getOptions();

      PowerType type = op.getType();
      switch (type) {
        case lsType:
          // The picker lists the loader's LS types with the option's current choices preselected
          // and allows several picks. This presenter is passed as the listener, so the choice
          // arrives in onResult.
          SelectionPresenterImpl selectSubjectPanel = new SelectionPresenterImpl(type.getLevel(),
              typeName, loader.getLsTypes(), selectedOptions,
              SelectMode.multiple, 0, this, 32, (DefaultConstructorMarker) null);


          SubjectEditView view = this.getView();
          if (view != null) {
            view.showPresenterDialog(selectSubjectPanel);
            result = Unit.INSTANCE;
          }
          break;
        // Any type other than lsType opens nothing.
        default:
          result = Unit.INSTANCE;
          break;
      }
      ExtensionsKt.identity(result);
    }
  }

  @Override
  public void onPresenterReleased(SettingsPresenter presenter, boolean selected) {
    Intrinsics.checkNotNullParameter(presenter, "presenter");
  }

  /**
   * Leaves viewRef in place; because the reference is weak, the view can still be collected.
   */
  @Override
  public void detachView() {
  }

  @Override
  public void saveSubjects(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // Moves the pending copy into the live list and rebuilds the where clause from it.
    subjectManager.applyPending(context);
  }

  @Override
  public void onResult(int targetId, List selectedList) {
    Intrinsics.checkNotNullParameter(selectedList, "selectedList");
    // An id that maps to no PowerType is ignored.
    PowerType subjectType =
        (PowerType) PowerType.factory.findByValue(targetId);
    if (subjectType == null) {
      return;
    }
    switch (subjectType) {
      case lsType:
        if (selectedList != null) {
          List editDataList = this.getEditDataList();
          SearchOption target = null;
          // Takes the first option in the edit list whose type matches. For example, in
          // [A(lsType), B(other)] the match is A; if no option matches, the selection is dropped.
          Iterator iterator = editDataList.iterator();

          Object found;
          do {
            if (!iterator.hasNext()) {
              found = null;
              break;
            }

            Object element = iterator.next();
            SearchOption it = (SearchOption)element;
            if (it.getType() == subjectType) {
              found = element;
              break;
            }
          } while(true);

          target = (SearchOption)found;

          if (target != null) {
            // Stores a new mutable list that holds the selection, then redraws only that option's
            // cell.
            target.setOptions(CollectionsKt.toMutableList((Collection)selectedList));
            this.getAdapter().refreshItem(target);
          }

          break;
        }

      default:
        return;
    }
  }


  /**
   * Public and null until attachView; read them through the checked getters.
   */
  public CellAdapter adapter;

  public List editDataList;

  /**
   * The presenter holds no subjects of its own; every load, save and reset goes through this
   * manager.
   */
  public SubjectEditPresenter(SubjectManager subjectManager) {
    Intrinsics.checkNotNullParameter(subjectManager, "subjectManager");
    this.subjectManager = subjectManager;
  }


}
