// Stands for org.greenrobot.eventbus.EventBus under another name, passed where B5.c_2 is taken: dispatch = post.
package callbacks;

import B5.c_2;

public class CallbackRegistry extends c_2 {
    public void dispatch(Object action) {
        post(action);
    }
}
