package menu;

import select.SelectEvent;

/**
 * A button of a screen's bottom menu; the SelectFragment that shows it hands a tap to the
 * screen's MenuHost.
 */
public interface MenuAction extends SelectEvent {
}
