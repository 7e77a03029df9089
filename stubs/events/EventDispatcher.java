// Stands for org.greenrobot.eventbus.EventBus under another name (callers use its real post); a bus like EventBus.
package events;

import org.greenrobot.eventbus.EventBus;

public class EventDispatcher extends EventBus {
}
