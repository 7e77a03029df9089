/*
 * One entry in the reorder list, holding a monster name, its element map, a locked flag, the
 * position it started at and the position it now holds. A null name marks a placeholder with
 * nothing to show, and currentIndex starts equal to originalIndex and changes only through
 * updateIndex.
 */
package app.melrebex;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ElementItem {
   private final String name;
   private final Map elementMap;
   private final boolean locked;
   private int currentIndex;
   private final int originalIndex;

   public ElementItem(String name, Map elementList, boolean locked, int originalIndex) {
      super();
      Intrinsics.checkNotNullParameter(elementList, "elementList");
      this.name = name;
      this.elementMap = elementList;
      this.locked = locked;
      this.originalIndex = originalIndex;
      this.currentIndex = originalIndex;
   }

   // Returns true when the item ended up at a different position.
   public final boolean updateIndex(int index) {
      // For example, with originalIndex 2, updateIndex(0) stores 0 and returns true, while
      // updateIndex(2) returns false.
      this.currentIndex = index;
      return index != this.originalIndex;
   }

   public final int getOriginalIndex() {
      return this.originalIndex;
   }

   public final Map getElementMap() {
      return this.elementMap;
   }

   public final String getName() {
      return this.name;
   }

   public final int getCurrentIndex() {
      return this.currentIndex;
   }

   public final boolean isPlaceholder() {
      return this.name == null;
   }

   public final boolean isLocked() {
      return this.locked;
   }
}
