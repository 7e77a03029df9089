/*
 * Shows the conditions of one subject type in a list, with a SelectFragment action panel and an
 * add button. The type is passed in the arguments Bundle under argKey: Factory.newInstance writes
 * it and readSubjectType reads it back, falling back to lsType. onActivityCreated reuses or adds
 * the panel, wires the add button, then finds the pending SearchItem through the host activity's
 * SubjectManager and attaches a SubjectTypePresenter, which installs the list adapter through
 * setAdapter. The panel's cancel, finish and clear actions lead to back navigation and presenter
 * calls.
 */
package app.telrevel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.R;

import java.util.List;

import app.binding.HeaderListBinding;
import select.SelectEvent;
import select.SelectListener;
import select.SelectFragment;
import select.SelectAction;
import app.common.BaseViewBindingFragment;
import app.evolution.repo.SkillManager;
import icon.IconStyle;
import icon.IconHelper;
import icon.IconType;
import app.loader.SkillLoader;
import app.picker.PickerDialogFragment;
import app.picker.ResultListener;
import app.picker.SelectionPresenterImpl;
import app.search.PowerType;
import app.search.SearchItem;
import ui.select.SelectMode;

/**
 * Fragment for editing the conditions of one subject type.
 */
public final class SubjectTypeFragment extends BaseViewBindingFragment implements SubjectTypeView,
    SelectListener, ResultListener {
  /**
   * Stays null when findSubjectManager finds nothing, so every use checks it first.
   */
  private SubjectPresenter presenter;
  /**
   * The same key for every instance; storeSubjectType writes with it and readSubjectType reads
   * with it.
   */
  private final String argKey;

  /**
   * A shared factory instance; SubjectEditPresenter uses it when a SearchItem cell is tapped.
   */
  public static final Factory factory = new Factory(null);

  /**
   * The no-argument constructor lets Android recreate the fragment; the type survives recreation
   * because it is kept in the arguments Bundle.
   */
  public SubjectTypeFragment() {
    this.argKey = "com.example.pdc.subjectTypeManage_subjectType";
  }

  /**
   * Returns null when the activity is not a ManageFragment.Host or the host has no pending
   * entry for this type. The presenter then stays null and clear and finish act on nothing.
   */
  private final SearchItem findSubjectManager() {
    FragmentActivity activity = this.getActivity();
    ManageFragment.Host host;
    if (activity instanceof ManageFragment.Host) {
      host = (ManageFragment.Host) activity;
    } else {
      host = null;
    }

    if (host != null) {
      SubjectManager manager = host.getHostConfig();
      if (manager != null) {
        return manager.findSubject(this.readSubjectType());
      }
    }
    return null;
  }

  /**
   * Returns lsType when there are no arguments or when the stored value is not a PowerType.
   */
  private final PowerType readSubjectType() {
    Bundle arguments = this.getArguments();
    Object obj;

    if (arguments != null)
      obj = arguments.getSerializable(this.argKey);
    else
      obj = null;

    PowerType tt = (PowerType)(obj instanceof PowerType ? (PowerType)obj : null);
    if (tt != null)
      obj = tt;
    else
      obj = PowerType.lsType;

    return (PowerType)obj;
  }

  /**
   * A static helper used by the add button's click lambda.
   */
  private static final void onAddClicked(SubjectTypeFragment this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.showAddDialog();
  }

  /**
   * Writes only when an arguments Bundle exists, which is why Factory.newInstance sets one before
   * calling this.
   */
  private final void storeSubjectType(PowerType subjectType) {
    Bundle arguments = this.getArguments();
    if (arguments != null) {
      arguments.putSerializable(this.argKey, subjectType);
    }
  }

  @Override
  public HeaderListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Inflates without attaching the view to the container.
    HeaderListBinding binding = HeaderListBinding.inflate(inflater, container, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    return binding;
  }


  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    HeaderListBinding binding = (HeaderListBinding) this.requireBinding();
    // The child fragment manager may already hold a panel restored from an earlier state. Only the
    // listener is set again so that a second panel is not added.
    Fragment candidate = getChildFragmentManager().findFragmentById(R.id.modifier_list_panel);
    SelectFragment panel = candidate instanceof SelectFragment ? (SelectFragment) candidate : null;
    if (panel != null) {
      panel.setListener(this);
    } else {
      List options = CollectionsKt.toList((Iterable) SelectAction.defaultActions());

      SelectFragment newPanel = SelectFragment.newInstance(options);

      newPanel.setListener(this);
      // Places a new panel with the default actions into the panel container.
      getChildFragmentManager().beginTransaction().replace(R.id.modifier_list_panel, newPanel).commit();
    }

    AutoShrinkTextView addButton = binding.addSubjectLabelButton;
    Intrinsics.checkNotNullExpressionValue(addButton, "addSubjectLabelButton");

    // Sets a solid circle-plus icon together with the label text on the add button.
    IconHelper.setIcon(addButton, IconStyle.solid, IconType.circle_plus, null, " LSタイプ毎の詳細条件追加");


    binding.addSubjectLabelButton.setOnClickListener(view -> onAddClicked(this, view));


    // The presenter is created only when the host has a pending entry for this type; otherwise the
    // list gets no adapter.
    SearchItem searchItem = this.findSubjectManager();
    if (searchItem != null) {
      this.presenter = new SubjectTypePresenter(searchItem);
      this.presenter.attachView(this);
    }
  }

  @Override
  public void onSelectEvent(SelectEvent item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // Events that are not SelectActions, and actions other than the three handled here, are
    // ignored.
    SelectAction command = item instanceof SelectAction ? (SelectAction) item : null;
    if (command == null) {
      return;
    } else {
      switch (command) {
        case cancel:
          this.onClickCancel();
          break;
        case finish:
          this.finishWithBack();
          break;
        case clear:
          this.onClickClear();
          break;
        default:;
      }
    }
  }

  @Override
  public void onResult(int targetId, List selectedList) {
    Intrinsics.checkNotNullParameter(selectedList, "selectedList");
  }

  /**
   * If the skill data is still loading, an alert is shown instead of a picker. Otherwise a
   * single-click picker over the loader's LS types opens with nothing preselected, and this
   * fragment is its ResultListener.
   */
  public final void showAddDialog() {
    SkillLoader loader = SkillManager.INSTANCE.getLoaderIfReady();

    if (loader == null) {
      this.showAlert("\u30c7\u30fc\u30bf\u30ed\u30fc\u30c9",
          "\u73fe\u5728LS\u30c7\u30fc\u30bf\u306e\u30ed\u30fc\u30c9\u4e2d\u3067\u3059\u3001\u5c11\u3005\u304a\u5f85\u3061\u4e0b\u3055\u3044",
          "確認");
    } else {
      String typeName = "LS種類選択";
      List selectedOptions = CollectionsKt.emptyList();
      SelectionPresenterImpl selectSubjectLsType =
          new SelectionPresenterImpl(0, typeName, loader.getLsTypes(), selectedOptions, SelectMode.click,
                                      0, this, 32, (DefaultConstructorMarker) null);

      PickerDialogFragment dialog = PickerDialogFragment.companion.newInstance(selectSubjectLsType);

      // Shown through the child fragment manager, so the dialog is tied to this fragment.
      dialog.show(this.getChildFragmentManager(), null);
    }
  }

  /**
   * Tells the presenter to cancel, which refreshes the item, before navigating back. Without a
   * presenter it only navigates back.
   */
  public final void finishWithBack() {
    SubjectPresenter presenter = this.presenter;
    if (presenter != null) {
      presenter.cancel();
    }
    ComponentActivity activity = this.getActivity();
    if (activity != null) {
      activity.onBackPressed();
    }
  }

  /**
   * A positive button with a null listener simply dismisses the alert.
   */
  @Override
  public void showAlert(String title, String message, String buttonText) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(message, "message");
    Intrinsics.checkNotNullParameter(buttonText, "buttonText");
    (new AlertDialog.Builder(this.getContext()).setTitle(title)
        .setMessage(message)
        .setPositiveButton(buttonText, null))
        .create().show();
  }

  @Override
  public void showDialog(DialogFragment dialog) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
    dialog.show(this.getChildFragmentManager(), null);
  }

  /**
   * Requires the binding, so this works only while the view exists.
   */
  @Override
  public void setAdapter(RecyclerView.Adapter adapter) {
    Intrinsics.checkNotNullParameter(adapter, "adapter");
    RecyclerView itemList = ((HeaderListBinding)this.requireBinding()).itemList;
    itemList.setAdapter(adapter);
  }

  /**
   * Navigates back without calling the presenter, unlike finishWithBack.
   */
  public final void onClickCancel() {
    ComponentActivity activity = this.getActivity();
    if (activity != null) {
      activity.onBackPressed();
    }
  }

  /**
   * Does nothing when no presenter was attached.
   */
  public final void onClickClear() {
    SubjectPresenter presenter = this.presenter;
    if (presenter != null) {
      presenter.clear();
    }
  }

  /**
   * Detaches the adapter so the RecyclerView no longer refers to it once the view is destroyed.
   */
  @Override
  public void onDestroyView() {
    RecyclerView itemList = ((HeaderListBinding)this.requireBinding()).itemList;
    itemList.setAdapter(null);
    super.onDestroyView();
  }

  /**
   * The private constructor and the marker constructor are used only to create the static factory
   * instance.
   */
  public static final class Factory {

    /**
     * Creates an empty Bundle before storing the type, because storeSubjectType writes only into
     * existing arguments.
     */
    public final SubjectTypeFragment newInstance(PowerType subjectType) {
      Intrinsics.checkNotNullParameter(subjectType, "subjectType");
      SubjectTypeFragment fragment = new SubjectTypeFragment();
      fragment.setArguments(new Bundle());
      fragment.storeSubjectType(subjectType);
      return fragment;
    }

    private Factory() {
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }

  }
}
