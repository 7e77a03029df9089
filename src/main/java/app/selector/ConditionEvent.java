/*
 * Event holding a non-null ConditionGroup; ConditionGroup.post sends one on the default EventBus,
 * and subscribers read the group through getData.
 */
package app.selector;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionEvent {

    private final ConditionGroup data;


    public ConditionEvent(final ConditionGroup data2) {
        super();
        Intrinsics.checkNotNullParameter(data2, "data");
        this.data = data2;
    }

    public final ConditionGroup getData() {
        return this.data;
    }
}
