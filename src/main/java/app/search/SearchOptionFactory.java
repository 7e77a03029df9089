/*
 * Maps a PowerType to a new SearchOption. lsType gets an LS type condition offering and/or that
 * starts in and mode, and wholeOption gets a WholeSearchOption. Each numeric power type gets a
 * SearchCondition offering greater and less, with greater preselected. Each call builds fresh
 * objects, so two options never share a selection. A type with no branch throws
 * NoWhenBranchMatchedException.
 */
package app.search;

import java.util.List;

import com.teltatec.damage2.CompareOperator;

import app.common.SelectionState;

import app.skill.logic.SelectState;

import app.skill.logic.MatchMode;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public abstract class SearchOptionFactory {
   /**
    * The single instance through which createOption is called.
    */
   public static final SearchOptionFactory.Companion Companion = new SearchOptionFactory.Companion();

   public static final class Companion {
      private Companion() {
      }

      public final SearchOption createOption(PowerType type) {
         switch(type) {
         case lsType: {
            // List order is the order of the choices shown; and comes first and is also the
            // initial mode.
            List modes = CollectionsKt.listOf(new MatchMode[]{MatchMode.and, MatchMode.or});
            return new LsTypeSearchOption(new SelectState(modes, MatchMode.and));
         }
         case wholeOption:
            return new WholeSearchOption();
         case hpPower: {
            List operators = CollectionsKt.listOf(new CompareOperator[]{CompareOperator.greater, CompareOperator.less});
            // The requested type is passed on, so the same branch shape serves every numeric type.
            return new SearchCondition(type, new SelectionState(operators, CompareOperator.greater));
         }
         case realHpPower:
         // realHpPower and realCurePower share one branch.
         case realCurePower: {
            List operators = CollectionsKt.listOf(new CompareOperator[]{CompareOperator.greater, CompareOperator.less});
            return new SearchCondition(type, new SelectionState(operators, CompareOperator.greater));
         }
         case curePower: {
            List operators = CollectionsKt.listOf(new CompareOperator[]{CompareOperator.greater, CompareOperator.less});
            return new SearchCondition(type, new SelectionState(operators, CompareOperator.greater));
         }
         case guardPower: {
            // The extra toList copy still yields the same greater/less pair as the other branches.
            List operators = CollectionsKt.toList((Iterable)CollectionsKt.listOf(new CompareOperator[]{CompareOperator.greater, CompareOperator.less}));
            return new SearchCondition(type, new SelectionState(operators, CompareOperator.greater));
         }
         case combo: {
            List operators = CollectionsKt.toList((Iterable)CollectionsKt.listOf(new CompareOperator[]{CompareOperator.greater, CompareOperator.less}));
            return new SearchCondition(type, new SelectionState(operators, CompareOperator.greater));
         }
         case fixedSecondHit: {
            List operators = CollectionsKt.listOf(new CompareOperator[]{CompareOperator.greater, CompareOperator.less});
            return new SearchCondition(type, new SelectionState(operators, CompareOperator.greater));
         }
         case attackPower: {
            List operators = CollectionsKt.listOf(new CompareOperator[]{CompareOperator.greater, CompareOperator.less});
            return new SearchCondition(type, new SelectionState(operators, CompareOperator.greater));
         }
         default:
            // Any PowerType without a branch above, such as one added later, fails here.
            throw new NoWhenBranchMatchedException();
         }
      }
   }
}
