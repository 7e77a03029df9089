/*
 * Builds dynamic proxies that forward each interface call to a wrapped target object, looking the
 * called method up again in the target's own class loader. toHandler wraps a target in a
 * DelegatingHandler, newProxy turns that handler into a proxy for one interface, and unwrap gives
 * the target back. DelegatingHandler.invoke calls resolveMethod on every proxied call.
 * resolveMethod finds the method by declaring class name, method name and parameter types, and
 * remembers the result in a static LRU cache when one is set. An optional observer is told whether
 * each cached lookup hit.
 */
package app.reflect;

import android.util.LruCache;
import android.util.Pair;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public abstract class ProxyUtils {
    /**
     * Keyed by the proxied method together with the target's loader. While this is null,
     * resolveMethod does no caching and resolves on every call.
     */
    private static LruCache<Pair<Method, ClassLoader>, Method> cache;
    /**
     * Receives true on a cache hit and false on a miss, and only while the cache is set; lookups
     * made without a cache are not reported.
     */
    private static java.util.function.Consumer<Boolean> hitObserver;

    /** Forwards every proxied call to the same method on the wrapped target. */
    private static class DelegatingHandler implements InvocationHandler {
        private final Object target;

        public DelegatingHandler(Object target) {
            this.target = target;
        }

        public Object getTarget() {
            return this.target;
        }

        @Override
        public boolean equals(Object other) {
            // A handler equals another handler with an equal target, and it also equals any object
            // that equals its target directly. hashCode returns the target's hash, so a handler
            // and its target hash alike.
            if ((other == null) || !(((other instanceof DelegatingHandler)) ? this.target.equals(((DelegatingHandler) other).target) : this.target.equals(other))) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.target.hashCode();
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // The Method handed in belongs to the interface as seen by the proxy's loader, so it
            // is mapped onto the target's class before it is invoked.
            ClassLoader loader = target.getClass().getClassLoader();
            try {
                Method resolved = resolveMethod(method, loader);
                return resolved.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Rethrows the target's own exception instead of the reflective wrapper, so
                // callers of the proxy see the same exception a direct call would throw.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                // Class or method lookup failures, and access failures, reach the caller as a
                // RuntimeException that names the method.
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }
    }

    // On eng and userdebug builds a key with the ":dev" suffix counts as well.
    public static boolean containsWithDev(java.util.Collection<String> set, String key) {
        // For example, with key "foo", a set holding "foo" matches on any build, while a set
        // holding only "foo:dev" matches only when isDebugBuild is true.
        return set.contains(key) || (isDebugBuild() && set.contains(key + ":dev"));
    }

    public static Object newProxy(Class<?> type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        // The proxy is defined in ProxyUtils' own class loader and implements exactly one
        // interface. A null handler gives null rather than an exception.
        return type.cast(Proxy.newProxyInstance(ProxyUtils.class.getClassLoader(), new Class[]{type}, handler));
    }

    public static InvocationHandler toHandler(Object target) {
        if (target == null) {
            return null;
        }
        return new DelegatingHandler(target);
    }

    // Looks up the same method on the class as loaded by the given loader, using the cache when one is set.
    public static Method resolveMethod(Method method, ClassLoader loader) throws ClassNotFoundException, NoSuchMethodException {
        // The field is read into a local once, so the null check and the lookup use the same cache
        // object.
        LruCache<Pair<Method, ClassLoader>, Method> lruCache = cache;
        if (lruCache != null) {
            Pair<Method, ClassLoader> key = new Pair<>(method, loader);
            Method hit = lruCache.get(key);
            java.util.function.Consumer<Boolean> consumer = hitObserver;
            if (consumer != null) {
                final boolean hitCache;
                if (hit != null) {
                    hitCache = true;
                } else {
                    hitCache = false;
                }
                consumer.accept(hitCache);
            }
            if (hit != null) {
                return hit;
            }
        }
        String className = method.getDeclaringClass().getName();
        // The class is initialized in the given loader if it has not been already. A loader that
        // cannot find the class throws ClassNotFoundException.
        Class<?> resolvedClass = Class.forName(className, true, loader);
        // Only methods declared on that exact class are found, not inherited ones. The parameter
        // types are the original method's Class objects, so they must be the same classes in both
        // loaders for the match to succeed.
        Method resolved = resolvedClass.getDeclaredMethod(method.getName(), method.getParameterTypes());
        LruCache<Pair<Method, ClassLoader>, Method> lruCache2 = cache;
        if (lruCache2 != null) {
            // On a miss, the result is stored under a fresh key built from the same method and
            // loader, so the next call with that pair hits.
            lruCache2.put(new Pair<>(method, loader), resolved);
        }
        return resolved;
    }

    public static Object unwrap(InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        // The cast works only for handlers made by toHandler; any other InvocationHandler throws
        // ClassCastException.
        return ((DelegatingHandler) handler).getTarget();
    }

    private static boolean isDebugBuild() {
        String type = android.os.Build.TYPE;
        return "eng".equals(type) || "userdebug".equals(type);
    }
}
