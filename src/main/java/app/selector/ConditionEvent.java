package app.selector;

import K4.m_2;

/**
 * Event posted by ConditionGroup.post. It carries the group that posted it.
 */
public final class ConditionEvent {

    private final ConditionGroup data;


    public ConditionEvent(final ConditionGroup data2) {
        super();
        m_2.e(data2, "data");
        this.data = data2;
    }

    public final ConditionGroup getData() {
        return this.data;
    }
}
