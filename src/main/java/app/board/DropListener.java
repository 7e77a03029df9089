/*
 * Callback for drop input: it reports a changed count for a drop type, or a drop type being
 * chosen.
 */
package app.board;

/** ドロップ数入力の共通インターフェース */
public interface DropListener {
    void onDropCountChanged(DropType dropType, int dropNum);
    void onDropSelected(DropType dropType);
}
