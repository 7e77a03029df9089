package common;

/**
 * Told when the master data has been replaced, so the screen reloads what it shows.
 */
public interface DataUpdateListener {
    void refresh();
}
