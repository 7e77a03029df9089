/*
 * Holds a serializable snapshot of one party monster's display values for a card: icon number,
 * element maps, level caps, level and limit state, solvavik level and count, optional extra and
 * synchro icons, and an optional second monster with its elements. The Companion builds every
 * instance: fromMob copies values out of a PartyMonster, empty() makes a blank placeholder, and
 * withLabel() makes a placeholder that carries only a text label and its color. All display fields
 * are final, and only label and labelColor can change after construction. When isEmpty() is true,
 * ShowItemViewHolder ignores every field except the label.
 */
package app.melrebex;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.MonsterData;
import com.teltatec.damage2.PartyMonster;

import java.io.Serializable;
import java.util.Map;

import app.common.Element;
import app.monster.LimitLevel;
import app.monster.SlotType;

public final class ShowItem implements Serializable {
   /**
    * Both static fields hold the same Companion instance, so either name reaches the same factory
    * methods.
    */
   public static final ShowItem.Companion companion = new ShowItem.Companion(null);
   public static final ShowItem.Companion Companion = companion;
   /**
    * The label and labelColor fields start as null and are filled only through the setters, as
    * withLabel does on an empty placeholder.
    */
   private String label;
   private Integer labelColor;
   private final boolean empty;
   private final String no;
   private final Map<SlotType, Element> elementMap;
   private final boolean fromMob;
   private final int levelCapHp;
   private final int levelCapAttack;
   private final int levelCapCure;
   private final int level;
   private final LimitLevel lvState;
   private final int solvavikLevel;
   private final int solvavikCount;
   private final SolvavikInfo extraIcon;
   private final String skill2No;
   private final Map<SlotType, Element> skill2Map;
   private final SolvavikInfo synchroIcon;

   /**
    * Only no and lvState are checked for null and throw if missing; the maps and both SolvavikInfo
    * icons may be null and are stored as given.
    */
   public ShowItem(boolean empty, String no, Map<SlotType, Element> elementMap, boolean fromMob, int levelCapHp, int levelCapAttack, int levelCapCure, int level, LimitLevel lvState, int solvavikLevel, int solvavikCount, SolvavikInfo extraIcon, String skill2No, Map<SlotType, Element> skill2Map, SolvavikInfo synchroIcon) {
      Intrinsics.checkNotNullParameter(no, "no");
      Intrinsics.checkNotNullParameter(lvState, "lvState");
      this.empty = empty;
      this.no = no;
      this.elementMap = elementMap;
      this.fromMob = fromMob;
      this.levelCapHp = levelCapHp;
      this.levelCapAttack = levelCapAttack;
      this.levelCapCure = levelCapCure;
      this.level = level;
      this.lvState = lvState;
      this.solvavikLevel = solvavikLevel;
      this.solvavikCount = solvavikCount;
      this.extraIcon = extraIcon;
      this.skill2No = skill2No;
      this.skill2Map = skill2Map;
      this.synchroIcon = synchroIcon;
   }

   public final void setLabelColor(Integer labelColor) {
      this.labelColor = labelColor;
   }

   public final int getLevelCapAttack() {
      return this.levelCapAttack;
   }

   public final int getLevelCapCure() {
      return this.levelCapCure;
   }

   public final Map<SlotType, Element> getElementMap() {
      return this.elementMap;
   }

   public final int getLevelCapHp() {
      return this.levelCapHp;
   }

   public final SolvavikInfo getExtraIcon() {
      return this.extraIcon;
   }

   public final int getLevel() {
      return this.level;
   }

   public final LimitLevel getLvState() {
      return this.lvState;
   }

   public final boolean isEmpty() {
      return this.empty;
   }

   public final String getNo() {
      return this.no;
   }

   public final int getSolvavikLevel() {
      return this.solvavikLevel;
   }

   public final Map<SlotType, Element> getSkill2Map() {
      return this.skill2Map;
   }

   public final String getSkill2No() {
      return this.skill2No;
   }

   public final String getLabel() {
      return this.label;
   }

   public final Integer getLabelColor() {
      return this.labelColor;
   }

   public final SolvavikInfo getSynchroIcon() {
      return this.synchroIcon;
   }

   /**
    * Returns the fromMob flag, which Companion.fromMob fills from mob.hasActiveSubEffect(true);
    * the view holder passes it on to ImageLoader.bindElements.
    */
   public final boolean hasAny() {
      return this.fromMob;
   }

   public final void setLabel(String label) {
      this.label = label;
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Default-argument bridge: when bit 2 of mask is set, skipSkill2 was omitted, so false is
       * used; the marker argument is ignored.
       */
      public static ShowItem fromMob$default(ShowItem.Companion companion, PartyMonster mob, boolean skipSkill2, int mask, Object marker) {
         return companion.fromMob(mob, (mask & 2) != 0 ? false : skipSkill2);
      }

      public final ShowItem fromMob(PartyMonster mob, boolean skipSkill2) {
         Intrinsics.checkNotNullParameter(mob, "mob");
         // A reset monster, or one with no monsterNo, yields the blank placeholder instead of a
         // partly filled item.
         if (mob.reset) {
            return this.empty();
         }

         String monsterNo = mob.monsterNo;
         if (monsterNo == null) {
            return this.empty();
         }

         // The limit icon is the holder's selected item only when the holder is both non-empty and
         // enabled; otherwise it is null, and the card hides that icon.
         SolvavikInfo limitSolvavik = !mob.solvavikHolder.isEmpty() && mob.solvavikHolder.isEnabled() ? mob.solvavikHolder.getSelectedItem() : null;
         MonsterData data = mob.getDataState();
         Map skill2Elements;
         String skill2No;
         // When the data state is blank or skipSkill2 is true, both second-monster values stay
         // null, which makes bindSkill2 hide its frame.
         if (!data.isBlank() && !skipSkill2) {
            skill2No = data.getMobNo();
            skill2Elements = data.getElements();
         } else {
            skill2No = null;
            skill2Elements = null;
         }

         return new ShowItem(false, monsterNo, PartyMonster.getElementMapDefault(mob, true, false, 2, null), mob.hasActiveSubEffect(true), mob.levelCapHp, mob.levelCapAttack, mob.levelCapCure, mob.currentLevel, mob.getLimitState(), mob.selectedSolvavik, mob.solvavikCount, limitSolvavik, skill2No, skill2Elements, mob.getAssistMonster());
      }

      public final ShowItem empty() {
         // The blank placeholder has an empty number, zero levels and caps, a normal limit state
         // and null maps and icons, and it is flagged empty.
         return new ShowItem(true, "", null, false, 0, 0, 0, 0, LimitLevel.normal, 0, 0, null, null, null, null);
      }

      /**
       * The labelColor value is used as a color resource id, because bind passes it to
       * setTextColorRes.
       */
      public final ShowItem withLabel(String text, int labelColor) {
         Intrinsics.checkNotNullParameter(text, "text");
         ShowItem item = this.empty();
         item.setLabel(text);
         item.setLabelColor(labelColor);
         return item;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
