/*
 * Maps each bar action to its Japanese label and icon; the other SelectEvent defaults are kept, so
 * every action shows solid, enabled and visible.
 */
package select;

import java.util.ArrayList;
import java.util.List;

import button.ButtonIcon;

/**
 * The cancel / clear / finish bar of the filter and sort panels.
 */
public enum SelectAction implements SelectEvent {
    cancel,
    clear,
    finish;

    /**
     * All three, in bar order.
     */
    public static List<SelectAction> defaultActions() {
        // A new list on each call, so a caller may remove or reorder entries without affecting
        // other callers.
        List<SelectAction> list = new ArrayList<>();
        list.add(cancel);
        list.add(clear);
        list.add(finish);
        return list;
    }

    @Override
    public String getTitle() {
        switch (this) {
            case cancel:
                return "キャンセル";
            case clear:
                return "クリア";
            // finish is the only constant that reaches default, here and in getIcon.
            default:
                return "決定";
        }
    }

    @Override
    public ButtonIcon getIcon() {
        switch (this) {
            case cancel:
                return ButtonIcon.times;
            case clear:
                return ButtonIcon.trash;
            default:
                return ButtonIcon.check;
        }
    }
}
