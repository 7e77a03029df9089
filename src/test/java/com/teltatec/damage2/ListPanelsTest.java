/*
 * Opens ListActivity through MainActivity.openCharList(0) and waits until all six sample rows and
 * the skill data are loaded. Each panel is opened by tapping a title in the app bar's bottom frame
 * and shows in R.id.simpleFragment; its controls are found by their text with withText and tapped.
 * A panel's 決定 reloads the list and closes the panel, and settle waits for both before nos reads
 * the new order. Dialogs opened from panels are looked up by class among the fragment manager's
 * fragments.
 */
package com.teltatec.damage2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teltatec.damage2.charSelectFunction.CharSelectFunctionFragment;
import com.teltatec.damage2.charSelectFunction.ImageButtonListFragment;
import com.teltatec.damage2.charSelectFunction.SortManageFragment;
import com.teltatec.damage2.fragment.edit_value_dialog.EditValueDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import app.binding.EditFormBinding;
import app.binding.FramedListBinding;
import app.charselect.CharRow;
import app.dialog.SkillSortFragment;
import app.evolution.repo.SkillManager;
import app.monster.MaxLevel;
import app.picker.PickerDialogFragment;
import app.settings.dialog.SettingsDialogFragment;
import app.skill.PuzzleSkill;
import app.telrevel.ManageFragment;
import ui.select.SelectGridAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The list's panels, each opened from its menu as MainActivity's list shows it. */
@RunWith(RobolectricTestRunner.class)
public class ListPanelsTest {

    /**
     * The sample's default list order, not numeric order; tests compare exact orders against it.
     */
    private static final List<String> ALL = Arrays.asList("1001", "1002", "1005", "1006", "1003", "1004");

    /**
     * Builds a new MainActivity and list on each call, so two lists in one test are separate
     * instances.
     */
    private static ListActivity openList() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openCharList(0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        ListActivity list = Robolectric.buildActivity(ListActivity.class, intent).setup().get();
        // An exact size, so a half-loaded list does not pass.
        Waits.until(() -> ListActivityTest.nos(list).size() == ALL.size()
                && SkillManager.INSTANCE.isInitialized() && !SkillManager.INSTANCE.isLoading());
        return list;
    }

    /**
     * Depth-first, first match in child order; returns null when no TextView holds the text, and
     * the caller's performClick then throws.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Clicks without scrolling first, unlike tap.
     */
    private static void click(View root, String text) throws InterruptedException {
        withText(root, text).performClick();
        Waits.until(() -> true);
    }

    /** A button of a panel, found by its text, scrolled to and tapped. */
    private static void tap(View root, String text) throws InterruptedException {
        Taps.tap(withText(root, text));
        Waits.until(() -> true);
    }

    /** A title of the list's menu, scrolled to and tapped. */
    private static void tapMenu(ListActivity list, String title) throws InterruptedException {
        Taps.tap(withText(list.binding.appBar.frameBottom, title));
        Waits.until(() -> true);
    }

    /**
     * Waits for both the fragment and its view, since the panel is added after the menu tap
     * returns, then scrolls it into reach.
     */
    private static Fragment menu(ListActivity list, String title) throws InterruptedException {
        tapMenu(list, title);
        Waits.until(() -> panel(list) != null && panel(list).getView() != null);
        Taps.reach(panel(list).getView());
        return panel(list);
    }

    /**
     * Null while no panel is shown, which settle depends on.
     */
    private static Fragment panel(ListActivity list) {
        return list.getSupportFragmentManager().findFragmentById(R.id.simpleFragment);
    }

    /** A panel's finish reloads the list on an Rx thread and closes the panel. */
    private static void settle(ListActivity list) throws InterruptedException {
        // Both conditions are needed so nos reads the reloaded list and not the one shown before
        // the panel closed.
        Waits.until(() -> panel(list) == null && list.progressBar.getVisibility() != View.VISIBLE);
    }

