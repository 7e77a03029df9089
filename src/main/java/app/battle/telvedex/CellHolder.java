/*
 * Immutable wrapper carrying one enemy cell view holder, posted on the EventBus when that cell
 * changes.
 */
package app.battle.telvedex;

public final class CellHolder {
   private final EnemyCellViewHolder cell;

   public CellHolder(EnemyCellViewHolder cell) {
      super();
      this.cell = cell;
   }

   public final EnemyCellViewHolder getCell() {
      return this.cell;
   }
}
