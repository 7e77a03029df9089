/*
 * Declares what every search condition offers: a typed option list, filtering of effect sets,
 * clearing and copying, while the nested helper hands out the option's PowerType as its selectable
 * item.
 */
package app.search;

import java.util.List;

import com.teltatec.damage2.SolvavikCountCache;

import recycler.CellItem;

import ui.select.SelectItem;

public interface SearchOption extends CellItem {
   void setOptions(List options);

   PowerType getType();

   List filter(List skillSet, List searchOptionList, SolvavikCountCache params);

   void clear();

   SearchOption copy();

   boolean isEmpty();

   List getOptions();

   public abstract static class SearchOptionTypes {
      public static SelectItem getOptionItem(SearchOption option) {
         return option.getType();
      }
   }
}