    /**
     * Returns the same view so a lookup can be chained after the layout.
     */
    private static RecyclerView laidOut(RecyclerView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** A cell of a filter-panel grid where the panel's own layout put it: scrolled to, of a tappable size, tapped. */
    private static void tapCell(WeakReference<ImageButtonListFragment> grid, int position) throws InterruptedException {
        // The position must be laid out in the grid; otherwise the holder is null.
        View cell = grid.get().getList().findViewHolderForAdapterPosition(position).itemView;
        Taps.tap(cell);
        Waits.until(() -> true);
    }

    /**
     * Returns the first fragment of the type, or null when none is shown.
     */
    private static <T extends Fragment> T dialog(ListActivity list, Class<T> type) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    @Test
    public void sortOrdersByComputedHpAndAnUnchangedPanelKeepsTheOrder() throws InterruptedException {
        ListActivity list = openList();
        assertEquals(ALL, ListActivityTest.nos(list));

        // A panel confirmed without any change must leave the order as it was.
        Fragment sort = menu(list, "並べ替え");
        tap(sort.getView(), "決定");
        settle(list);
        assertEquals(ALL, ListActivityTest.nos(list));

        sort = menu(list, "並べ替え");
        assertTrue(sort instanceof SortManageFragment);
        // A radio has no click listener (its group watches the check): reached, then clicked.
        Taps.reach(sort.getView().findViewById(R.id.hp));
        sort.getView().findViewById(R.id.hp).performClick();
        tap(sort.getView(), "決定");
        settle(list);
        // HP with its awakenings, highest first (the param's default direction).
        double last = Double.MAX_VALUE;
        for (CharRow row : list.adapter.getFilterItems()) {
            double score = row.getCharFunction().resolveEntry().getScore();
            // Non-increasing: equal scores may sit next to each other.
            assertTrue(ListActivityTest.nos(list).toString(), score <= last);
            last = score;
        }
        assertEquals("1001", ListActivityTest.nos(list).get(0));
    }

    @Test
    public void filterNarrowsByElementAndClearAllRestores() throws InterruptedException {
        ListActivity list = openList();
        Fragment filter = menu(list, "条件検索");
        // Confirming the unchanged filter keeps all six rows.
        click(filter.getView(), "決定");
        settle(list);
        assertEquals(ALL, ListActivityTest.nos(list));

        filter = menu(list, "条件検索");
        // The main-element grid: fire is its first icon.
        tapCell(((CharSelectFunctionFragment) filter).getElementRef(), 0);
        click(filter.getView(), "決定");
        settle(list);
        assertEquals(Arrays.asList("1001"), ListActivityTest.nos(list));

        tapMenu(list, "設定クリア");
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The negative button is the one that clears the settings here.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Waits.until(() -> ListActivityTest.nos(list).equals(ALL));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void filterTypeOrKeepsEitherTypeWhereAndKeepsBoth() throws InterruptedException {
        ListActivity list = openList();
        Fragment filter = menu(list, "条件検索");
        // The type grid: 神 is its first icon, ドラゴン its tenth; only 1006 has both.
        tapCell(((CharSelectFunctionFragment) filter).getGodRef(), 0);
        // Index 9 is the tenth icon; together with index 0 both types are on.
        tapCell(((CharSelectFunctionFragment) filter).getGodRef(), 9);
        click(filter.getView(), "決定");
        settle(list);
        // With both types on, only a character having both remains.
        assertEquals(Arrays.asList("1006"), ListActivityTest.nos(list));

        // The panel reopens with both types on; タイプOR keeps the characters with either.
        filter = menu(list, "条件検索");
        click(filter.getView(), "タイプOR");
        click(filter.getView(), "決定");
        settle(list);
        assertEquals(Arrays.asList("1001", "1006", "1003"), ListActivityTest.nos(list));
    }

    @Test
    public void skillFilterNarrowsToAChosenKindAndAnUnchangedPanelKeepsTheList() throws InterruptedException {
        ListActivity list = openList();
        Fragment skill = menu(list, "スキル検索");
        // The skill menu opens SkillSortFragment.
        assertTrue(skill instanceof SkillSortFragment);
        tap(skill.getView(), "決定");
        settle(list);
        assertEquals(ALL, ListActivityTest.nos(list));

        // A kind from the grid: only the characters whose skill has it (skill 3 of 1003 and 1006).
        skill = menu(list, "スキル検索");
        RecyclerView kinds = skill.getView().findViewById(R.id.listSecondary);
        // Looked up in the adapter's select list, so the test does not depend on where cureHp sits
        // in the grid.
        int cure = ((SelectGridAdapter) kinds.getAdapter()).getParams().getSelectList().indexOf(PuzzleSkill.cureHp);
        Taps.tap(kinds.findViewHolderForAdapterPosition(cure).itemView);
        tap(skill.getView(), "決定");
        settle(list);
        assertEquals(Arrays.asList("1006", "1003"), ListActivityTest.nos(list));
    }

    @Test
    public void theSkillPanelComingBackWhileTheSkillDataLoadsClosesWithoutACrash() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openCharList(0);
        // A controller so the activity can be recreated with its panel.
        ActivityController<ListActivity> controller = Robolectric.buildActivity(ListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        Waits.until(() -> SkillManager.INSTANCE.isInitialized() && !SkillManager.INSTANCE.isLoading());
        menu(controller.get(), "スキル検索");
        // As after a process restart: the list and its panel come back while the skill data is still loading.
        SkillManager.INSTANCE.reset();
        SkillManager.INSTANCE.setLoading(true);
        try {
            // recreate restores the list and its panel from saved state.
            ListActivity again = controller.recreate().get();
            Waits.until(() -> panel(again) == null);
        } finally {
            SkillManager.INSTANCE.setLoading(false);
        }
    }

    @Test
    public void optionsHideTheLeaderSkillAndOpenTheInheritDefaults() throws InterruptedException {
        ListActivity list = openList();
        // Laid out so the first row's footer is bound and its visibility can be read.
        RecyclerView rows = laidOut(list.recyclerView);
        int first = list.adapter.getItemCount() - list.adapter.getFilterItems().size();
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(first).itemView
                .findViewById(R.id.frameFooter).getVisibility());

        tapMenu(list, "その他設定");
        SettingsDialogFragment options = dialog(list, SettingsDialogFragment.class);
        RecyclerView cells = laidOut((RecyclerView) options.getView().findViewById(R.id.list));
        // Row 1 is the leader-skill on/off; its second choice turns it off.
        ((RadioButton) cells.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.second_choice)).performClick();
        Waits.until(() -> true);
        // Laid out again so the rebound row shows the changed setting.
        laidOut(list.recyclerView);
        assertNotEquals(View.VISIBLE, list.recyclerView.findViewHolderForAdapterPosition(first).itemView
                .findViewById(R.id.frameFooter).getVisibility());
        // Hiding the leader skill leaves the rows and their order unchanged.
        assertEquals(ALL, ListActivityTest.nos(list));

        // The toggle closed the dialog; row 0 opens the inherit (assist) defaults.
        tapMenu(list, "その他設定");
        cells = laidOut((RecyclerView) dialog(list, SettingsDialogFragment.class).getView().findViewById(R.id.list));
        cells.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title).performClick();
        Waits.until(() -> dialog(list, InheritDefaultDialog.class) != null);
        // The root view of the dialog's window holds the whole form.
        View form = dialog(list, InheritDefaultDialog.class).getDialog().findViewById(R.id.levelInput).getRootView();
        ((EditText) form.findViewById(R.id.levelInput)).setText("80");
        Taps.tap(form.findViewById(R.id.setLevelButton));
        Taps.tap(form.findViewById(R.id.setLevelButton2));
        // The pair holds the saved level first and the on/off flag second; after the two taps they
        // are 80 and false.
        kotlin.Pair<Integer, Boolean> saved = InheritDefaultDialog.Companion.loadSettings(list);
        assertEquals(80, (int) saved.getFirst());
        assertEquals(false, saved.getSecond());

