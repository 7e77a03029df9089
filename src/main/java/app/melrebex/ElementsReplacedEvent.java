package app.melrebex;

import K4.m_2;

import java.util.List;

/**
 * Holds only items whose position changed; the list may be empty.
 */
public final class ElementsReplacedEvent {
   private final List elements;

   public ElementsReplacedEvent(List replacedData) {
      super();
      m_2.e(replacedData, "replacedData");
      this.elements = replacedData;
   }

   public final List getElements() {
      return this.elements;
   }
}
