/*
 * Predicate for CollectionsKt.removeAll in ConditionGroup.replaceItems: it answers true for an
 * item that the held list does not contain by equals, so those items are removed.
 */
package app.selector;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import ui.select.SelectItem;

final class NotInListFilter extends Lambda implements Function1 {
    final List<SelectItem> items;

    NotInListFilter(List<SelectItem> items2) {
        super(1);
        this.items = items2;
    }

    public final Boolean filter(SelectItem checkItem) {
        Intrinsics.checkNotNullParameter(checkItem, "checkItem");
        kotlin.jvm.internal.StringCompanionObject ignored = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
        return !this.items.contains(checkItem);
    }

    @Override
    public Object invoke(Object item) {
        // The argument is cast to SelectItem, so any other type fails with ClassCastException.
        return this.filter((SelectItem)item);
    }
}
