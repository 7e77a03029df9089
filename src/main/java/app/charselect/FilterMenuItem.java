/*
 * Defines the six filter menu entries, in the declaration order that attachSelectFragment passes
 * to SelectFragment. For each entry it supplies the colour, button style, icon and title that
 * MenuAction asks for.
 */
package app.charselect;

import com.teltatec.damage2.R;
import kotlin.NoWhenBranchMatchedException;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import menu.MenuAction;

import button.ButtonIcon;
import button.ButtonStyle;

public enum FilterMenuItem implements MenuAction {

    filter,
    skillFilter,
    lsFilter,
    sort,
    allClear,
    option;

    @Override
    public int getIconRes() {
        switch (this) {
            case skillFilter:
                return R.color.levelLimitOver;

            case lsFilter:
                return R.color.spanHighlight;

            case allClear:
                return R.color.hpHigh;

            default:
                return R.color.selectedAccent;
        }
    }

    @Override
    public ButtonStyle getStyle() {
        switch (this) {
            case filter:
            case skillFilter:
            case lsFilter:
            case sort:
            case allClear:
            case option:
                return ButtonStyle.solid;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public boolean isVisible() {
        // Visibility is decided by MenuAction, not per entry.
        return MenuAction.super.isVisible();
    }

    @Override
    public ButtonIcon getIcon() {
        switch (this) {
            case filter:
            case skillFilter:
            case lsFilter:
                return ButtonIcon.search;

            case sort:
                return ButtonIcon.sort;

            case allClear:
                return ButtonIcon.trash;

            case option:
                return ButtonIcon.cog;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public String getTitle() {
        switch (this) {
            case filter:
                return "条件検索";

            case skillFilter:
                return "スキル検索";

            case lsFilter:
                return "LS検索";

            case sort:
                return "並べ替え";

            case allClear:
                return "設定クリア";

            case option:
                return "その他設定";
        }
        throw new NoWhenBranchMatchedException();
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
