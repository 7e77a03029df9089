package select;

/**
 * Receives the button tapped in a SelectFragment.
 */
public interface SelectListener {
    void onSelectEvent(SelectEvent item);
}
