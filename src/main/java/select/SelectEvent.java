package select;

import java.io.Serializable;

import button.ButtonIcon;
import button.ButtonStyle;

/**
 * One button of the bar that SelectFragment shows. A tap hands the item itself to the
 * SelectListener, which tells the buttons apart by type or identity. Items are kept in the
 * fragment's arguments, so they are Serializable.
 */
public interface SelectEvent extends Serializable {
    String getTitle();

    ButtonIcon getIcon();

    /**
     * Background of the button, a colour or drawable resource; 0 keeps the default background.
     */
    default int getIconRes() {
        return 0;
    }

    default ButtonStyle getStyle() {
        return ButtonStyle.solid;
    }

    /**
     * A disabled button is shown but does not react to taps.
     */
    default boolean isEnabled() {
        return true;
    }

    /**
     * A hidden button takes no place in the bar.
     */
    default boolean isVisible() {
        return true;
    }
}
