/*
 * Mutable model of one enemy row: a fixed enemy number, name, floor label, floor number, HP and
 * original elements, plus a growing trick list and state set later by the UI and calculator
 * (spinner position, element override, maturity HP). Current elements fall back to the originals
 * while no override is set, and setting an override pushes its main element onto every trick.
 */
package app.battle.telvedex;

import app.common.Element;
import app.common.ExtensionsKt;
import app.monster.SlotType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EnemyData {
   /**
    * Defaults to 0, which the calculator treats as no chosen floor range.
    */
   private int spinnerPosition;
   private Map currentElements;
   /**
    * Null until computed, and reset to null when the floor has no selrelor power, which hides the
    * caption.
    */
   private Long maturityHp;
   private final String enemyNo;
   private final Map originElements;
   private final String enemyName;
   private final String floorName;
   private final long hp;
   /**
    * Values below 1 mark an enemy without a fixed floor, whose floor comes from the spinner.
    */
   private final int floorNumber;
   private final List trickList;

   public EnemyData(String enemyNo, Map originElementList, String enemyName, String floorName, long hp, int floorNumber) {
      super();
      this.enemyNo = enemyNo;
      this.originElements = originElementList;
      this.enemyName = enemyName;
      this.floorName = floorName;
      this.hp = hp;
      this.floorNumber = floorNumber;
      this.trickList = new ArrayList();
   }

   public final void addTrick(TrickData data) {
      ExtensionsKt.addToList(this.trickList, data);
   }

   /**
    * Null clears the override and every trick's override element; a map without a main entry also
    * sets them to null.
    */
   public final void setCurrentElements(Map elements) {
      this.currentElements = elements;
      Element mainElement = elements != null ? (Element) elements.get(SlotType.main) : null;
      for (Object trick : this.getTrickList()) {
         ((TrickData) trick).setOverrideElement(mainElement);
      }
   }

   public final long getHp() {
      return this.hp;
   }

   public final Map getCurrentElements() {
      Map elements = this.currentElements;
      if (elements != null) {
         return elements;
      }

      return this.originElements;
   }

   public final String getEnemyName() {
      return this.enemyName;
   }

   public final String getEnemyNo() {
      return this.enemyNo;
   }

   public final String getFloorName() {
      return this.floorName;
   }

   public final Long getMaturityHp() {
      return this.maturityHp;
   }

   public final int getSpinnerPosition() {
      return this.spinnerPosition;
   }

   public final Map getOriginElements() {
      return this.originElements;
   }

   public final int getFloorNumber() {
      return this.floorNumber;
   }

   public final List getTrickList() {
      return this.trickList;
   }

   public final boolean isTrickListEmpty() {
      return this.trickList.isEmpty();
   }

   public final void setMaturityHp(Long maturityHp) {
      this.maturityHp = maturityHp;
   }

   public final void setSpinnerPosition(int spinnerPosition) {
      this.spinnerPosition = spinnerPosition;
   }
}
