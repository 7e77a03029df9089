// Stands for org.greenrobot.eventbus.EventBus under another name (callers use its real post); a bus like B5.c_2.
package events;

import B5.c_2;

public class EventDispatcher extends c_2 {
}
