/*
 * Shows one EnemyData as a list row: the enemy icon, element images, a "(floor)name" title, its
 * trick list and an optional maturity HP caption. Rows whose floor number is below 1 also get a
 * floor-range spinner, labelled from two cached floor thresholds, and the chosen position is
 * written back into the data. Tapping the icon opens an element selection dialog whose result
 * replaces or clears the data's current elements and redraws the element images. Closing the
 * spinner and either dialog result post a CellHolder for this row on the default EventBus; the
 * callbacks only write to the data after bindData has set it.
 */
package app.battle.telvedex;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AppCompatActivity;

import app.binding.DialogListBinding;
import app.common.CacheViewFactory;
import app.common.Element;
import app.common.ExtensionsKt;
import app.monster.SlotType;
import app.spinner.adapter.DialogSpinnerListener;
import ui.element.ElementSelectDialog;

import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.ImageLoader;
import com.teltatec.damage2.SolvavikCountCache;
import com.teltatec.damage2.MyApp;
import com.teltatec.damage2.fragment.dialog_spinner.DialogSpinner;
import com.teltatec.damage2.fragment.dialog_spinner.SimpleDialogSpinnerAdapter;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import org.greenrobot.eventbus.EventBus;

public final class EnemyCellViewHolder extends RecyclerView.ViewHolder implements CacheViewFactory, DialogSpinnerListener, ElementSelectDialog.Listener {
   private final DialogListBinding binding;
   /**
    * Text shown on the spinner whenever position 0 is selected, in place of that entry's own
    * label.
    */
   private final String defaultLabel = "階数選択";
   /**
    * The constructor's default values are replaced by the cached thresholds before it returns.
    */
   private int firstFloor;
   private int secondFloor;
   private final TrickListAdapter adapter;
   /**
    * Null until bindData runs; the spinner and dialog callbacks skip writing to it while it is
    * null.
    */
   private EnemyData enemyData;

   /**
    * Sets up the trick list and floor spinner once per holder; per-row content comes later from
    * bindData.
    */
   public EnemyCellViewHolder(DialogListBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      this.firstFloor = 5;
      this.secondFloor = 10;
      Context context = binding.getRoot().getContext();
      this.adapter = new TrickListAdapter(context);
      binding.itemList.setAdapter(this.adapter);
      binding.spinner.setDialogSpinnerListener(this);
      SolvavikCountCache cache = MyApp.getInstance(this.getContext()).appInitializer;
      int firstNeedFloor = cache.getInt(SolvavikCountCache.StatKey.kSelrelorFirstPowerNeedFloor);
      int secondNeedFloor = cache.getInt(SolvavikCountCache.StatKey.kSelrelorSecondPowerNeedFloor);
      // Position 0 covers floors below the first threshold, 1 the floors in between, and 2 the
      // second threshold onwards; with thresholds 5 and 10 the labels read "4F以前", "5〜9F" and
      // "10F以降".
      String[] labels = new String[]{(firstNeedFloor - 1) + "F以前", firstNeedFloor + "〜" + (secondNeedFloor - 1) + "F", secondNeedFloor + "F以降"};
      Context spinnerContext = this.getContext();
      List labelList = CollectionsKt.listOf(labels);
      SimpleDialogSpinnerAdapter spinnerAdapter = new SimpleDialogSpinnerAdapter(spinnerContext, labelList);
      this.firstFloor = firstNeedFloor;
      this.secondFloor = secondNeedFloor;
      binding.spinner.setAdapter(spinnerAdapter);
      binding.spinner.setDialogSpinnerListener(this);
      // Runs after the adapter is attached so a spinner at position 0 shows the default label.
      this.updateFloorLabel();
      binding.iconImage.setOnClickListener(view -> this.openElementDialog());
   }

   /**
    * Only position 0 is relabelled; other positions keep the text the spinner itself sets.
    */
   private final void updateFloorLabel() {
      if (this.binding.spinner.getPosition() == 0) {
         this.binding.spinner.setText(this.defaultLabel);
      }
   }

   @Override
   public void onToggled(DialogSpinner dialogSpinner, boolean isOpen) {
      this.updateFloorLabel();
      if (!isOpen) {
         EnemyData data = this.enemyData;
         if (data != null) {
            data.setSpinnerPosition(dialogSpinner.getPosition());
         }

         // Posted even when no data is bound yet.
         EventBus.getDefault().post(new CellHolder(this));
      }
   }

