/*
 * Reports feature availability by delegating to FeatureFlags2.isEnabled().
 */
package app.effect.support;

import game.flags.FeatureFlags2;

abstract public class FeatureSupport {
    public static boolean isSupported() {
        return FeatureFlags2.isEnabled();
    }
}
