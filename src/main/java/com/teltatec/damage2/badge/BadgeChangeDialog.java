/*
 * Shows a dialog where the user picks one badge from a name-sorted grid and, on confirm, applies
 * it to the activity's party state. The badge given to newInstance is stored twice in the fragment
 * arguments: once as the live selection and once as the default to compare against. Grid taps
 * overwrite only the live entry, and the title follows it. ButterKnife binds the views in
 * onCreateDialog, and onActivityCreated builds the adapter on top of them. Finishing acts only
 * when the live and default badges differ, and it stops or relocks the battle screens depending on
 * whether the badge type changed.
 */
package com.teltatec.damage2.badge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.badge.Badge;
import app.badge.BadgeKey;
import app.badge.BadgeRegistry;
import app.common.Utils;
import app.selrelor.BattleScreen;
import ui.select.SelectGridAdapter;
import ui.select.SelectMode;
import ui.select.SelectParams;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltatec.damage2.MainActivity;
import com.teltatec.damage2.MonsterEvents;
import com.teltatec.damage2.MyApp;
import com.teltatec.damage2.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BadgeChangeDialog extends DialogFragment implements SelectGridAdapter.SelectionListener {

  private static final String SELECTED_BADGE_KEY = "com.corombo13.paddamagecalc.badge.selectedBadge";

  private static final String DEFAULT_BADGE_KEY = "com.corombo13.paddamagecalc.badge.defaultBadge";

  private Unbinder unbinder;

  @BindView(R.id.badgeList) public RecyclerView listView;

  @BindView(R.id.titleText) public TextView titleText;

  private final String defaultTitle = "バッジ選択";

  /**
   * Reads the live selection from the arguments Bundle; a missing Bundle, a missing key or a value
   * of another type all give null.
   */
  private Badge getSelectedBadge() {
    Bundle args = this.getArguments();
    final Badge result;
    Serializable value = args == null ? null : args.getSerializable(SELECTED_BADGE_KEY);
    if (value instanceof Badge) {
      result = (Badge)value;
    } else {
      result = null;
    }
    return result;
  }

  /**
   * Null is ignored, so an empty selection keeps the previously stored badge instead of clearing
   * it. Storing in the arguments keeps the choice with the fragment, since Android restores a
   * fragment with its arguments when it recreates it.
   */
  private void setSelectedBadge(Badge badge) {
    if (badge == null) {
      return;
    }
    Bundle args = this.getArguments();
    if (args != null) {
      args.putSerializable(SELECTED_BADGE_KEY, badge);
    }
  }

  public SelectGridAdapter adapter;

  public final SelectGridAdapter getAdapter() {
    return this.adapter;
  }

  public final RecyclerView getListView() {
    return this.listView;
  }

  public final TextView getTitleText() {
    return this.titleText;
  }

  public final void setAdapter(SelectGridAdapter adapter) {
    this.adapter = adapter;
  }

  /**
   * Falls back to the fixed default title when no badge is selected or the selected badge has no
   * name string.
   */
  public final void updateTitle() {
    Badge selectedBadge = getSelectedBadge();
    String name = selectedBadge != null ? selectedBadge.getString(BadgeKey.badgeName) : null;
    if (name != null) {
      getTitleText().setText(name);
    } else {
      getTitleText().setText(defaultTitle);
    }
  }

  /**
   * Uses only the first entry of the adapter's selection list; with an empty list getOrNull gives
   * null, so the old badge and title stay unchanged.
   */
  @Override
  public void onSelectionChanged(SelectGridAdapter adapter) {
    Object first = CollectionsKt.getOrNull(adapter.getParams().getDefaultSelectList(), 0);
    this.setSelectedBadge(first instanceof Badge ? (Badge) first : null);
    this.updateTitle();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // This runs after onCreateDialog, so the bound listView and titleText are already set by the
    // time they are used here.
    Context ctx = this.getContext();
    if (ctx == null) {
      return;
    }
    // The initial selection holds the stored badge, or is empty when newInstance got null.
    List selected = new ArrayList<>();
    Badge selectedBadge = getSelectedBadge();
    if (selectedBadge != null) {
      selected.add(selectedBadge);
    }

    BadgeRegistry reg = MyApp.getInstance(ctx).dataStore;
    // Offers every registered badge sorted by BadgeNameComparator, with the stored badge
    // preselected.
    SelectParams params = new SelectParams(CollectionsKt.toMutableList((Collection)CollectionsKt.sortedWith((Iterable)reg.getBadges(), new BadgeNameComparator())), selected, SelectMode.single_always1choice, 7.0D, 1.0D);
    this.setAdapter(new SelectGridAdapter(ctx, params));
    this.getAdapter().setHeightOverride(ctx.getResources().getDimensionPixelSize(R.dimen.selectItemSize));
    // With this fragment as listener, each grid tap goes through onSelectionChanged into the
    // arguments and the title.
    this.getAdapter().setListener(this);
    this.getListView().setAdapter(this.getAdapter());
    // Setting the title once here shows the preselected badge before any tap.
    this.updateTitle();
  }

  @OnClick(R.id.cancelButton)
  public final void onClickCancel() {
    this.dismiss();
  }

  @OnClick(R.id.finishButton)
  public final void onClickFinish() {
    MainActivity parent = (MainActivity)this.getActivity();
    // When newInstance got null, neither key exists and both values are null, so the block is
    // skipped and Finish only dismisses.
    Badge curBadge = (Badge)getArguments().getSerializable(SELECTED_BADGE_KEY);
    Badge defaultBadge = (Badge)getArguments().getSerializable(DEFAULT_BADGE_KEY);
    // Example: default A with live A compare equal, so nothing is applied; after picking B they
    // differ and B is applied.
    if (curBadge != null && defaultBadge != null && !curBadge.equals(defaultBadge) && parent != null) {
      parent.ptState.setBadge(curBadge);
      // A change of badge type stops every battle screen; otherwise each screen is locked and set
      // running again.
      boolean typeChanged = defaultBadge.getType() != curBadge.getType();
      Iterator iterator = parent.ptState.getScreens().iterator();
      if (typeChanged) {
        while (iterator.hasNext()) {
          ((BattleScreen)iterator.next()).stop();
        }
      } else {
        while (iterator.hasNext()) {
          BattleScreen screen = (BattleScreen)iterator.next();
          screen.setLocked(true);
          screen.setRunning(true);
        }
      }

      // Recalculation comes after the screens are adjusted, so it sees the new badge and their new
      // state.
      if (parent.ptState != null) {
        parent.ptState.recalculate(parent, parent.damageCalculator);
      }

      // Only a type change also reloads all monster data, before the calculator is reset.
      if (typeChanged) {
        MonsterEvents.dispatcher.reloadAll();
      }

      if (parent.damageCalculator != null) {
        parent.damageCalculator.reset();
      }
    }

    // The dialog is dismissed whether or not anything was applied.
    this.dismiss();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Activity activity = this.getActivity();
    // Inflated with a null parent because the AlertDialog provides the container through setView.
    View view = activity.getLayoutInflater().inflate(R.layout.dialog_badge_change, null);
    // Binding here is what makes listView and titleText usable in onActivityCreated; the Unbinder
    // is kept for onDestroyView.
    this.unbinder = ButterKnife.bind(this, view);
    AlertDialog dialog = new AlertDialog.Builder(this.getActivity())
            .setCustomTitle(null)
            .setView(view).create();
    return dialog;
  }

  @Override
  public void onDestroyView() {
    // Detaching the adapter must come before unbind, because unbind nulls listView and this call
    // would then fail.
    this.getListView().setAdapter(null);
    if (this.unbinder != null) {
      this.unbinder.unbind();
    }

    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
    Utils.log("badge resume");
  }

  public BadgeChangeDialog() {
  }

  public static final BadgeChangeDialog.Companion Companion = new BadgeChangeDialog.Companion();

  public static final class Companion {
    public final String getDefaultBadgeKey() {
      return DEFAULT_BADGE_KEY;
    }

    public final String getSelectedBadgeKey() {
      return SELECTED_BADGE_KEY;
    }

    /**
     * A null initialBadge leaves the arguments empty, so the dialog opens with nothing selected
     * and can never apply a change.
     */
    public final BadgeChangeDialog newInstance(Badge initialBadge) {
      BadgeChangeDialog f = new BadgeChangeDialog();
      Bundle arguments = new Bundle();
      if (initialBadge != null) {
        arguments.putSerializable(BadgeChangeDialog.Companion.getSelectedBadgeKey(), initialBadge);
        arguments.putSerializable(BadgeChangeDialog.Companion.getDefaultBadgeKey(), initialBadge);
      }

      f.setArguments(arguments);
      return f;
    }

    private Companion() {
    }
  }
}
