/*
 * Describes a category header: the name it displays and the sort key SelectionAdapter uses to
 * order categories in ascending order.
 */
package app.picker;

import app.common.IdProvider;

public interface CategoryItem extends IdProvider {
	String getName();

	int getSortOrder();
}
