/*
 * Payload posted by ElementSelectDialog.onClickFinish, holding the items whose position changed;
 * the list may be empty.
 */
package app.melrebex;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ElementsReplacedEvent {
   private final List elements;

   public ElementsReplacedEvent(List replacedData) {
      super();
      Intrinsics.checkNotNullParameter(replacedData, "replacedData");
      this.elements = replacedData;
   }

   public final List getElements() {
      return this.elements;
   }
}
