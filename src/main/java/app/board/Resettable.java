package app.board;

/** Reset 可能なコンポーネントの統一インターフェース */
public interface Resettable {

    /** リセット処理を実行する */
    void reset();
}
