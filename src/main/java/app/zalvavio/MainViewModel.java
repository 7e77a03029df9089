package app.zalvavio;

import java.util.List;

public interface MainViewModel {
    long getTimeMs();

    void reset();

    /**
     * Recomputes the damage panel after the party changed.
     */
    void refresh();

    List getList(boolean flag);

    /**
     * Level and target id are boxed, so callers must handle a null result.
     */
    Integer getLevel();

    Long getTargetId();
}
