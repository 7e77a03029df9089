/*
 * Renders a ShowItem into one RecyclerView card held by a CardBinding. bind() first resets every
 * text and image through clearViews. For an empty item it then shows only the label. Otherwise it
 * runs the part binders in turn: icon and elements, plus digits, level text, solvavik frame, limit
 * icon, second monster and synchro icon. Element images come from ImageLoader.bindElements, which
 * receives this holder as a CacheViewFactory and asks createImageView for the view of each slot.
 * Because holders are reused, that first clear is what lets the binders that draw only for some
 * inputs leave their views untouched otherwise.
 */
package app.melrebex;

import app.binding.CardBinding;

import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatec.damage2.AspectView;
import com.teltatec.damage2.AutoShrinkTextView;
import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.ImageLoader;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.monster.LimitLevel;
import app.monster.SlotType;

import app.common.CacheViewFactory;
import app.common.CommonUtils;
import app.common.Element;
import app.common.ExtensionsKt;
import app.common.ImageViewSet;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShowItemViewHolder extends RecyclerView.ViewHolder implements CacheViewFactory {
   private final CardBinding binding;

   /**
    * The backgrounds do not depend on the item, so they are set once per holder here rather than
    * on every bind.
    */
   public ShowItemViewHolder(CardBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
      AspectView root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      ExtensionsKt.setBackgroundColorRes(root, R.color.iconCellBack);
      AspectView skill2frame = binding.skill2frame;
      Intrinsics.checkNotNullExpressionValue(skill2frame, "skill2frame");
      ExtensionsKt.setBackgroundColorRes(skill2frame, R.color.skill2FrameBack);
   }

   // Attaches the view's top to the parent's top (3 = TOP, 0 = PARENT_ID) or clears that constraint.
   private final void applySolvavikGuideline(boolean hasThirdElement) {
      CardBinding binding;
      ConstraintSet constraintSet;
      // The argument is true when bindMainElement finds a third element. The set is cloned from
      // the current layout on each call, so repeating a call with the same value leaves the layout
      // unchanged.
      if (hasThirdElement) {
         binding = this.binding;
         constraintSet = new ConstraintSet();
         constraintSet.clone(binding.constraintLayout);
         constraintSet.connect(R.id.skill2frame, 3, 0, 3);
      } else {
         binding = this.binding;
         constraintSet = new ConstraintSet();
         constraintSet.clone(binding.constraintLayout);
         constraintSet.clear(R.id.skill2frame, 3);
      }

      // The connect or clear takes effect only once the set is applied back to the layout.
      constraintSet.applyTo(binding.constraintLayout);
   }

   /**
    * Returns the card to a blank state before each bind. Texts are nulled, the optional parts are
    * set to GONE, and the later binders reveal only what the item needs.
    */
   private final void clearViews() {
      CardBinding binding = this.binding;
      binding.simpleLabel.setText(null);
      binding.lvText.setText(null);
      binding.lvText.setVisibility(View.GONE);
      binding.kakuseitext.setText(null);
      binding.limitSolvavik.setVisibility(View.GONE);
      binding.skill2frame.setVisibility(View.GONE);
      binding.synchroSolvavik.setVisibility(View.GONE);
      // Every image view listed by collectImageViews is nulled, so a reused card shows nothing
      // left over from the previous item.
      CacheImageView[] views = this.collectImageViews();

      for (CacheImageView view : views) {
         view.setImageBitmap(null);
      }

   }

   /**
    * Gathers the card's 21 image views in a fixed order. Any image view that a binder can set must
    * appear here, or clearViews leaves it showing an old picture.
    */
   private final CacheImageView[] collectImageViews() {
      CardBinding binding = this.binding;
      CacheImageView[] views = new CacheImageView[]{binding.iconImage, binding.mainElementImage, binding.subElementImage, binding.thirdElementImage, binding.kakuseiframe, binding.limitSolvavikImage, binding.plusImage00, binding.plusImage01, binding.plusImage02, binding.plusImage03, binding.plusImage10, binding.plusImage11, binding.plusImage12, binding.plusImage20, binding.plusImage21, binding.plusImage22, binding.skill2iconImage, binding.skill2mainElementImage, binding.skill2subElementImage, binding.skill2thirdElementImage, binding.synchroSolvavikImage};
      Intrinsics.checkNotNullExpressionValue(binding.iconImage, "iconImage");
      Intrinsics.checkNotNullExpressionValue(binding.mainElementImage, "mainElementImage");
      Intrinsics.checkNotNullExpressionValue(binding.subElementImage, "subElementImage");
      Intrinsics.checkNotNullExpressionValue(binding.thirdElementImage, "thirdElementImage");
      Intrinsics.checkNotNullExpressionValue(binding.kakuseiframe, "kakuseiframe");
      Intrinsics.checkNotNullExpressionValue(binding.limitSolvavikImage, "limitSolvavikImage");
      Intrinsics.checkNotNullExpressionValue(binding.plusImage00, "plusImage00");
      Intrinsics.checkNotNullExpressionValue(binding.plusImage01, "plusImage01");
      Intrinsics.checkNotNullExpressionValue(binding.plusImage02, "plusImage02");
      Intrinsics.checkNotNullExpressionValue(binding.plusImage03, "plusImage03");
      Intrinsics.checkNotNullExpressionValue(binding.plusImage10, "plusImage10");
      Intrinsics.checkNotNullExpressionValue(binding.plusImage11, "plusImage11");
      Intrinsics.checkNotNullExpressionValue(binding.plusImage12, "plusImage12");
      Intrinsics.checkNotNullExpressionValue(binding.plusImage20, "plusImage20");
      Intrinsics.checkNotNullExpressionValue(binding.plusImage21, "plusImage21");
      Intrinsics.checkNotNullExpressionValue(binding.plusImage22, "plusImage22");
      Intrinsics.checkNotNullExpressionValue(binding.skill2iconImage, "skill2iconImage");
      Intrinsics.checkNotNullExpressionValue(binding.skill2mainElementImage, "skill2mainElementImage");
      Intrinsics.checkNotNullExpressionValue(binding.skill2subElementImage, "skill2subElementImage");
      Intrinsics.checkNotNullExpressionValue(binding.skill2thirdElementImage, "skill2thirdElementImage");
      Intrinsics.checkNotNullExpressionValue(binding.synchroSolvavikImage, "synchroSolvavikImage");
      return views;
   }

   private final void bindLimitIcon(SolvavikInfo solvavik) {
      CardBinding binding = this.binding;
      // A null icon clears the image and hides the whole limit part; otherwise the part is shown
      // with the icon resource from getIconRes(false).
      if (solvavik != null) {
         binding.limitSolvavik.setVisibility(View.VISIBLE);
         binding.limitSolvavikImage.setImageResource(solvavik.getIconRes(false));
      } else {
         binding.limitSolvavikImage.setImageBitmap(null);
         binding.limitSolvavik.setVisibility(View.GONE);
      }

   }

   /**
    * Draws total as per-character images into one row of plus views, where the first view holds
    * the sign image. The row argument must be 0, 1 or 2, or the array lookup throws.
    */
   private final void bindPlusDigits(int row, int total) {
      CacheImageView[][] rows = new CacheImageView[3][];
      CardBinding binding = this.binding;
      rows[0] = new CacheImageView[]{binding.plusImage00, binding.plusImage01, binding.plusImage02, binding.plusImage03};
      rows[1] = new CacheImageView[]{binding.plusImage10, binding.plusImage11, binding.plusImage12};
      rows[2] = new CacheImageView[]{binding.plusImage20, binding.plusImage21, binding.plusImage22};
      CacheImageView[] rowViews = rows[row];
      int index = 0;
      // Totals of 300 or more use the alternate image set
      boolean high;
      // For example, caps of 100 + 100 + 100 give 300, which switches the sign and all digits to
      // the alternate images; 299 keeps the default set.
      if (total >= 300) {
         high = true;
      } else {
         high = false;
      }

      rowViews[0].setImageResource(high ? R.drawable.show_item_view_holder_row_views_0_set_image_resource_1 : R.drawable.show_item_view_holder_row_views_0_set_image_resource_2);
      String text = CommonUtils.intToString(total);
      List<String> digits = new ArrayList<>();
      int length = text.length();

      for (int i = 0; i < length; ++i) {
         digits.add(String.valueOf(text.charAt(i)));
      }

      int size = digits.size();

      // The first view holds the sign, digits start at index 1
      while (index < size) {
         String digit = digits.get(index);
         ++index;
         // Past the end of the row, getOrNull returns null and the loop stops. Row 0 can therefore
         // show at most three characters and rows 1 and 2 at most two; if intToString gives
         // "1250", the trailing "0" is dropped.
         CacheImageView view = (CacheImageView) ArraysKt.getOrNull(rowViews, index);
         if (view == null) {
            break;
         }

         int imageRes;
         switch (digit) {
            case "0":
               imageRes = high ? R.drawable.show_item_view_holder_0_1 : R.drawable.show_item_view_holder_0_2;
               break;
            case "1":
               imageRes = high ? R.drawable.show_item_view_holder_1_1 : R.drawable.show_item_view_holder_1_2;
               break;
            case "2":
               imageRes = high ? R.drawable.show_item_view_holder_2_1 : R.drawable.show_item_view_holder_2_2;
               break;
            case "3":
               imageRes = high ? R.drawable.show_item_view_holder_3_1 : R.drawable.show_item_view_holder_3_2;
               break;
            case "4":
               imageRes = high ? R.drawable.show_item_view_holder_4_1 : R.drawable.show_item_view_holder_4_2;
               break;
            case "5":
               imageRes = high ? R.drawable.show_item_view_holder_5_1 : R.drawable.show_item_view_holder_5_2;
               break;
            case "6":
               imageRes = high ? R.drawable.show_item_view_holder_6_1 : R.drawable.show_item_view_holder_6_2;
               break;
            case "7":
               imageRes = high ? R.drawable.show_item_view_holder_7_1 : R.drawable.show_item_view_holder_7_2;
               break;
            case "8":
               imageRes = high ? R.drawable.show_item_view_holder_8_1 : R.drawable.show_item_view_holder_8_2;
               break;
            case "9":
               imageRes = high ? R.drawable.show_item_view_holder_9_1 : R.drawable.show_item_view_holder_9_2;
               break;
            // A character that is not a digit is skipped but still uses up its view slot, which
            // stays blank from clearViews.
            default:
               continue;
         }

         view.setImageResource(imageRes);
      }
   }

   private final void bindSkill2(String no, Map<SlotType, Element> elements) {
      CardBinding binding = this.binding;
      int i = 0;
      // A non-null number shows the frame, loads the second monster's icon and binds its elements
      // into the frame's own three views, passing false as the flag.
      if (no != null) {
         binding.skill2frame.setVisibility(View.VISIBLE);
         ImageLoader.display(no, binding.skill2iconImage, this.binding.getRoot().getContext(), true, null);
         CacheImageView mainView = binding.skill2mainElementImage;
         Intrinsics.checkNotNullExpressionValue(mainView, "skill2mainElementImage");
         CacheImageView subView = binding.skill2subElementImage;
         Intrinsics.checkNotNullExpressionValue(subView, "skill2subElementImage");
         CacheImageView thirdView = binding.skill2thirdElementImage;
         Intrinsics.checkNotNullExpressionValue(thirdView, "skill2thirdElementImage");
         ImageLoader.bindElements(elements, false, new ImageViewSet(mainView, subView, thirdView));
      } else {
         CacheImageView[] views = new CacheImageView[]{binding.skill2iconImage, binding.skill2mainElementImage, binding.skill2subElementImage, binding.skill2thirdElementImage};

         // Each of the four second-monster images is nulled before the frame is hidden.
         for (; i < 4; ++i) {
            views[i].setImageBitmap(null);
         }

         // INVISIBLE here, unlike the GONE used in clearViews, keeps the frame's space in the
         // layout.
         binding.skill2frame.setVisibility(View.INVISIBLE);
      }

   }

   private final void bindSynchroSolvavik(SolvavikInfo solvavik) {
      // Same pattern as bindLimitIcon, applied to the synchro icon views.
      CardBinding binding = this.binding;
      if (solvavik != null) {
         binding.synchroSolvavik.setVisibility(View.VISIBLE);
         binding.synchroSolvavikImage.setImageResource(solvavik.getIconRes(false));
      } else {
         binding.synchroSolvavikImage.setImageBitmap(null);
         binding.synchroSolvavik.setVisibility(View.GONE);
      }

   }

   @Override
   public CacheImageView createImageView(SlotType elementType) {
      Intrinsics.checkNotNullParameter(elementType, "elementType");
      CacheImageView view;
      switch (elementType) {
      case main:
         view = this.binding.mainElementImage;
         break;
      case sub:
         view = this.binding.subElementImage;
         break;
      case third:
         view = this.binding.thirdElementImage;
         break;
      default:
         // Any SlotType constant other than main, sub and third throws.
         throw new NoWhenBranchMatchedException();
      }

      return view;
   }

   public final void bind(ShowItem showItem) {
      Intrinsics.checkNotNullParameter(showItem, "showItem");
      // The clear must run before the empty check, so an empty item does not keep images from the
      // item this holder showed before.
      this.clearViews();
      if (showItem.isEmpty()) {
         String label = showItem.getLabel();
         if (label != null) {
            Number labelColor = showItem.getLabelColor();
            // A null color leaves the label's current text color unchanged; only the text is
            // replaced.
            if (labelColor != null) {
               int colorRes = labelColor.intValue();
               AutoShrinkTextView simpleLabel = this.binding.simpleLabel;
               Intrinsics.checkNotNullExpressionValue(simpleLabel, "simpleLabel");
               ExtensionsKt.setTextColorRes(simpleLabel, colorRes);
            }

            this.binding.simpleLabel.setText(label);
         }
         return;
      }

      // Each call below reads one group of ShowItem getters; fromMob items always reach this point
      // with a non-null number, which bindMainElement requires.
      this.bindMainElement(showItem.getNo(), showItem.getElementMap(), showItem.hasAny());
      this.bindPlus(showItem.getLevelCapHp(), showItem.getLevelCapAttack(), showItem.getLevelCapCure());
      this.bindLevel(showItem.getLevel(), showItem.getNo(), showItem.getLvState());
      this.bindSolvavik(showItem.getSolvavikLevel());
      this.bindLimitIcon(showItem.getExtraIcon());
      this.bindSkill2(showItem.getSkill2No(), showItem.getSkill2Map());
      this.bindSynchroSolvavik(showItem.getSynchroIcon());
   }

   /**
    * Loads the main icon and binds elements through this holder's createImageView. A null map
    * gives a false guideline argument, as it has no third element.
    */
   public final void bindMainElement(String no, Map<SlotType, Element> elements, boolean flag) {
      Intrinsics.checkNotNullParameter(no, "no");
      CardBinding binding = this.binding;
      ImageLoader.display(no, binding.iconImage, binding.getRoot().getContext(), true, null);
      ImageLoader.bindElements(elements, flag, this);
      this.applySolvavikGuideline((elements != null ? (Element) elements.get(SlotType.third) : null) != null);
   }

   public final void bindSolvavik(int solvavikLevel) {
      // Zero leaves the frame and text blank from clearViews. A negative level shows one frame
      // image with no text; a positive level shows the other frame image and the level as text.
      if (solvavikLevel != 0) {
         CacheImageView frame = this.binding.kakuseiframe;
         Intrinsics.checkNotNullExpressionValue(frame, "kakuseiframe");
         TextView text = this.binding.kakuseitext;
         Intrinsics.checkNotNullExpressionValue(text, "kakuseitext");
         if (solvavikLevel < 0) {
            frame.setImageResource(R.drawable.show_item_view_holder_frame_set_image_resource);
         } else {
            frame.setImageResource(R.drawable.show_item_view_holder_frame_set_image_resource_2);
            text.setText(CommonUtils.intToString(solvavikLevel));
         }
      }

   }

   /**
    * Builds the level text with a color span and shows or hides lvText based on whether any text
    * was produced.
    */
   public final void bindLevel(Integer level, String no, LimitLevel nowLvState) {
      Intrinsics.checkNotNullParameter(nowLvState, "nowLvState");
      SpannableStringBuilder builder = new SpannableStringBuilder();
      int colorRes = R.color.cellBack;
      new ForegroundColorSpan(ContextCompat.getColor(this.binding.getRoot().getContext(), R.color.cellBack));
      // The color is cellBack, except for limitOver1 and limitOver2, which use the state's own
      // color resource; a null resource for those states throws at checkNotNull.
      switch (nowLvState) {
      case limitOver1:
      case limitOver2: {
         Integer stateColorRes = nowLvState.getColorRes();
         Intrinsics.checkNotNull(stateColorRes);
         colorRes = stateColorRes;
         break;
      }
      default:
         break;
      }

      // A null or zero level adds no text. A level of -1 shows a fixed string instead of a number;
      // any other value shows "LV" plus the number, for example "LV85".
      if (level != null && level.intValue() != 0) {
         builder.append(level.intValue() == -1 ? "LV\u6700\u5927" : "LV" + level);
         // The span covers the whole text.
         builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.binding.getRoot().getContext(), colorRes)), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
         builder.length();
      }

      // With no text, lvText becomes INVISIBLE rather than GONE, so it still takes up its space.
      if (builder.length() > 0) {
         this.binding.lvText.setVisibility(View.VISIBLE);
         this.binding.lvText.setText(builder);
      } else {
         this.binding.lvText.setVisibility(View.INVISIBLE);
      }

   }

   /**
    * Sums the three caps into the first plus row; for example, 100 + 120 + 90 = 310 uses the
    * alternate image set. A total of zero or less leaves the row blank from clearViews.
    */
   public final void bindPlus(int hp, int attack, int cure) {
      int total = hp + attack + cure;
      if (total > 0) {
         this.bindPlusDigits(0, total);
      }

   }
}
