/*
 * Filters effect sets by the LS types they contain, as one search condition. The options list
 * holds the selected LsType values, and the SelectState supplies the and/or mode. filter takes the
 * given sets, or the ready loader's sets when none are given, and returns them unchanged while
 * nothing is selected. Otherwise it keeps each set according to getOperator. copy, clear and
 * getValueText all work on the same options list, and setOptions replaces that list rather than
 * filling it.
 */
package app.search;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.common.SelectionState;

import app.skill.logic.SelectState;

import app.skill.logic.MatchMode;

import app.listpicker.ValueListAdapter;

import app.effect.EffectSet;

import app.effect.SkillEffect;

import app.evolution.repo.SkillManager;

import app.loader.SkillLoader;

import ui.select.SelectItem;

import recycler.CellItem;

import com.teltatec.damage2.SolvavikCountCache;

import com.teltatec.damage2.ls.LsType;

import kotlin.collections.CollectionsKt;

public final class LsTypeSearchOption implements SearchOption {
   private SelectionState filterRange;
   /**
    * Holds LsType values, cast as such in filter and getValueText; setOptions stores the caller's
    * list reference itself.
    */
   private List options;
   private final SelectState condition;
   private final PowerType type;

   public LsTypeSearchOption(SelectState condition) {
      super();
      this.condition = condition;
      // Fixed to lsType, so getType and isIconVisible depend only on that constant.
      this.type = PowerType.lsType;
      this.options = new ArrayList();
   }

   @Override
   public List getOptions() {
      return this.options;
   }

   @Override
   public void setOptions(List options) {
      this.options = options;
   }

   @Override
   public ValueListAdapter createAdapter(Context context) {
      return (ValueListAdapter)null;
   }

   @Override
   public SelectState getAndOr() {
      return this.condition;
   }

   @Override
   public boolean isIconVisible() {
      return this.getType().getIconRes() != null;
   }

   @Override
   public PowerType getType() {
      return this.type;
   }

   // Keeps the effect sets whose effects contain all (and) or any (or) of the selected LS types.
   @Override
   public List filter(List skillSet, List searchOptionList, SolvavikCountCache params) {
      List source = skillSet;
      // A null skillSet means falling back to the loader's effect sets; a loader that is not ready
      // or returns null gives an empty list, so the result is never null.
      if(skillSet == null) {
         SkillLoader loader = SkillManager.INSTANCE.getLoaderIfReady();
         if(loader != null) {
            source = loader.getEffectSets(null);
            if(source == null) {
               source = CollectionsKt.emptyList();
            }
         } else {
            source = CollectionsKt.emptyList();
         }
      }

      // With no selected types the source list itself is returned, not a filtered copy.
      if(this.isEmpty()) {
         return source;
      }

      List filtered = new ArrayList();
      effectSets:
      for(EffectSet effectSet : (List<EffectSet>)source) {
         // getOperator falls back to and when the condition or its mode is null.
         switch(this.getOperator()) {
            case and:
               // Each selected type must appear among the set's items: a hit moves to the next
               // selected type, a miss drops the set; e.g. selected [A, B] and item types [A, C]
               // finds A, misses B, and drops the set.
               selectedTypes:
               for(LsType lsType : (List<LsType>)this.getOptions()) {
                  Iterable effects = (Iterable)effectSet.getItems();
                  // An empty item list cannot hold any selected type, so the set is dropped at
                  // once.
                  if(effects instanceof Collection && ((Collection)effects).isEmpty()) {
                     continue effectSets;
                  }

                  for(SkillEffect effect : (Iterable<SkillEffect>)effects) {
                     if(effect.getType() == lsType) {
                        continue selectedTypes;
                     }
                  }

                  continue effectSets;
               }
               // Reached only after every selected type was found, so the set is kept.
               break;
            case or: {
               boolean matched = false;
               for(SkillEffect effect : (Iterable<SkillEffect>)effectSet.getItems()) {
                  // One hit is enough; e.g. selected [A, B] and item types [C, B] keeps the set.
                  if(this.getOptions().contains(effect.getType())) {
                     matched = true;
                     break;
                  }
               }

               if(!matched) {
                  continue effectSets;
               }
               break;
            }
            default:
               // Any other mode skips the add below, so the set is dropped.
               continue;
         }

         filtered.add(effectSet);
      }

      return filtered;
   }

   @Override
   public SelectItem getOptionItem() {
      return SearchOption.SearchOptionTypes.getOptionItem(this);
   }

   @Override
   public SelectionState getInequality() {
      return this.filterRange;
   }

   @Override
   public boolean isSameItem(CellItem other) {
      // Matches by class only, so any two LS type options count as the same cell.
      return other instanceof LsTypeSearchOption;
   }

   /**
    * Reads the mode from the condition, defaulting to and so filter always has a branch to take.
    */
   public final MatchMode getOperator() {
      SelectState state = this.getAndOr();
      if(state != null) {
         MatchMode mode = state.getAndOr();
         if(mode != null) {
            return mode;
         }
      }

      return MatchMode.and;
   }

   @Override
   public void setValue(Context context, String value) {
   }

   @Override
   public void clear() {
      // Empties the list in place, which also empties a list shared through setOptions.
      this.getOptions().clear();
   }

   @Override
   public SearchOption copy() {
      SelectState andOr = this.getAndOr();
      // The condition is copied and the options get their own mutable list, so clearing the copy
      // leaves this selection intact.
      SearchOption copy = new LsTypeSearchOption(andOr != null?andOr.copy():null);
      copy.setOptions(CollectionsKt.toMutableList((Collection)this.getOptions()));
      return copy;
   }

   @Override
   public boolean isEmpty() {
      return this.getOptions().isEmpty();
   }

   @Override
   public String getValueText() {
      // Empty gives a fixed placeholder text, one type gives its description, more give the count
      // plus a fixed suffix, e.g. three types yield "3" followed by that suffix.
      return this.getOptions().isEmpty()?"未設定":(((Collection)this.getOptions()).size() == 1?((LsType)this.getOptions().get(0)).getDescription():((Collection)this.getOptions()).size() + "種類設定中");
   }
}
