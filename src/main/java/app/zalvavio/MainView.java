/*
 * Callbacks through which a view model shows its result and marks the start and end times of a
 * computation.
 */
package app.zalvavio;

import app.common.Element;

public interface MainView {
    void showResult(Element element, Long timeMs);

    boolean isLoading();

    void setStartTime(long startTime);

    void setEndTime(long endTime);
}
