/*
 * Holds a composite option of SubjectList entries, one per LsType among three search-only types,
 * and edits them through SearchOptionEditAdapter. createView and getItems fill defaultOptions as a
 * working list. refresh commits that list as the selection, and dispose drops it without
 * committing. candidateOptions, exposed through getOptions, is kept apart from selectedOptions,
 * which isEmpty, clear and copy use.
 */
package app.search;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.common.ExtensionsKt;

import app.common.SelectionState;

import app.skill.logic.SelectState;

import app.listpicker.ValueListAdapter;

import app.telrevel.SubjectList;

import ui.select.SelectItem;

import recycler.CellItem;

import com.teltatec.damage2.SolvavikCountCache;

import com.teltatec.damage2.ls.LsType;

import kotlin.collections.CollectionsKt;

public final class WholeSearchOption implements SearchItem {
   private SelectState condition;
   private SelectionState filterRange;
   private String summaryText;
   private List candidateOptions;
   private final PowerType type;
   /**
    * Set to true in the constructor and never changed, so the icon always shows.
    */
   private final boolean valid;
   private List selectedOptions;
   private List defaultOptions;

   public WholeSearchOption() {
      super();
      this.type = PowerType.wholeOption;
      this.candidateOptions = new ArrayList();
      this.selectedOptions = new ArrayList();
      this.valid = true;
   }

   @Override
   public List getOptions() {
      return this.candidateOptions;
   }

   @Override
   public void setOptions(List options) {
      this.candidateOptions = options;
   }

   @Override
   public SelectState getAndOr() {
      return this.condition;
   }

   @Override
   public ValueListAdapter createAdapter(Context context) {
      return (ValueListAdapter)null;
   }

   @Override
   public String getValueText() {
      return this.summaryText;
   }

   @Override
   public boolean isIconVisible() {
      return this.valid;
   }

   @Override
   public PowerType getType() {
      return this.type;
   }

   // Empty when no selected entry holds a value.
   @Override
   public boolean isEmpty() {
      // One non-empty entry is enough; e.g. two selected entries that are both empty give true.
      for(SubjectList subject : (List<SubjectList>)this.getSelectedOptions()) {
         if(!subject.isEmpty()) {
            return false;
         }
      }

      return true;
   }

   @Override
   public List filter(List skillSet, List searchOptionList, SolvavikCountCache params) {
      return CollectionsKt.emptyList();
   }

   @Override
   public SelectItem getOptionItem() {
      return SearchItem.SearchItemHelper.toBinding(this);
   }

   // Builds the edit list once: types not selected yet first, then copies of the selected entries.
   @Override
   public SearchOptionEditAdapter createView(Context context) {
      // Built only while null, so repeated createView calls reuse one working list and keep
      // pending edits until refresh or dispose clears it.
      if(this.defaultOptions == null) {
         ArrayList list = new ArrayList();
         types:
         for(LsType lsType : (List<LsType>)CollectionsKt.listOf(new LsType[]{LsType.wholeDropElementAndTypesForSearch, LsType.targetLsTypeForSearch, LsType.exceptLsTypeForSearch})) {
            for(SubjectList subject : (List<SubjectList>)this.getSelectedOptions()) {
               if(subject.getLsType() == lsType) {
                  continue types;
               }
            }

            // A blank entry for a type not yet selected.
            ExtensionsKt.addToList(list, new SubjectList(lsType, false, 2, null));
         }

         for(SubjectList subject : (List<SubjectList>)this.getSelectedOptions()) {
            // Copies are edited, so selectedOptions stays untouched until refresh commits the
            // working list.
            ExtensionsKt.addToList(list, subject.copy());
         }

         this.defaultOptions = list;
      }

      List options = this.defaultOptions;
      return new SearchOptionEditAdapter(context, options);
   }

   @Override
   public List getItems() {
      // Resets the working list to three blank entries, discarding pending edits and ignoring the
      // current selection.
      ArrayList list = new ArrayList();
      for(LsType lsType : (List<LsType>)CollectionsKt.listOf(new LsType[]{LsType.wholeDropElementAndTypesForSearch, LsType.targetLsTypeForSearch, LsType.exceptLsTypeForSearch})) {
         ExtensionsKt.addToList(list, new SubjectList(lsType, false, 2, null));
      }

      this.defaultOptions = list;
      return list;
   }

   @Override
   public void dispose() {
      // Drops pending edits; the selection stays as it was.
      this.defaultOptions = null;
   }

   @Override
   public SelectionState getInequality() {
      return this.filterRange;
   }

   public List getSelectedOptions() {
      return this.selectedOptions;
   }

   public void setSelectedOptions(List selectedOptions) {
      this.selectedOptions = selectedOptions;
   }

   @Override
   public boolean isSameItem(CellItem other) {
      return other instanceof WholeSearchOption;
   }

   @Override
   public void setValue(Context context, String value) {
   }

   @Override
   public void clear() {
      // Empties the list in place, so a list passed to setSelectedOptions is emptied too.
      this.getSelectedOptions().clear();
   }

   @Override
   public void refresh() {
      // The working list itself becomes the selection, and clearing the field makes the next
      // createView rebuild from it.
      List options = this.defaultOptions;
      if(options != null) {
         this.setSelectedOptions(options);
      }

      this.defaultOptions = null;
   }

   @Override
   public SearchOption copy() {
      WholeSearchOption copy = new WholeSearchOption();
      Iterable selected = (Iterable)this.getSelectedOptions();
      // Presized to the selection's size, or to 10 when that size is not known.
      Collection copies = new ArrayList(CollectionsKt.collectionSizeOrDefault(selected, 10));
      for(SubjectList subject : (Iterable<SubjectList>)selected) {
         copies.add(subject.copy());
      }

      // Only the copied selection is carried over; candidateOptions and any pending working list
      // are not.
      copy.setSelectedOptions(CollectionsKt.toMutableList(copies));
      return copy;
   }
}
