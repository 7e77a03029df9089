/*
 * Gives every RecyclerView item the same spacing on all four sides.
 */
package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();

        // 各アイテムに余白を設定：ここではすべてのアイテムに同じ余白を適用
        outRect.top = spacing;
        // Neighbouring items each add their own spacing, so the gap between two items is twice the
        // value while the outer edges get it once.
        outRect.left = spacing;
        outRect.bottom = spacing;
        outRect.right = spacing;
    }
}
