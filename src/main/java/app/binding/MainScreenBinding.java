package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.R;

/**
 * Typed references to the activity_main layout: a LinearLayout holding two includes. header is
 * the main screen's panel (slot, damage, pallet and awakening containers and the button bar in
 * frameContainer10); appBar is the guard and reduction panel that TelvedexActivity reads.
 */
public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the include with id app_bar, whose own views are looked up by
   * EditValueDialogBinding3.bind.
   */
  @NonNull
  public final EditValueDialogBinding3 appBar;

  /**
   * Bound from the include with id header. MainScreenActions finds the button bar through
   * header.frameContainer10.
   */
  @NonNull
  public final ScreenLayoutBinding header;

  private MainScreenBinding(@NonNull LinearLayout rootView, @NonNull EditValueDialogBinding3 appBar,
      @NonNull ScreenLayoutBinding header) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      EditValueDialogBinding3 binding_appBar = EditValueDialogBinding3.bind(appBar);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ScreenLayoutBinding binding_header = ScreenLayoutBinding.bind(header);

      return new MainScreenBinding((LinearLayout) rootView, binding_appBar, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
