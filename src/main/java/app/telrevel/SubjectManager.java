/*
 * Holds the live search options, one for each PowerType except wholeOption, plus an optional
 * pending copy used while editing. getSubjects creates that copy on its first call by copying each
 * live option, and findSubject searches only the copy. applyPending makes the copy live and
 * discardPending drops it, and both then rebuild the where clause. buildWhereClause chains the
 * filters of the non-empty options and turns the extras of the surviving effect sets into an SQL
 * IN condition; it leaves the clause null when every live option is empty.
 */
package app.telrevel;

import android.content.Context;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.teltatec.damage2.SolvavikCountCache;
import com.teltatec.damage2.MyApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.common.ExtensionsKt;
import app.effect.EffectSet;
import app.options.OptionItemFactory;
import app.search.PowerType;
import app.search.SearchItem;
import app.search.SearchOption;
import app.search.SearchOptionFactory;

/**
 * Keeps the search subjects.
 */
public final class SubjectManager implements Serializable {

  /**
   * The live options in PowerType declaration order; applyPending replaces the whole list.
   */
  private List sujectList;
  /**
   * The pending copy, null when no edit is in progress; getSubjects creates it and applyPending or
   * discardPending clears it.
   */
  private List savedList;
  /**
   * Null until it is built, whenever every option is empty, and after clear.
   */
  private String whereClause;

  public void applyPending(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    List source = this.savedList;
    // With no pending copy, the live list stays as it is and the clause is simply rebuilt.
    if (source != null) {
      this.sujectList = source;
    }

    this.savedList = null;
    this.buildWhereClause(context);
  }

  public void discardPending(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.savedList = null;
    this.buildWhereClause(context);
  }

  /**
   * Builds the skills where clause.
   */
  public void buildWhereClause(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // Reset first so that a set of empty subjects leaves the clause null rather than a stale one.
    this.whereClause = null;
    if (!this.isEmpty()) {
      List<EffectSet> filtered = CollectionsKt.emptyList();
      app.options.SearchOption[] optionDefs = app.options.SearchOption.values();
      ArrayList options;
      // One option item for each app.options.SearchOption value, created in enum order and passed
      // to every filter call.
      options = new ArrayList<>(optionDefs.length);

      for (app.options.SearchOption option : optionDefs) {
        options.add(OptionItemFactory.instance.create(context, option));
      }

      SolvavikCountCache eContext = MyApp.getInstance(context).appInitializer;
      // The first qualifying option receives null instead of a list, and each later option
      // receives the previous result. For example, if A and B are non-empty, A.filter(null, …)
      // gives X; if X is empty the loop stops, otherwise B.filter(X, …) gives the final list.
      boolean first = true;
      for (SearchOption op : (List<SearchOption>) sujectList) {

        if (op.getType() != PowerType.wholeOption && !op.isEmpty()) {
          if (first) {
            filtered = null;
            first = false;
          }

          // Throws if the app instance has no initializer at this point.
          Intrinsics.checkNotNull(eContext);

          filtered = op.filter(filtered, options, eContext);
          if (filtered.isEmpty()) {
            break;
          }
        }
      }


      // The list starts with a fixed entry, so the IN list has at least one value even when no
      // effect set survives.
      StringBuilder matches = ExtensionsKt.toStringBuilder("-9865");


      for (EffectSet effectSet : filtered) {
        for (String s : (List<String>) effectSet.getExtras()) {
          ExtensionsKt.appendSeparatorIfNotEmpty(matches);
          matches.append(s);
        }
      }

      // The result has the shape " AND (monsterlist.No in (<fixed entry>, <extras>…))" and is read
      // through getWhereClause.
      whereClause = " AND (monsterlist.No in (" +
          matches +
          "))";
    }
  }

  /**
   * Clears only the live options and the clause; a pending copy keeps its contents.
   */
  public void clear() {
    this.whereClause = null;

    for (SearchOption currentSubject : (List<SearchOption>) sujectList) {
      currentSubject.clear();
    }
  }

  /**
   * Returns null when there is no pending copy, when no option has this type, or when the match is
   * not a SearchItem. The loop stops at the first match.
   */
  public final SearchItem findSubject(PowerType subjectType) {
    Intrinsics.checkNotNullParameter(subjectType, "subjectType");

    SearchOption match = null;
    List savedList1 = this.savedList;

    if (savedList1 != null) {
      Iterator iterator = ((Iterable) savedList1).iterator();

      do {
        if (!iterator.hasNext()) {
          Object matchObj = null;
          match = (SearchOption) matchObj;
          break;
        }
        Object it = iterator.next();
        if (((SearchOption) it).getType() == subjectType) {
          Object matchObj = it;
          match = (SearchOption) matchObj;
        }

      } while (match == null);
    }

    SearchOption subject;
    subject = match;

    return subject instanceof SearchItem ? (SearchItem) subject : null;
  }

  public final String getWhereClause() {
    return this.whereClause;
  }

  /**
   * Later calls return the same pending list until applyPending or discardPending clears it.
   */
  public final List getSubjects() {
    List savedList1 = this.savedList;
    if (savedList1 != null) {
      Intrinsics.checkNotNull(savedList1);
      return savedList1;
    } else {
      List result;
      Iterable subjects;
      Collection savedSubList;
      Object element;

      subjects = (Iterable) this.sujectList;
      // Each pending option is the live option's copy(), so edits to the pending list do not
      // change the live list.
      savedSubList  = new ArrayList(CollectionsKt.collectionSizeOrDefault(subjects, 10));
      for (Object suject : subjects) {
        SearchOption item = (SearchOption)suject;
        element =  item.copy();
        savedSubList.add(element);
      }
      result =  (List)savedSubList ;
      this.savedList = result;

      Intrinsics.checkNotNull(result);
      return result;
    }
  }

  /**
   * Returns true for an empty list or when every live option reports empty; the first non-empty
   * option ends the scan.
   */
  public final boolean isEmpty() {
    Iterable subjects = (Iterable)sujectList;
    boolean result = true;
    if (!(subjects instanceof Collection) || !((Collection)subjects).isEmpty()) {
      Iterator iterator = subjects.iterator();

      do {
        if (!iterator.hasNext()) {
          return result;
        }

        Object element = iterator.next();
        SearchOption subject = (SearchOption)element;

        if (!subject.isEmpty()) {
          result = false;
          break;
        }
      } while(true);
    }

    return result;
  }

  /**
   * Creates one option through the factory for each PowerType except wholeOption, keeping
   * declaration order.
   */
  public SubjectManager() {
    PowerType[] tt = PowerType.values();
    Collection fromList = new ArrayList();
    for (PowerType power: tt) {
      if (power != PowerType.wholeOption) {
        fromList.add(power);
      }
    }
    List operatingList;

    Collection destination = new ArrayList(
        CollectionsKt.collectionSizeOrDefault((Iterable)fromList, 10)
        );

    Iterator iterator = ((Iterable)fromList).iterator();


    do {
      if (!iterator.hasNext()) {
        operatingList =  (List)destination;
        break;
      }
      Object next = iterator.next();
      PowerType it = (PowerType)next;
      SearchOption option = SearchOptionFactory.Companion.createOption(it);
      destination.add(option);
    } while(true);

    this.sujectList = operatingList;

  }
}
