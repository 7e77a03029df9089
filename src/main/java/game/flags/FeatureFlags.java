/*
 * Package-private flag holder whose legacy-mode switch is fixed at false.
 */
package game.flags;

abstract class FeatureFlags {
   public static boolean isLegacyMode() {
      return false;
   }
}
