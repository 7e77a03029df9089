/*
 * Gives each bar action the label and icon its button shows, so the constants can be passed
 * wherever a SelectEvent is taken; OptionListItem reuses both for its own buttons.
 */
package app.picklist;

import button.ButtonIcon;
import select.SelectEvent;

/**
 * The option / clear / cancel / finish bar of the leader-skill search panel, in bar order.
 */
public enum ListAction implements SelectEvent {
    option,
    clear,
    cancel,
    finish;

    @Override
    public String getTitle() {
        switch (this) {
            case option:
                return "各種設定";
            case clear:
                return "クリア";
            case cancel:
                return "キャンセル";
            // The default branch serves finish here and in getIcon, so a constant added without
            // its own case gets finish's title and icon.
            default:
                return "決定";
        }
    }

    @Override
    public ButtonIcon getIcon() {
        switch (this) {
            case option:
                return ButtonIcon.cog;
            case clear:
                return ButtonIcon.trash;
            case cancel:
                return ButtonIcon.times;
            default:
                return ButtonIcon.check;
        }
    }
}
