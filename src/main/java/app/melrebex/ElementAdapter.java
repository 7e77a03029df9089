/*
 * Shows a list of ElementItem cards in a six-column grid and lets the user reorder them by
 * dragging. onAttachedToRecyclerView sets up the grid layout and builds the i_2 helper, whose y
 * callback moves an entry inside the items list. That list is the one handed to the constructor,
 * so the caller sees the new order. Each card's touch listener passes its holder to that helper on
 * press, and ElementViewHolder.bind fills the card from its item or blanks it for a placeholder,
 * while the context is held only weakly.
 */
package app.melrebex;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.binding.CardBinding;
import app.common.CacheViewFactory;
import app.common.ExtensionsKt;
import app.monster.SlotType;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i_2;

import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ElementAdapter extends RecyclerView.Adapter {
   /**
    * Shared with the caller, not copied; drag moves change it in place, and getItems returns this
    * same list.
    */
   private final List items;
   private final WeakReference contextRef;
   /**
    * Null until onAttachedToRecyclerView runs; until then presses are still consumed but no holder
    * is handed over.
    */
   private i_2 itemTouchHelper;

   public ElementAdapter(Context context, List dataList) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(dataList, "dataList");
      this.items = dataList;
      this.contextRef = ExtensionsKt.weakReferenceOf(context);
   }

   /**
    * Touch listener body for one card view; action 0 is MotionEvent's ACTION_DOWN, so only the
    * initial press triggers the hand-over.
    */
   private static final boolean handleTouch(ElementAdapter this$0, ElementViewHolder $holder, View view, MotionEvent event) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($holder, "$holder");
      // Hand the holder to the touch helper as soon as it is pressed.
      if (event.getActionMasked() == 0) {
         i_2 helper = this$0.itemTouchHelper;
         if (helper != null) {
            helper.H($holder);
         }
      }

      // Returning true consumes every touch event, so the card view's own click or long-press
      // handling never receives it.
      return true;
   }

   public final List getItems() {
      return this.items;
   }

   public void bindViewHolder(ElementViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.bind((ElementItem)this.items.get(position));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      this.bindViewHolder((ElementViewHolder)viewHolder, position);
   }

   @Override
   public ElementAdapter.ElementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Inflates with the weakly held context; the card is not attached to parent here because
      // RecyclerView adds it itself.
      CardBinding binding = CardBinding.inflate(LayoutInflater.from((Context)this.contextRef.get()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      View view = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
      ElementViewHolder holder = new ElementViewHolder(view, binding);
      // The lambda captures this holder, so the listener always reports the holder created with
      // this view, even after it is rebound to another position.
      view.setOnTouchListener((touchedView, event) -> handleTouch(this, holder, touchedView, event));
      return holder;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      super.onAttachedToRecyclerView(recyclerView);
      // Six spans, so each card takes one of six columns.
      recyclerView.setLayoutManager(new GridLayoutManager((Context)this.contextRef.get(), 6));
      i_2 helper = new i_2(new i_2.h_2(15, 0) {
         @Override
         public void B(RecyclerView.ViewHolder viewHolder, int direction) {
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
         }

         @Override
         public boolean y(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            Intrinsics.checkNotNullParameter(target, "target");
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            ElementItem item = (ElementItem)ElementAdapter.this.getItems().remove(fromPosition);
            ElementAdapter.this.getItems().add(toPosition, item);
            ElementAdapter.this.notifyItemMoved(fromPosition, toPosition);
            return true;
         }
      });
      // The helper is stored only after m has been called with this RecyclerView, so handleTouch
      // sees either null or a helper already tied to it.
      helper.m(recyclerView);
      this.itemTouchHelper = helper;
   }

   @Override
   public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      super.onDetachedFromRecyclerView(recyclerView);
   }

   /**
    * Holds the card binding and is passed to ImageLoader.bindElements as the CacheViewFactory.
    */
   public static final class ElementViewHolder extends RecyclerView.ViewHolder implements CacheViewFactory {
      private final CardBinding binding;

      public ElementViewHolder(View view, CardBinding bindings) {
         super(view);
         Intrinsics.checkNotNullParameter(view, "view");
         Intrinsics.checkNotNullParameter(bindings, "bindings");
         this.binding = bindings;
      }

      @Override
      public CacheImageView createImageView(SlotType elementType) {
         Intrinsics.checkNotNullParameter(elementType, "elementType");
         CacheImageView imageView;
         switch (elementType) {
            case main:
               imageView = this.binding.mainElementImage;
               break;
            case sub:
               imageView = this.binding.subElementImage;
               break;
            case third:
               imageView = this.binding.thirdElementImage;
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }

         return imageView;
      }

      public final void bind(ElementItem item) {
         Intrinsics.checkNotNullParameter(item, "item");
         // Placeholders clear all four images so a recycled card does not keep pictures from its
         // previous item.
         if (item.isPlaceholder()) {
            CardBinding binding = this.binding;
            binding.iconImage.setImageBitmap(null);
            binding.mainElementImage.setImageBitmap(null);
            binding.subElementImage.setImageBitmap(null);
            binding.thirdElementImage.setImageBitmap(null);
         } else {
            CardBinding binding = this.binding;
            Context context = binding.getRoot().getContext();
            // Loads the icon by name, then hands the element map, locked flag and this holder to
            // ImageLoader.
            ImageLoader.display(item.getName(), binding.iconImage, context, true, null);
            ImageLoader.bindElements(item.getElementMap(), item.isLocked(), this);
         }

      }
   }
}
