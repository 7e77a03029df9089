package app.options;

import java.util.ArrayList;
import java.util.List;

import app.picklist.ListAction;
import button.ButtonIcon;
import select.SelectEvent;

/**
 * A bar button with its own label for one ListAction.
 */
public final class OptionListItem implements SelectEvent {
    private final ListAction action;
    private final String title;

    public OptionListItem(ListAction action, String title) {
        this.action = action;
        this.title = title;
    }

    /**
     * The given buttons followed by cancel, clear and finish with their usual labels.
     */
    public static List<SelectEvent> prepare(List<OptionListItem> options) {
        List<SelectEvent> items = new ArrayList<>(options);
        for (ListAction action : new ListAction[]{ListAction.cancel, ListAction.clear, ListAction.finish}) {
            items.add(new OptionListItem(action, action.getTitle()));
        }
        return items;
    }

    public ListAction getAction() {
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
