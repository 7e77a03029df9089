// Stands for org.greenrobot.eventbus.EventBus under another name, passed where EventBus is taken: dispatch = post.
package callbacks;

import org.greenrobot.eventbus.EventBus;

public class CallbackRegistry extends EventBus {
    public void dispatch(Object action) {
        post(action);
    }
}
