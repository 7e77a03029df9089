/*
 * Declares a single refresh callback with no arguments and no result, for implementing classes to
 * provide.
 */
package app.common;

public interface Refreshable {
    public void refresh();
}
