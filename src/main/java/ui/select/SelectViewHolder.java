/*
 * Binds one SelectItem to an ItemRowBinding cell and draws its selected, pressed and normal
 * colours. A click posts the holder itself to the EventBus it was built with, so the adapter's
 * subscriber can read getItem and call setSelectedState. bind picks one of two modes: icon mode
 * when the item has a fallback icon, where selection swaps the image; otherwise bitmap, icon or
 * text display, where selection changes the colours. The textShown, selected and selectMode fields
 * set by bind drive the touch listener, which recolours text cells while they are pressed.
 */
package ui.select;

import com.teltatec.damage2.R;
import org.greenrobot.eventbus.EventBus;

import app.binding.ItemRowBinding;

import app.common.ExtensionsKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SelectViewHolder extends RecyclerView.ViewHolder  {

    /**
     * Set by bind; getItem throws if it is read before the first bind.
     */
    public SelectItem item;

    private final ItemRowBinding binding;

    /**
     * Read once from the inflated layout in pixels, so a recycled cell can return to it after the
     * bitmap path has shrunk the text.
     */
    private final float defaultTextSize;

    private boolean textShown;

    private boolean selected;

    private SelectMode selectMode;

    public SelectItem getItem() {
        SelectItem item = this.item;
        if (item != null) {
            return item;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        return null;
    }

    public boolean hasFallbackIcon() {
        return getItem().getFallbackIconRes() != null;
    }

    public void bind(@NotNull SelectItem item, boolean selected, @NotNull SelectMode selectMode) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(selectMode, "selectMode");

        setItem(item);
        this.selectMode = selectMode;
        // Reset on every bind because holders are reused, and only the text path sets it again.
        this.textShown = false;

       // Without a fallback icon, the cell shows the bitmap (with its text), the icon resource or
       // the text, in that order. Only the text case sets textShown.
       if (!hasFallbackIcon()) {
           ExtensionsKt.setBackgroundColorRes(binding.baseWhiteView, R.color.cellBack);

            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

            Bitmap bitmap = item.getBitmap(context);
            Integer iconRes = item.getIconRes();
            if (bitmap != null) {
                // A picture (a badge) is named under it, small enough for two lines in the cell.
                binding.textView.setText(item.getText());
                // This size is set in sp, while the text path restores defaultTextSize in px.
                binding.textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 9);
                binding.image.setVisibility(View.VISIBLE);
                binding.image.setImageBitmap(bitmap);
            } else if (iconRes != null) {
                binding.textView.setText(null);
                binding.image.setVisibility(View.VISIBLE);
                binding.image.setImageResource(iconRes);
            } else {
                binding.image.setVisibility(View.INVISIBLE);
                binding.textView.setText(item.getText());
                binding.textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
                textShown = true;
            }
        } else {
            binding.textView.setText(null);
            binding.image.setVisibility(View.VISIBLE);

            ExtensionsKt.setBackgroundColorRes(binding.baseWhiteView, R.color.iconCellBack);
            ExtensionsKt.setBackgroundColorRes(binding.rootView, R.color.iconCellBack);
        }

        // Applies the selection colours or icon after the content, because they depend on
        // textShown and on the mode chosen above.
        setSelectedState(selected);
    }
    public void setSelectedState(boolean selected) {
        this.selected = selected;

        if (hasFallbackIcon()) {
            Integer iconRes = getItem().getIconRes();
            if (iconRes != null) {
                int selectedIcon = iconRes;
                Integer fallbackRes = getItem().getFallbackIconRes();
                if (fallbackRes != null) {
                    int fallbackIcon = fallbackRes;
                    // Icon mode shows the item's icon when selected and its fallback icon
                    // otherwise; nothing changes if either resource is null.
                    binding.image.setImageResource(selected ? selectedIcon : fallbackIcon);
                    return;
                }
            }
        } else {
            int textColorRes = R.color.selectedAccent;
            // Without a fallback icon, a selected cell gets the accent background, a text cell
            // textCellBack, and a bitmap or icon cell cellBack.
            int textBgColorRes = selected ? R.color.selectedAccent : textShown ? R.color.textCellBack : R.color.cellBack;

            // Only text cells change text colour; bitmap cells keep whatever text colour they
            // already have.
            if (textShown) {
                textColorRes = selected ? R.color.selectedAccent : R.color.textNormal;
                ExtensionsKt.setTextColorRes(binding.textView, textColorRes);
            }

            ExtensionsKt.setBackgroundColorRes(binding.rootView, textBgColorRes);
        }
    }

    public SelectViewHolder(@NotNull ItemRowBinding binding, @NotNull EventBus eventBus) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");

        this.binding = binding;
        this.eventBus = eventBus;
        this.defaultTextSize = binding.textView.getTextSize();

        binding.rootView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // The holder itself is the event, delivered to SelectGridAdapter.onClickHolder.
                SelectViewHolder.this.eventBus.post(SelectViewHolder.this);

            }
        });
        binding.rootView.setOnTouchListener(new View.OnTouchListener(){
            // Every branch returns false, so the click listener still receives the gesture; only
            // text cells outside icon mode are recoloured.
            public final boolean onTouch(View v, MotionEvent event) {
                if (SelectViewHolder.this.hasFallbackIcon())
                    {return false;}
if (!SelectViewHolder.this.textShown)
                {return false;
                }else
                {int i = event.getAction();
                    switch (i) {
                        // ACTION_DOWN shows the pressed colours, which depend on whether the cell
                        // is selected.
                        case 0:
                            {

                            int textBgColorRes = SelectViewHolder.this.selected ? R.color.selectedPressed : R.color.textCellPressed;

                            ExtensionsKt.setBackgroundColorRes(binding.rootView, textBgColorRes);


                            int txtClrRes = SelectViewHolder.this.selected ? R.color.selectedPressed : R.color.textPressed;
                            ExtensionsKt.setTextColorRes(binding.textView, txtClrRes);
                            return false;}
                        case 1:
                            {
                                // On ACTION_UP, tapping the selected cell in single_always1choice
                                // is ignored by the adapter, so no setSelectedState call would
                                // undo the pressed colours; the accent is restored here instead.
                                if (SelectViewHolder.this.selectMode == SelectMode.single_always1choice &&
                                        SelectViewHolder.this.selected) {
                                    ExtensionsKt.setBackgroundColorRes(binding.rootView, R.color.selectedAccent);
                                    ExtensionsKt.setTextColorRes(binding.textView, R.color.selectedAccent);
                                }

                                return false;}
                        case 3:
                            {
                                // ACTION_CANCEL restores the resting colours, because a cancelled
                                // gesture never produces a click.
                                int  bgColorRes = SelectViewHolder.this.selected ? R.color.selectedAccent : R.color.textCellBack;
                                ExtensionsKt.setBackgroundColorRes(binding.rootView, bgColorRes);

                                int  txtClrRes = SelectViewHolder.this.selected ? R.color.selectedAccent : R.color.textNormal;
                                ExtensionsKt.setTextColorRes(binding.textView, txtClrRes);
                                break;
                            }
                        default:
                            return false;
                    }
                    return false;
                }
            }
        });

        // Placeholder mode until the first bind sets the real one.
        selectMode=  SelectMode.single;
    }

    public final void setItem(SelectItem item) {
        Intrinsics.checkNotNullParameter(item, "<set-?>");
        this.item = item;
    }
    private final EventBus eventBus;
}
