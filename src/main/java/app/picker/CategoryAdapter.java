/*
 * Adapts a list of CategoryItem values to SeparatorCardBinding rows, each showing a category name
 * through a CategoryViewHolder. SelectionAdapter creates one instance per category with a
 * one-element list, so each instance renders a single header row. The context is held weakly and
 * cleared on detach.
 */
package app.picker;

import app.binding.SeparatorCardBinding;

import kotlin.jvm.internal.Intrinsics;

import app.common.ExtensionsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {
	private final WeakReference contextRef;
	/**
	 * Kept by reference; changes to the caller's list are not announced to the RecyclerView.
	 */
	private final List categories;

	public CategoryAdapter(Context context, List categoryItemList) {
		super();
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(categoryItemList, "categoryItemList");

		this.categories = categoryItemList;
		contextRef = ExtensionsKt.weakReferenceOf(context);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		this.bindCategory((CategoryViewHolder) holder, position);
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
		super.onDetachedFromRecyclerView(recyclerView);
		// After this, getContext returns null; row inflation does not depend on it because it uses
		// the parent's context.
		contextRef.clear();
	}

	public final Context getContext() {
		return (Context)contextRef.get();
	}

	public void bindCategory(CategoryViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		// Elements must be CategoryItem or this cast fails.
		CategoryItem category = (CategoryItem) categories.get(position);
		holder.bind(category);
	}

	@Override
	public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		SeparatorCardBinding binding = SeparatorCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
		return new CategoryViewHolder(binding);
	}

	@Override
	public int getItemCount() {
		return this.categories.size();
	}
}