   @Override
   public CacheImageView createImageView(SlotType elementType) {
      CacheImageView imageView;
      switch (elementType) {
         case main:
            imageView = this.binding.avatarImage;
            break;
         case sub:
            imageView = this.binding.bannerImage;
            break;
         case third:
            imageView = this.binding.backgroundImage;
            break;
         default:
            // Reached only for a slot value other than main, sub and third.
            throw new NoWhenBranchMatchedException();
      }

      return imageView;
   }

   @Override
   public void onClosed(DialogSpinner dialogSpinner) {
   }

   public final Context getContext() {
      return this.binding.getRoot().getContext();
   }

   public final EnemyData getEnemyData() {
      return this.enemyData;
   }

   /**
    * Every visible field is overwritten here, including hiding the caption and spinner frame when
    * they do not apply, so a reused holder shows nothing from its previous row.
    */
   public final void bindData(EnemyData data) {
      this.enemyData = data;
      DialogListBinding binding = this.binding;
      ImageLoader.display(data.getEnemyNo(), binding.iconImage, this.getContext(), true, null);
      ImageLoader.bindElements(data.getCurrentElements(), false, this);
      // For example a floor name of 12F gives "(12F)" followed by the enemy name.
      binding.nameText.setText("(" + data.getFloorName() + ")" + data.getEnemyName());
      this.adapter.setItems(data.getTrickList());
      Long maturityHp = data.getMaturityHp();
      // The caption is hidden and emptied when there is no maturity HP, so a reused row never
      // shows an earlier enemy's value.
      if (maturityHp != null) {
         binding.captionText.setVisibility(View.VISIBLE);
         binding.captionText.setText("熟成HP:" + ExtensionsKt.formatLongWithLocale(maturityHp.longValue()));
      } else {
         binding.captionText.setVisibility(View.GONE);
         binding.captionText.setText(null);
      }

      // Only rows without a real floor (below 1) let the user pick a floor range; the saved
      // position is restored so the choice survives rebinding.
      if (data.getFloorNumber() < 1) {
         binding.bottomFrame.setVisibility(View.VISIBLE);
         binding.spinner.setPosition(data.getSpinnerPosition());
         this.updateFloorLabel();
      } else {
         binding.bottomFrame.setVisibility(View.GONE);
      }
   }

   @Override
   public void onDeselected(int position) {
      EnemyData data = this.enemyData;
      if (data != null) {
         data.setCurrentElements(null);
      }

      ImageLoader.bindElements(this.enemyData != null ? this.enemyData.getCurrentElements() : null, false, this);
      EventBus.getDefault().post(new CellHolder(this));
   }

   /**
    * Does nothing when no data is bound or the row's context is not an AppCompatActivity, since
    * the dialog is shown through that activity's fragment manager.
    */
   public final void openElementDialog() {
      EnemyData data = this.enemyData;
      if (data == null) {
         return;
      }

      Context context = this.getContext();
      FragmentActivity activity;
      if (context instanceof AppCompatActivity) {
         activity = (AppCompatActivity) context;
      } else {
         activity = null;
      }

      if (activity == null) {
         return;
      }

      // The dialog gets the current and original elements and offers every Element value; its
      // result comes back to this holder through onSelected or onDeselected.
      ElementSelectDialog.Params params = new ElementSelectDialog.Params(0, data.getEnemyNo(), data.getCurrentElements(), data.getOriginElements(), false, ArraysKt.toList(Element.values()));
      ElementSelectDialog.factory.create(params, this).show(activity.getSupportFragmentManager(), null);
   }

   /**
    * Redraws the maturity HP caption with the same rule as bindData and refreshes the trick list,
    * so recomputed values show without a full rebind.
    */
   public final void refreshMaturityHp() {
      DialogListBinding binding = this.binding;
      EnemyData data = this.enemyData;
      Long maturityHp;
      if (data != null) {
         maturityHp = data.getMaturityHp();
      } else {
         maturityHp = null;
      }

      if (maturityHp != null) {
         binding.captionText.setVisibility(View.VISIBLE);
         binding.captionText.setText("熟成HP:" + ExtensionsKt.formatLongWithLocale(maturityHp.longValue()));
      } else {
         binding.captionText.setVisibility(View.GONE);
         binding.captionText.setText(null);
      }

      this.adapter.notifyDataSetChanged();
   }

   @Override
   public void onSelected(int position, Map changeElementList) {
      EnemyData data = this.enemyData;
      if (data != null) {
         data.setCurrentElements(changeElementList);
      }

      ImageLoader.bindElements(this.enemyData != null ? this.enemyData.getCurrentElements() : null, false, this);
      EventBus.getDefault().post(new CellHolder(this));
   }

   @Override
   public void onOpened(DialogSpinner dialogSpinner) {
   }
}
