package app.actionmenu;

import java.util.ArrayList;
import java.util.List;

import button.ButtonIcon;
import select.SelectAction;
import select.SelectEvent;

/**
 * A bar button for one SelectAction with its own label.
 */
public final class ActionButtonItem implements SelectEvent {
    private final SelectAction action;
    private final String title;

    public ActionButtonItem(SelectAction action, String title) {
        this.action = action;
        this.title = title;
    }

    /**
     * The buttons as the item list a SelectFragment takes, in the same order.
     */
    public static List<SelectEvent> createItems(List<ActionButtonItem> items) {
        return new ArrayList<>(items);
    }

    public SelectAction getAction() {
        return action;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public ButtonIcon getIcon() {
        return action.getIcon();
    }
}
