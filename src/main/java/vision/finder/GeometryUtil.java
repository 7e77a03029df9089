/*
 * Static geometry helpers: Euclidean distance for float and int coordinates, rounding half away
 * from zero, and the sum of an int array.
 */
package vision.finder;

public abstract class GeometryUtil {
   public static float distance(float aX, float aY, float bX, float bY) {
      float dx = aX - bX;
      float dy = aY - bY;
      return (float)Math.sqrt((double)(dx * dx + dy * dy));
   }

   public static float distanceInt(int aX, int aY, int bX, int bY) {
      int dx = aX - bX;
      int dy = aY - bY;
      return (float)Math.sqrt((double)(dx * dx + dy * dy));
   }

   /**
    * Rounds half away from zero by truncation: 2.5 gives 3 and -2.5 gives -3.
    */
   public static int round(float d) {
      return (int)(d + (float)(d < 0.0F ? -0.5F : 0.5F));
   }

   public static int sum(int[] array) {
      int total = 0;
      for (int value : array) {
         total += value;
      }

      return total;
   }
}
