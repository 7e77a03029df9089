package menu;

import select.SelectEvent;
import select.SelectListener;

/**
 * A screen with a bottom menu. Taps on MenuAction buttons arrive in onMenuAction; other items are
 * ignored.
 */
public interface MenuHost extends SelectListener {
    void onMenuAction(MenuAction action);

    @Override
    default void onSelectEvent(SelectEvent item) {
        if (item instanceof MenuAction) {
            onMenuAction((MenuAction) item);
        }
    }
}
