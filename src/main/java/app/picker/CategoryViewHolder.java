/*
 * Holds one inflated separator card and writes a category's name into its description text each
 * time it is bound.
 */
package app.picker;

import app.binding.SeparatorCardBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
	private final SeparatorCardBinding binding;

	public CategoryViewHolder(SeparatorCardBinding binding) {
		super(binding.getRoot());
		Intrinsics.checkNotNullParameter(binding, "binding");
		this.binding = binding;
	}

	public final void bind(CategoryItem categoryItem) {
		Intrinsics.checkNotNullParameter(categoryItem, "categoryItem");
		// Only the name is shown; the sort order plays no part here.
		this.binding.description.setText(categoryItem.getName());
	}
}
