/*
 * Finds four corner points by growing a rectangle outward from a start window until no edge of it
 * crosses a position where image.f returns true, then probing inward from each corner of that
 * rectangle. The secondary constructor sets the start window and rejects one that leaves the
 * image. locate runs the expansion and the corner searches with hasBlackAlong and findBlackPoint,
 * and computeCorners shifts the four hits by one unit. Each failure throws the m_2 from m_2.a().
 */
package vision.finder;

import H3.b_2;
import z3.m_2;
import z3.t_2;

public final class FinderPatternLocator {
   private final int maxX;
   private final int minX;
   private final int maxY;
   private final int minY;
   private final int width;
   private final int height;
   private final b_2 image;

   public FinderPatternLocator(b_2 image) throws m_2 {
      // Default start window of size 10, centred on image.m() / 2 and image.j() / 2. Example: m()
      // 100 and j() 80 give minX 45, maxX 55, minY 35 and maxY 45.
      this(image, 10, image.m() / 2, image.j() / 2);
   }

   // Grows a box from the start area until all four borders are free of black pixels,
   // then searches a black point near each corner of that box.
   public final t_2[] locate() throws m_2 {
      int left = this.minX;
      int right = this.maxX;
      int up = this.minY;
      int down = this.maxY;
      // Set when a side is pushed to the image edge; locate then fails.
      boolean outOfBounds = false;
      boolean rightTouched = false;
      boolean bottomTouched = false;
      boolean leftTouched = false;
      boolean topTouched = false;
      boolean anyBlackFound = false;
      // Another full right, bottom, left and top pass runs whenever the previous pass moved a side
      // because of a hit.
      boolean blackOnBorder = true;

      while (blackOnBorder) {
         blackOnBorder = false;

         boolean hasBlack = true;
         // Before its first hit a side keeps moving outward through empty lines. After a hit it
         // moves only while hits continue, so it stops just past the content.
         while ((hasBlack || !rightTouched) && right < this.width) {
            hasBlack = this.hasBlackAlong(up, down, right, false);
            if (hasBlack) {
               ++right;
               rightTouched = true;
               blackOnBorder = true;
            } else if (!rightTouched) {
               ++right;
            }
         }

         // Each later side is tried only while the earlier ones stayed inside the image; failing
         // any of these checks reaches outOfBounds.
         if (right < this.width) {
            hasBlack = true;
            while ((hasBlack || !bottomTouched) && down < this.height) {
               hasBlack = this.hasBlackAlong(left, right, down, true);
               if (hasBlack) {
                  ++down;
                  bottomTouched = true;
                  blackOnBorder = true;
               } else if (!bottomTouched) {
                  ++down;
               }
            }

            if (down < this.height) {
               hasBlack = true;
               while ((hasBlack || !leftTouched) && left >= 0) {
                  hasBlack = this.hasBlackAlong(up, down, left, false);
                  if (hasBlack) {
                     --left;
                     leftTouched = true;
                     blackOnBorder = true;
                  } else if (!leftTouched) {
                     --left;
                  }
               }

               if (left >= 0) {
                  hasBlack = true;
                  while ((hasBlack || !topTouched) && up >= 0) {
                     hasBlack = this.hasBlackAlong(left, right, up, true);
                     if (hasBlack) {
                        --up;
                        blackOnBorder = true;
                        topTouched = true;
                     } else if (!topTouched) {
                        --up;
                     }
                  }

                  // anyBlackFound latches once a pass that stayed inside the image found a hit; a
                  // box that never touched anything fails below.
                  if (up >= 0) {
                     if (blackOnBorder) {
                        anyBlackFound = true;
                     }
                     continue;
                  }
               }
            }
         }

         outOfBounds = true;
         break;
      }

      if (outOfBounds || !anyBlackFound) {
         throw m_2.a();
      }

      // The width of the final box caps the length of each corner probe.
      int maxSize = right - left;

      t_2 bottomLeft = null;
      // Each probe walks a diagonal of growing length i inward from a box corner. Example: with i
      // = 1 it walks from (left, down - 1) to (left + 1, down).
      for (int i = 1; bottomLeft == null && i < maxSize; i++) {
         bottomLeft = this.findBlackPoint(left, down - i, left + i, down);
      }

      if (bottomLeft == null) {
         throw m_2.a();
      }

      t_2 topLeft = null;
      for (int i = 1; topLeft == null && i < maxSize; i++) {
         topLeft = this.findBlackPoint(left, up + i, left + i, up);
      }

      if (topLeft == null) {
         throw m_2.a();
      }

      t_2 topRight = null;
      for (int i = 1; topRight == null && i < maxSize; i++) {
         topRight = this.findBlackPoint(right, up + i, right - i, up);
      }

      if (topRight == null) {
         throw m_2.a();
      }

      t_2 bottomRight = null;
      for (int i = 1; bottomRight == null && i < maxSize; i++) {
         bottomRight = this.findBlackPoint(right, down - i, right - i, down);
      }

      if (bottomRight == null) {
         throw m_2.a();
      }

      return this.computeCorners(bottomRight, bottomLeft, topRight, topLeft);
   }

