/*
 * Dialog that lists the party's current monsters as ElementItem cards, lets the user drag them
 * into a new order and posts the changed ones on the default EventBus. Factory.create fills the
 * elements list and clears dismissPending before the lifecycle runs. onCreateView inflates the
 * binding, and onActivityCreated sizes the window and hands elements to an ElementAdapter, which
 * reorders that same list in place. The finish button compares each item's final position with its
 * starting one, while cancel just closes the dialog.
 */
package app.melrebex;

import org.greenrobot.eventbus.EventBus;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.binding.ListDialogBinding;
import app.selrelor.BattleScreen;

import com.teltatec.damage2.PartyMonster;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ElementSelectDialog extends androidx.fragment.app.DialogFragment {
   /**
    * The single entry point for building a dialog that has items.
    */
   public static final ElementSelectDialog.Factory factory = new ElementSelectDialog.Factory(null);
   private ElementAdapter adapter;
   private ListDialogBinding binding;
   /**
    * Stays true for an instance the framework recreates through the no-arg constructor; that
    * instance has no items and closes itself.
    */
   private boolean dismissPending = true;
   private final List elements = (List)(new ArrayList());

   /**
    * Static accessors that let Factory reach the private fields.
    */
   public static final List getElements(ElementSelectDialog $this) {
      return $this.elements;
   }

   public static final void setDismissPending(ElementSelectDialog $this, boolean dismissPending) {
      $this.dismissPending = dismissPending;
   }

   private static final void onCancelClick(ElementSelectDialog this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.dismiss();
   }

   private static final void onFinishClick(ElementSelectDialog this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.onClickFinish();
   }

   /**
    * Throws if called before onCreateView or after onDestroyView, when binding is null.
    */
   public final ListDialogBinding getBinding() {
      ListDialogBinding result = this.binding;
      Intrinsics.checkNotNull(result);
      return result;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Only instances built by the factory carry data.
      if (this.dismissPending) {
         this.dismiss();
      } else {
         Dialog dialog = this.getDialog();
         if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
               // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height that
               // fits the list.
               window.setLayout(-1, -2);
            }
         }

         Dialog currentDialog = this.getDialog();
         if (currentDialog != null) {
            Window window = currentDialog.getWindow();
            if (window != null) {
               // A transparent window background, so only the layout's own drawing shows.
               window.setBackgroundDrawable(new ColorDrawable(0));
            }
         }

         Context context = this.getContext();
         Intrinsics.checkNotNull(context);
         List elementList = this.elements;
         // Passes the dialog's own list, so drag moves in the adapter reorder elements too.
         this.adapter = new ElementAdapter(context, elementList);
         RecyclerView recyclerView = this.getBinding().recyclerView;
         ElementAdapter currentAdapter = this.adapter;
         if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            currentAdapter = null;
         }

         recyclerView.setAdapter(currentAdapter);
         this.getBinding().firstButton.setOnClickListener((it) -> {
            onCancelClick(this, it);
         });
         this.getBinding().secondButton.setOnClickListener((it) -> {
            onFinishClick(this, it);
         });
      }

   }

   public final void onClickFinish() {
      // Collect the items whose position changed and publish them.
      List updatedElements = (List)(new ArrayList());
      ElementAdapter currentAdapter = this.adapter;
      if (currentAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         currentAdapter = null;
      }

      int size = currentAdapter.getItems().size();

      // Every item's currentIndex is set to its final position. For example, starting from
      // [A0,B1,C2] and dragging C to the front gives [C,A,B], so C gets 0, A gets 1 and B gets 2.
      // All three differ from their original indices, so all three are posted, while with no moves
      // the posted list is empty.
      for(int i = 0; i < size; ++i) {
         currentAdapter = this.adapter;
         if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            currentAdapter = null;
         }

         ElementItem item = (ElementItem)currentAdapter.getItems().get(i);
         if (item.updateIndex(i)) {
            updatedElements.add(item);
         }
      }

      EventBus.getDefault().post((new ElementsReplacedEvent(updatedElements)));
      this.dismiss();
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
      // Feature 1 is FEATURE_NO_TITLE, and it must be requested before the dialog shows any
      // content.
      dialog.requestWindowFeature(1);
      return dialog;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated without a parent, because the dialog framework attaches the returned root.
      this.binding = ListDialogBinding.inflate(inflater, null, false);
      ConstraintLayout layout = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
      return layout;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Released here so the view is not held after it is gone; getBinding throws until
      // onCreateView runs again.
      this.binding = null;
   }

   public static final class Factory {
      private Factory() {
      }

      public final ElementSelectDialog create(List monsterList) {
         Intrinsics.checkNotNullParameter(monsterList, "monsterList");
         ElementSelectDialog dialog = new ElementSelectDialog();
         ElementSelectDialog.setDismissPending(dialog, false);
         int size = monsterList.size();

         for(int i = 0; i < size; ++i) {
            PartyMonster monster = ((BattleScreen)monsterList.get(i)).getCurrent();
            ElementItem item;
            // A reset monster becomes a placeholder with no name and an empty map; in both
            // branches originalIndex is the party position i.
            if (monster.reset) {
               item = new ElementItem(null, MapsKt.emptyMap(), false, i);
            } else {
               Map elementMap = PartyMonster.getElementMapDefault(monster, true, false, 2, null);
               // The result of hasActiveSubEffect(true) becomes the item's locked flag.
               boolean hasSubEffect = monster.hasActiveSubEffect(true);
               item = new ElementItem(monster.monsterNo, elementMap, hasSubEffect, i);
            }

            ElementSelectDialog.getElements(dialog).add(item);
         }

         // An empty arguments bundle; the items themselves are kept only in the instance fields.
         dialog.setArguments(new Bundle());
         return dialog;
      }

      public Factory(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
