package app.damage;

import java.util.List;

/**
 * What the damage panel tells its presenter: clicks, spinner picks and the lodging grid.
 */
public interface EnemyViewEvents {
    void onStart();

    /** Dungeon button. */
    void onMenuClick();

    /** Attack button. */
    void onClose();

    /** Long press on the attack button. */
    void onCancel();

    /** Damage reset button. */
    void onRefresh();

    /** HP reset button: the element dialog. */
    void onNext();

    /** Flag button. */
    void onSetEnabled(boolean enabled);

    /** Enemy edit button. */
    void onShowRanking();

    /** Telvedex button. */
    void onInfoClick();

    /** Enemy skill button. */
    void onShowHelp();

    /** MT image. */
    void onOpenMenu();

    /** Lasting enemy skill button. */
    void onConfirm();

    /** Support skill button (the party's skills that work on the enemy). */
    void onBack();

    void onSelectStage(int position);

    void onSelectItem(int position);

    void onSelectTab(int position);

    void onSelectIndex(int index);

    void onSelectLevel(int position);

    void onDeselected(int position);

    /** Broken-parts count picked in the value list. */
    void onSelectName(String name);

    /** The lodging grid changed. */
    void onDataChanged(List list);

    void setFilterVisible(boolean visible);
}