   private final t_2 findBlackPoint(float aX, float aY, float bX, float bY) {
      // Samples round(distance) points from the start toward the end, excluding the end, and
      // returns the first point where image.f is true. Example: (0,0) to (3,4) gives 5 steps of
      // (0.6, 0.8), which sample (0,0), (1,1), (1,2), (2,2) and (2,3). A zero-length segment gives
      // no steps and returns null.
      int steps = GeometryUtil.round(GeometryUtil.distance(aX, aY, bX, bY));
      float stepX = (bX - aX) / (float)steps;
      float stepY = (bY - aY) / (float)steps;
      for (int i = 0; i < steps; i++) {
         int x = GeometryUtil.round((float)i * stepX + aX);
         int y = GeometryUtil.round((float)i * stepY + aY);
         if (this.image.f(x, y)) {
            return new t_2((float)x, (float)y);
         }
      }

      return null;
   }

   private final t_2[] computeCorners(t_2 bottomRight, t_2 bottomLeft, t_2 topRight, t_2 topLeft) {
      float bottomRightX = bottomRight.c();
      float bottomRightY = bottomRight.d();
      float bottomLeftX = bottomLeft.c();
      float bottomLeftY = bottomLeft.d();
      float topRightX = topRight.c();
      float topRightY = topRight.d();
      float topLeftX = topLeft.c();
      float topLeftY = topLeft.d();
      Object first;
      Object second;
      Object third;
      Object fourth;
      // Which way each point is shifted by one unit depends on whether the bottom-right hit lies
      // left of width / 2. The points are returned in the order topLeft, bottomLeft, topRight,
      // bottomRight.
      if (bottomRightX < (float)this.width / 2.0F) {
         first = new t_2(topLeftX - 1.0F, topLeftY + 1.0F);
         second = new t_2(bottomLeftX + 1.0F, bottomLeftY + 1.0F);
         third = new t_2(topRightX - 1.0F, topRightY - 1.0F);
         fourth = new t_2(bottomRightX + 1.0F, bottomRightY - 1.0F);
      } else {
         first = new t_2(topLeftX + 1.0F, topLeftY + 1.0F);
         second = new t_2(bottomLeftX + 1.0F, bottomLeftY - 1.0F);
         third = new t_2(topRightX - 1.0F, topRightY + 1.0F);
         fourth = new t_2(bottomRightX - 1.0F, bottomRightY - 1.0F);
      }

      return new t_2[]{(t_2)first, (t_2)second, (t_2)third, (t_2)fourth};
   }

   /**
    * Scans the inclusive range from..to on one line and returns true at the first position where
    * image.f is true. With horizontal set, y is fixed and x varies; otherwise x is fixed and y
    * varies.
    */
   private final boolean hasBlackAlong(int from,
         int to,
         int fixed,
         boolean horizontal) {
      if (horizontal) {
         while(from <= to) {
            if (this.image.f(from, fixed)) {
               return true;
            }

            ++from;
         }
      } else {
         while(from <= to) {
            if (this.image.f(fixed, from)) {
               return true;
            }

            ++from;
         }
      }

      return false;
   }

   public FinderPatternLocator(b_2 image, int initialSize,
         int startX, int startY) throws m_2 {
      this.image = image;
      this.height = image.j();
      this.width = image.m();
      int halfSize = initialSize / 2;
      this.minX = startX - halfSize;
      this.maxX = startX + halfSize;
      this.minY = startY - halfSize;
      this.maxY = startY + halfSize;
      // The whole start window must lie inside the image, with the max coordinates strictly below
      // height and width.
      if (this.minY < 0 || this.minX < 0 || this.maxY >= this.height || this.maxX >= this.width) {
         throw m_2.a();
      }
   }
}
