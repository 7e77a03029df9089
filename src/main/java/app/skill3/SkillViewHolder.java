/*
 * Shows a SkillItem as a grid row: up to nine Solvavik icons from getSkills, the item's name text
 * as the title, and a checkbox and background that follow the selection state. Tapping the
 * checkbox forwards to onClick from ItemViewHolder.
 */
package app.skill3;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.binding.ImageGridItemBinding;
import app.choice.Item;
import app.choice.ItemViewHolder;
import app.common.ExtensionsKt;

import android.view.View;
import android.widget.LinearLayout;

import com.teltatec.damage2.CacheImageView;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.R;

import java.util.List;

public final class SkillViewHolder extends ItemViewHolder {
    private final ImageGridItemBinding binding;

    public SkillViewHolder(ImageGridItemBinding binding) {
        super(binding.container);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullExpressionValue(binding.container, "root");
        this.binding = binding;
        SkillViewHolder holder = this;
        // The listener captures this holder and only forwards the click, so what a click changes
        // is decided by ItemViewHolder.onClick.
        binding.checkBox.setOnClickListener(view -> handleClick(holder, view));
    }

    private static final void handleClick(SkillViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        holder.onClick();
    }

    @Override
    protected void bindItem(Item item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Items of any other type leave the row's views unchanged.
        if (item instanceof SkillItem) {
            // The row has nine fixed image slots, so skills past the ninth are not shown.
            CacheImageView[] views = new CacheImageView[9];
            ImageGridItemBinding binding = this.binding;
            views[0] = binding.thumbnail;
            views[1] = binding.preview;
            views[2] = binding.cover;
            views[3] = binding.banner;
            views[4] = binding.badge;
            views[5] = binding.avatar;
            views[6] = binding.poster;
            views[7] = binding.logo;
            views[8] = binding.photo;
            List list = CollectionsKt.listOf(views);
            SkillItem skillItem = (SkillItem) item;
            List skillList = skillItem.getSkills();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Object element = list.get(i);
                Intrinsics.checkNotNullExpressionValue(element, "get(...)");
                CacheImageView view = (CacheImageView) element;
                SolvavikInfo skill = (SolvavikInfo) CollectionsKt.getOrNull(skillList, i);
                // Slots with no skill get a null bitmap, which clears any icon left over from an
                // item bound earlier. For example, four skills fill slots 0 to 3 and clear slots 4
                // to 8.
                if (skill != null) {
                    view.setImageResource(skill.getIconRes(false));
                } else {
                    view.setImageBitmap(null);
                }
            }
            this.binding.titleText.setText(skillItem.getNameText());
            updateState(item.isSelected());
        }
    }

    @Override
    public void updateState(boolean selected) {
        this.binding.checkBox.setChecked(selected);
        LinearLayout root = this.binding.container;
        Intrinsics.checkNotNullExpressionValue(root, "root");
        // The container background switches between the selected and normal cell colours along
        // with the checkbox.
        ExtensionsKt.setBackgroundColorRes(root, selected ? R.color.cellSelectedBack : R.color.cellBack);
    }
}
