package com.teltatec.damage2.select_item;

import ui.select.SelectItem;

/**
 * An item shown in a selection grid.
 */
public interface GridSelectItem extends SelectItem {
}
