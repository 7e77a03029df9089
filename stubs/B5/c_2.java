// Stands for org.greenrobot.eventbus.EventBus under its obfuscated name: c()=getDefault, k=post, o=register, q=unregister.
package B5;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Every call is handed to a real greenrobot bus that also knows @B5.m_2 and @eventbus.Subscribe.
 * c() installs that index into greenrobot's default bus the first time it runs, so
 * EventBus.getDefault(), B5.EventBus.getDefault(), eventbus.EventBus.getDefault() and c() are one
 * bus; new c_2() is a separate bus with the same index.
 */
public class c_2 extends EventBus {
    private static volatile c_2 defaultBus;

    private final EventBus bus;
    // Set when greenrobot's default bus was made before c() could install the index.
    private final EventBus finder;

    public c_2() {
        this(EventBus.builder().addIndex(INDEX).build(), null);
    }

    private c_2(EventBus bus, EventBus finder) {
        this.bus = bus;
        this.finder = finder;
    }

    public static c_2 c() {
        c_2 result = defaultBus;
        if (result == null) {
            synchronized (c_2.class) {
                result = defaultBus;
                if (result == null) {
                    result = installDefault();
                    defaultBus = result;
                }
            }
        }
        return result;
    }

    private static c_2 installDefault() {
        try {
            return new c_2(EventBus.builder().addIndex(INDEX).installDefaultEventBus(), null);
        } catch (EventBusException e) {
            // EventBus.getDefault() ran first, so the default bus finds only @Subscribe. The
            // subscriber methods a bus finds are cached per class for every bus, so register()
            // lets a bus with the index find them before the default bus looks.
            return new c_2(EventBus.getDefault(), EventBus.builder().addIndex(INDEX).build());
        }
    }

    public void k(Object event) {
        post(event);
    }

    public void o(Object subscriber) {
        register(subscriber);
    }

    public void q(Object subscriber) {
        unregister(subscriber);
    }

    @Override
    public void post(Object event) {
        bus.post(event);
    }

    @Override
    public void register(Object subscriber) {
        if (finder != null) {
            finder.register(subscriber);
            finder.unregister(subscriber);
        }
        bus.register(subscriber);
    }

    @Override
    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    /**
     * Lists the methods of one class that carry @B5.m_2, @eventbus.Subscribe or @Subscribe. A class
     * with none of the first two is left to the bus's own look-up (null).
     */
    private static final SubscriberInfoIndex INDEX = new SubscriberInfoIndex() {
        @Override
        public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
            Method[] methods;
            try {
                methods = subscriberClass.getDeclaredMethods();
            } catch (Throwable th) {
                return null;
            }
            List<SubscriberMethodInfo> infos = new ArrayList<>();
            boolean otherName = false;
            for (Method method : methods) {
                int modifiers = method.getModifiers();
                if (!Modifier.isPublic(modifiers) || Modifier.isStatic(modifiers) || Modifier.isAbstract(modifiers)
                        || method.isBridge() || method.isSynthetic() || method.getParameterTypes().length != 1) {
                    continue;
                }
                Class<?> eventType = method.getParameterTypes()[0];
                m_2 renamed = method.getAnnotation(m_2.class);
                Subscribe real = method.getAnnotation(Subscribe.class);
                if (renamed != null) {
                    otherName = true;
                    infos.add(new SubscriberMethodInfo(method.getName(), eventType, renamed.threadMode()));
                } else if (method.isAnnotationPresent(eventbus.Subscribe.class)) {
                    otherName = true;
                    infos.add(new SubscriberMethodInfo(method.getName(), eventType, ThreadMode.POSTING));
                } else if (real != null) {
                    infos.add(new SubscriberMethodInfo(method.getName(), eventType, real.threadMode(),
                            real.priority(), real.sticky()));
                }
            }
            if (!otherName) {
                return null;
            }
            return new SimpleSubscriberInfo(subscriberClass, true, infos.toArray(new SubscriberMethodInfo[0]));
        }
    };
}
