/*
 * Holds the search entries for one LsType. When suitableOnly is set, the constructor builds one
 * entry for each skill option suitable to the type and skips options for which the factory returns
 * null; otherwise the list starts empty. copy makes an empty list of the same type and fills it
 * with each entry's copy(). isEmpty is true when there are no entries or when every entry reports
 * empty.
 */
package app.telrevel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.effect.SkillOption;
import app.dalbero.SearchEntry;
import app.dalbero.SearchEntryFactoryHolder;
import app.skilloption.SkillOptionProvider;

import com.teltatec.damage2.ls.LsType;

/**
 * Instanced list of subject.
 */
public final class SubjectList implements Serializable {

  private final LsType lsType;
  private List<SearchEntry> items;

  // Default-argument form: bit 2 of the mask gives suitableOnly its default of true.
  public SubjectList(LsType lsType, boolean suitableOnly, int mask, DefaultConstructorMarker marker) {
    // For example, a mask of 2 or 3 forces suitableOnly to true, while a mask of 0 or 1 passes the
    // argument through.
    this(lsType, (mask & 2) != 0 ? true : suitableOnly);
  }

  public SubjectList(LsType lsType, boolean suitableOnly) {
    Intrinsics.checkNotNullParameter(lsType, "lsType");
    this.lsType = lsType;
    // lsType and the empty list are set first because optionsFor and the factory receive this
    // partly built instance.
    this.items = new ArrayList<>();

    if (suitableOnly) {
      for (SkillOption skillOption : (List<SkillOption>) SkillOptionProvider.Companion.optionsFor(this)) {
        SearchEntry item = SearchEntryFactoryHolder.FACTORY.createSearchEntry(this, skillOption);
        if (item != null) {
          addItem(item);
          items.add(item);
        }
      }
    }
  }

  // Called before an entry is added; does nothing.
  private void addItem(@SuppressWarnings("unused") SearchEntry item) {
  }

  /**
   * Passing false keeps the new instance empty, so it ends up with exactly one copy per entry and
   * no freshly generated entries.
   */
  public final SubjectList copy() {
    SubjectList instance = new SubjectList(lsType, false);

    for (SearchEntry searchItem : items) {
      SearchEntry copy = searchItem.copy();
      instance.addItem(copy);
      instance.items.add(copy);
    }

    return instance;
  }

  public final int size() {
    return this.items.size();
  }

  /**
   * Returns null for any out-of-range index, including negative ones. With three entries, get(3)
   * and get(-1) both return null.
   */
  public final SearchEntry get(int index) {
    return (SearchEntry) CollectionsKt.getOrNull(this.items, index);
  }

  public final LsType getLsType() {
    return lsType;
  }

  public final boolean isEmpty() {
    Iterable<SearchEntry> entries = this.items;
    boolean result = true;

    // An empty collection skips the loop and returns true; otherwise the first non-empty entry
    // makes the result false.
    if (!(entries instanceof Collection) || !((Collection) entries).isEmpty()) {
      Iterator iterator = entries.iterator();

      do {
        if (!iterator.hasNext()) {
          return result;
        }

        Object element = iterator.next();
        SearchEntry entry = (SearchEntry) element;
        if (!entry.isEmpty()) {
          result = false;
          break;
        }
      } while(true);
    }

    return result;
  }
}
