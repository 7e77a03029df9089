/*
 * Adapts BaseItemAdapter to rows inflated from item_multiple_choice, using the context the adapter
 * holds. Each ViewHolder shows an item's label, ticks its check box, and switches the row
 * background between selected and normal colours. For enabled items, it also shows a button
 * labelled with the item's key. Tapping the check box goes to the base holder's click handling.
 * Tapping the key button replaces the button text with the item's description, when one exists,
 * and refreshes the label.
 */
package com.teltatec.damage2.fragment.multiple_choice_dialog;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.choice.BaseItemAdapter;
import app.choice.Item;
import app.choice.ItemViewHolder;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.R;

import java.lang.ref.Reference;
import java.util.List;

import app.common.ExtensionsKt;

public class SimpleMultipleChoiceDialogAdapter extends BaseItemAdapter {

  public static final class ViewHolder extends ItemViewHolder {
    @BindView(R.id.checkBox)
    public CheckBox checkBox;

    @BindView(R.id.buttonOnOff)
    public AutoShrinkTextView onOffButton;

    @BindView(R.id.rootLayout)
    public LinearLayout root;

    @BindView(R.id.textView)
    public TextView textView;

    /**
     * These getters throw UninitializedPropertyAccessException until the view binding has set the
     * field, or after it has been unbound.
     */
    public final CheckBox getCheckBox() {
      CheckBox checkBox = this.checkBox;
      if (checkBox == null) {
        Intrinsics.throwUninitializedPropertyAccessException("checkBox");
      }

      return checkBox;
    }

    public final AutoShrinkTextView getOnOffButton() {
      AutoShrinkTextView onOffButton = this.onOffButton;
      if (onOffButton == null) {
        Intrinsics.throwUninitializedPropertyAccessException("onOffButton");
      }

      return onOffButton;
    }

    public final LinearLayout getRoot() {
      LinearLayout root = this.root;
      if (root == null) {
        Intrinsics.throwUninitializedPropertyAccessException("root");
      }

      return root;
    }

    public final TextView getTextView() {
      TextView textView = this.textView;
      if (textView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("textView");
      }

      return textView;
    }

    /**
     * Sets the label, the selection state and the on/off button from the same item, so a recycled
     * row shows none of its previous item.
     */
    @Override
    protected void bindItem(Item item) {
      Intrinsics.checkNotNullParameter(item, "item");

      this.getTextView().setText(item.getLabel());
      this.updateState(item.isSelected());
      this.updateOnOffButton(item);
    }

    /**
     * The check state and the background always change together. For example, selected gives a
     * ticked box on the cellSelectedBack colour.
     */
    @Override
    public void updateState(boolean selected) {
      this.getCheckBox().setChecked(selected);
      ExtensionsKt.setBackgroundColorRes(this.getRoot(), selected ? R.color.cellSelectedBack : R.color.cellBack);
    }

    /**
     * Disabled items get a GONE button, which takes no room in the row. Enabled items show their
     * key as the button text.
     */
    public final void updateOnOffButton(Item item) {
      Intrinsics.checkNotNullParameter(item, "item");

      if (item.isEnabled()) {
        this.getOnOffButton().setEnabled(true);
        this.getOnOffButton().setVisibility(View.VISIBLE);
        this.getOnOffButton().setText(item.getKey());
      } else {
        this.getOnOffButton().setEnabled(false);
        this.getOnOffButton().setVisibility(View.GONE);
      }

    }

    @Override
    @OnClick
    public void onClick() {
      super.onClick();
    }

    @OnClick
    public final void onClickOnOffButton() {
      // The bound item is reached through a reference. If the reference or item is gone, or the
      // item has no description, the row is left as it was.
      Reference<Item> reference = this.getBoundItem();
      if (reference != null) {
        Item item = reference.get();
        if (item != null) {
          String description = item.getDescription();
          if (description == null) {
            return;
          }

          this.getOnOffButton().setText(description);
          this.getTextView().setText(item.getLabel());
        }
      }
    }

    public ViewHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");

    // Rows are inflated with the context the adapter holds, attached to no parent, so the
    // RecyclerView can add them itself.
    LayoutInflater inflater = LayoutInflater.from((Context) this.getContextRef().get());
    View view = inflater.inflate(R.layout.item_multiple_choice, parent, false);
    Intrinsics.checkNotNull(view);
    return new ViewHolder(view);
  }

  public SimpleMultipleChoiceDialogAdapter(Context context, List list) {
    super(context, list);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(list, "list");
  }
}
