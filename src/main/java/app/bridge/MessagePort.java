/*
 * Abstract pairing of an Android WebMessagePort with a reflection InvocationHandler.
 */
package app.bridge;

import android.webkit.WebMessagePort;

import java.lang.reflect.InvocationHandler;

public abstract class MessagePort {
    public abstract WebMessagePort getPort();

    public abstract InvocationHandler getHandler();
}
