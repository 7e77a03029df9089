// Stands for org.greenrobot.eventbus.EventBus under another package: getDefault() is the one default bus (B5.c_2.c()).
package eventbus;

import B5.c_2;

public final class EventBus {
    private EventBus() {
    }

    public static org.greenrobot.eventbus.EventBus getDefault() {
        return c_2.c();
    }
}