        // Reopened with +297 saved off, it starts at +297 OFF and saves again.
        tapMenu(list, "その他設定");
        cells = laidOut((RecyclerView) dialog(list, SettingsDialogFragment.class).getView().findViewById(R.id.list));
        cells.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title).performClick();
        Waits.until(() -> dialog(list, InheritDefaultDialog.class) != null);
        View again = dialog(list, InheritDefaultDialog.class).getDialog().findViewById(R.id.levelInput).getRootView();
        assertEquals("+297 OFF", ((TextView) again.findViewById(R.id.setLevelButton)).getText().toString());
        // A tap on the second button saves again, and the flag stays false.
        Taps.tap(again.findViewById(R.id.setLevelButton2));
        assertEquals(false, InheritDefaultDialog.Companion.loadSettings(list).getSecond());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aSkillKindAddedAsAConditionIsDrawnInTheSkillPanel() throws InterruptedException {
        ListActivity list = openList();
        Fragment skill = menu(list, "スキル検索");
        // The footer opens PickerDialogFragment to add a skill kind as a condition.
        Taps.tap(skill.getView().findViewById(R.id.footerText));
        Waits.until(() -> dialog(list, PickerDialogFragment.class) != null);
        RecyclerView kinds = laidOut(dialog(list, PickerDialogFragment.class).getBinding().listView);
        // Only rows laid out in the 1920 px list are searched; each one holding HP回復 is clicked.
        for (int i = 0; i < kinds.getChildCount(); i++) {
            if (withText(kinds.getChildAt(i), "HP回復") != null) kinds.getChildAt(i).performClick();
        }
        tap(dialog(list, PickerDialogFragment.class).getBinding().getRoot(), "決定");
        Waits.until(() -> true);
        // The added kind draws as the single row of the primary list.
        RecyclerView subjects = laidOut((RecyclerView) skill.getView().findViewById(R.id.listPrimary));
        assertEquals(1, subjects.getChildCount());
        TextView title = subjects.getChildAt(0).findViewById(R.id.titleText);
        // The row's title is the enum constant's name.
        assertEquals(PuzzleSkill.cureHp.name(), title.getText().toString());
    }

    @Test
    public void leaderSkillSearchNarrowsToAChosenTypeAndAnUnchangedPanelKeepsTheList() throws InterruptedException {
        ListActivity list = openList();
        Fragment ls = menu(list, "LS検索");
        assertTrue(ls instanceof ManageFragment);
        tap(ls.getView(), "決定");
        settle(list);
        assertEquals(ALL, ListActivityTest.nos(list));

        // Row 0 is the LS type; its picker's コンボ keeps the two characters with the combo LS.
        ls = menu(list, "LS検索");
        // Laid out so row 0's holder exists before its click opens the picker.
        laidOut((RecyclerView) ls.getView().findViewById(R.id.list)).findViewHolderForAdapterPosition(0)
                .itemView.performClick();
        Waits.until(() -> dialog(list, PickerDialogFragment.class) != null);
        FramedListBinding picker = dialog(list, PickerDialogFragment.class).getBinding();
        RecyclerView types = laidOut(picker.listView);
        for (int i = 0; i < types.getChildCount(); i++) {
            if (withText(types.getChildAt(i), "コンボ") != null) types.getChildAt(i).performClick();
        }
        // The picker's 決定 comes first, then the panel's own 決定 applies the type.
        tap(picker.getRoot(), "決定");
        tap(ls.getView(), "決定");
        settle(list);
        assertEquals(Arrays.asList("1002", "1004"), ListActivityTest.nos(list));
    }

    /**
     * Opens the sort panel, picks the key, confirms it and waits for the reload.
     */
    private static void sortBy(ListActivity list, int key) throws InterruptedException {
        Fragment sort = menu(list, "並べ替え");
        // A radio has no click listener (its group watches the check): reached, then clicked.
        Taps.reach(sort.getView().findViewById(key));
        sort.getView().findViewById(key).performClick();
        tap(sort.getView(), "決定");
        settle(list);
    }

    @Test
    public void aSecondSortOrdersByItsOwnKey() throws InterruptedException {
        // A separate list sorted by attack alone gives the order to compare against.
        ListActivity alone = openList();
        sortBy(alone, R.id.attack);
        ListActivity list = openList();
        sortBy(list, R.id.sortCure);
        // Cure alone must differ from attack alone, or the later check would prove nothing.
        assertNotEquals(ListActivityTest.nos(alone), ListActivityTest.nos(list));
        // Attack after cure orders as attack alone does.
        sortBy(list, R.id.attack);
        assertEquals(ListActivityTest.nos(alone), ListActivityTest.nos(list));
    }

    @Test
    public void theDetailDialogUnderAnHpSortReturnsAMonsterWithoutASecondCapAtItsNormalMax() throws InterruptedException {
        ListActivity list = openList();
        // The sort takes its level mode from the settings (limit over 2 by default); 1002 has no second cap.
        sortBy(list, R.id.hp);
        RecyclerView rows = list.recyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        // The first position after any series cards.
        int first = list.adapter.getItemCount() - list.adapter.getFilterItems().size();
        // The row is found by its number, so the HP sort's order does not matter.
        rows.findViewHolderForAdapterPosition(first + ListActivityTest.nos(list).indexOf("1002")).itemView.performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.selectButton).performClick();
        Intent back = shadowOf(list).getNextStartedActivity();
        // 1002 has no second cap, so the detail dialog returns normalMax.
        assertEquals(MaxLevel.normalMax, back.getSerializableExtra("com.teltatec.damage2.LISTBACK_maxLvTypeKey"));
    }

    @Test
    public void leaderSkillSearchByHpMultiplierFindsTheCharacterWithIt() throws InterruptedException {
        ListActivity list = openList();
        Fragment ls = menu(list, "LS検索");
        // Row 1 is the HP multiplier (以上 by default); its value dialog takes 1.5. 1001's LS: HPが1.5倍.
        Taps.tap(((RecyclerView) ls.getView().findViewById(R.id.list)).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.spinner));
        // The value dialog is shown after the spinner tap and is found by class.
        Waits.until(() -> dialog(list, EditValueDialog.class) != null);
        EditFormBinding form = dialog(list, EditValueDialog.class).getBinding();
        form.editInput.setText("1.5");
        // Submits 1.5 to the HP row, which compares 以上 by default.
        form.buttonSubmit.performClick();
        tap(ls.getView(), "決定");
        settle(list);
        assertEquals(Arrays.asList("1001"), ListActivityTest.nos(list));
    }
}
