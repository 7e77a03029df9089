package app.selector;

import J4.l_2;

import K4.m_2;
import K4.n_2;

import java.util.List;

import ui.select.SelectItem;

/**
 * Predicate that is true for items not contained in the given list. contains relies on each item's
 * equals.
 */
final class NotInListFilter extends n_2 implements l_2 {
    final List<SelectItem> items;

    NotInListFilter(List<SelectItem> items2) {
        super(1);
        this.items = items2;
    }

    public final Boolean filter(SelectItem checkItem) {
        m_2.e(checkItem, "checkItem");
        K4.c_2 ignored = K4.c_2.a;
        return !this.items.contains(checkItem);
    }

    @Override
    public Object invoke(Object item) {
        return this.filter((SelectItem)item);
    }
}
