/*
 * Works through each editor of the leader slot on MainActivity: the level and plus fields, the
 * latent awakening dialog, the awakening edit, transformation, assist choice and assist level,
 * badge choice, individual enhance, bind and element change. Each test checks a model field and a
 * total in ptState or the header. The helpers find the slot fragment in frameContainer1, look
 * dialogs up by class, open menu entries through the slot's menu button, and force RecyclerView
 * layout so rows exist. Dialogs and list results arrive through posted work, so the interactions
 * are followed by idling the main looper.
 */
package com.teltatec.damage2;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.badge.Badge;
import app.badge.BadgeKey;
import app.binding.ScreenLayoutBinding;
import app.common.Element;
import app.evolution.repo.SkillManager;
import app.melrebex.ElementAdapter;
import app.melrebex.ElementSelectDialog;
import app.monster.SlotType;
import app.selrelor.MainMonsterFragment;
import com.teltatec.damage2.badge.BadgeChangeDialog;
import com.teltatec.damage2.monster.change_transform.ChangeTransFormDialog;
import com.teltatec.damage2.monster.edit_assist_param.EditAssistParamDialog;
import com.teltatec.damage2.monster.edit_solvavik.MainMonsterEditSolvavikDialog;
import com.teltatec.damage2.monster.monster_menu.MainMonsterMenuDialog;
import com.teltatec.damage2.monster.senzai_view.MainSenzaiSelectDialog;
import enhance.PartyDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each dialog family of the leader slot, reached from the main screen; the totals follow every edit. */
@RunWith(RobolectricTestRunner.class)
public class PartyDialogsTest {

    /**
     * Runs every task posted to the main looper, including fragment transactions and dialog shows.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity start(String no) {
        // Idles once after setup so the startup work has finished before the list result for slot
        // 0 is delivered.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return ListReturns.pick(controller, 0, no);
    }

    private static MainMonsterFragment slot(MainActivity activity) {
        // The leader slot is the fragment hosted in the header's frameContainer1.
        return (MainMonsterFragment) activity.getSupportFragmentManager()
                .findFragmentById(activity.binding.header.frameContainer1.getId());
    }

    /**
     * Returns the first fragment of the requested type, or null if none is added. A null result
     * shows up as a NullPointerException in the calling test.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The slot's menu button, then a menu entry (a long tap if asked); returns the dialog it opens. */
    static <T extends Fragment> T menuEntry(MainActivity activity, int entry, boolean longTap, Class<T> type) {
        MainMonsterFragment slot = slot(activity);
        Taps.tap(slot.getView().findViewById(R.id.button));
        // The menu dialog lives in the slot's child fragment manager, and the entry's view is
        // looked up in its Dialog window.
        View view = find(slot.getChildFragmentManager(), MainMonsterMenuDialog.class).getDialog().findViewById(entry);
        if (longTap) view.performLongClick(); else view.performClick();
        idle();
        // With Fragment.class as the type any fragment matches, so callers passing it only use the
        // entry's side effect.
        return find(slot.getChildFragmentManager(), type);
    }

    static void tap(androidx.fragment.app.DialogFragment dialog, int id) {
        // Clicks a view inside the dialog's window, then idles so the dialog's handlers and the
        // recomputed totals have run.
        dialog.getDialog().findViewById(id).performClick();
        idle();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Measures the list exactly at 1000 by 3000 pixels and lays it out; without this layout no
        // view holder is bound and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static int number(TextView text) {
        // Reads a header number; any text that is not an integer throws NumberFormatException and
        // fails the test.
        return Integer.parseInt(text.getText().toString());
    }

    @Test
    public void levelAndPlusFormRefusesEmptyAndOutOfRange() {
        MainActivity activity = start("1001");
        PartyMonster mob = activity.monsterPresenterList.get(0).getCurrent();
        EditText lv = slot(activity).getView().findViewById(R.id.editText4);
        EditText hpPlus = slot(activity).getView().findViewById(R.id.editText3);
        long hp = activity.ptState.getTotalHp();
        // The empty text and 150 both leave the level at 99, and +100 leaves 99 in the field, so
        // the total HP stays the same.
        lv.setText("");
        lv.setText("150");
        hpPlus.setText("100");
        assertEquals(99, mob.currentLevel);
        assertEquals("99", hpPlus.getText().toString());
        assertEquals(hp, activity.ptState.getTotalHp());

        // 50 is in range and is taken, and the lower level lowers the total HP.
        lv.setText("50");
        assertEquals(50, mob.currentLevel);
        assertTrue(activity.ptState.getTotalHp() < hp);
    }

    @Test
    public void latentAwakeningEditorFillsAtMostSixSlots() {
        MainActivity activity = start("1001");
        PartyMonster mob = activity.monsterPresenterList.get(0).getCurrent();
        long hp = activity.ptState.getTotalHp();
        MainMonsterFragment slot = slot(activity);
        // The latent editor opens from the senzai fragment's main button and is added to that
        // fragment's child fragment manager.
        slot.getSenzaiFragment().getMainButton().performClick();
        idle();
        MainSenzaiSelectDialog dialog = find(slot.getSenzaiFragment().getChildFragmentManager(), MainSenzaiSelectDialog.class);
        for (Object button : dialog.getSenzaiButtons()) {
            // HP+ (code 20) takes two of the six slots: the fourth tap does not fit.
            if ("20".equals(String.valueOf(((View) button).getTag()))) {
                for (int i = 0; i < 4; i++) ((View) button).performClick();
            }
        }
        tap(dialog, R.id.positiveButton);
        // Three HP+ entries of two slots each fill all six slots, so only three members are
        // stored.
        assertEquals(3, mob.members.size());
        assertEquals(BattleSkill.HPPLUS, mob.members.get(0));
        assertTrue(activity.ptState.getTotalHp() > hp);
    }

    @Test
    public void awakeningEditResetsTheActiveAwakenings() {
        MainActivity activity = start("1001");
        int fireAttack = number(activity.binding.header.valueText9);
        MainMonsterEditSolvavikDialog dialog = menuEntry(activity, R.id.solvavik_change, false, MainMonsterEditSolvavikDialog.class);
        // Changing the awakening edit to 0 resets selectedSolvavik and lowers the attack shown in
        // valueText9.
        tap(dialog, R.id.changeSolvavik0Button);
        tap(dialog, R.id.finishButton2);
        assertEquals(0, activity.monsterPresenterList.get(0).getCurrent().selectedSolvavik);
        assertTrue(number(activity.binding.header.valueText9) < fireAttack);
    }

    @Test
    public void transformChangeSwitchesToThePickedForm() {
        MainActivity activity = start("1003");
        long hp = activity.ptState.getTotalHp();
        ChangeTransFormDialog dialog = menuEntry(activity, R.id.transform_button, false, ChangeTransFormDialog.class);
        // Picks the first form row, which turns 1003 into 1006 and raises the total HP.
        row(dialog.getListView(), 0).itemView.findViewById(R.id.charRootView1).performClick();
        tap(dialog, R.id.finishButton);
        assertEquals("1006", activity.monsterPresenterList.get(0).getCurrent().monsterNo);
        assertTrue(activity.ptState.getTotalHp() > hp);
    }

    @Test
    public void assistIsRemovedPickedAndItsLevelRefusedOutOfRange() throws Exception {
        MainActivity activity = start("1001");
        PartyMonster mob = activity.monsterPresenterList.get(0).getCurrent();
        long hp = activity.ptState.getTotalHp();
        // A long tap on the assist entry removes the assist; the monster still counts.
        menuEntry(activity, R.id.skill_add, true, Fragment.class);
        assertFalse(mob.isBlocked());
        assertEquals(hp, activity.ptState.getTotalHp());

        menuEntry(activity, R.id.skill_add, false, Fragment.class);
        // A plain tap starts SkillAddActivity. Its first item is clicked, and the result intent is
        // delivered to the main screen by hand.
        Intent started = shadowOf(activity).getNextStartedActivity();
        SkillAddActivity skillAdd = Robolectric.buildActivity(SkillAddActivity.class, started).setup().get();
        ListView list = skillAdd.findViewById(R.id.list);
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(list, 0, 0);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(skillAdd).getResultIntent());
        idle();
        assertEquals("1003", mob.getDataState().getMobNo());

        // An empty entry and 150 leave the assist at level 99, while 1 is taken; after all three
        // the total HP is back at its starting value.
        for (String typed : new String[]{"", "150", "1"}) {
            EditAssistParamDialog dialog = menuEntry(activity, R.id.change_assist_status_button, false, EditAssistParamDialog.class);
            dialog.getLvEditText().setText(typed);
            tap(dialog, R.id.positiveButton);
            assertEquals(typed.equals("1") ? 1 : 99, mob.getDataState().getLevel());
        }
        assertEquals(hp, activity.ptState.getTotalHp());
    }

    @Test
    public void badgeImageOpensTheBadgeChoice() {
        MainActivity activity = start("1001");
        long hp = activity.ptState.getTotalHp();
        // The thumbnail opens the badge dialog in the activity's own fragment manager.
        activity.binding.header.thumbnailImage.performClick();
        idle();
        BadgeChangeDialog dialog = find(activity.getSupportFragmentManager(), BadgeChangeDialog.class);
        List<?> badges = dialog.getAdapter().getParams().getSelectList();
        // Clicks only the row whose badge name is "HP強化", whatever its position in the list.
        for (int i = 0; i < badges.size(); i++) {
            if ("HP強化".equals(((Badge) badges.get(i)).getString(BadgeKey.badgeName))) {
                row(dialog.getListView(), i).itemView.performClick();
            }
        }
        idle();
        tap(dialog, R.id.finishButton);
        assertEquals("HP強化", activity.ptState.getCurrentBadge().getString(BadgeKey.badgeName));
        assertTrue(activity.ptState.getTotalHp() > hp);
    }

    @Test
    public void individualEnhanceCaptionOpensTheTargetChoice() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // The slot tap opens the list, which loads the skill data.
        slot(controller.get()).getView().findViewById(R.id.linearLayout3).performClick();
        idle();
        Robolectric.buildActivity(ListActivity.class, shadowOf(controller.get()).getNextStartedActivity()).setup();
        Waits.until(() -> SkillManager.INSTANCE.getSkillInfo("1005") != null);
        MainActivity activity = ListReturns.pick(controller, 0, "1005");
        TextView caption = activity.binding.header.captionText4;
        // With 1005 in the leader slot the individual enhance caption is visible.
        assertEquals(View.VISIBLE, caption.getVisibility());
        Taps.tap(caption);
        idle();
        PartyDialogFragment dialog = find(activity.getSupportFragmentManager(), PartyDialogFragment.class);
        // The leader's box of the one skill, then Finish: the summary shows that skill as active.
        row(dialog.getBinding().itemList, 0).itemView.findViewById(R.id.second_items_container).performClick();
        // thirdButton is the dialog's finish action, after which one skill is active and the
        // caption has text.
        dialog.getBinding().thirdButton.performClick();
        idle();
        assertEquals(1, activity.ptState.activeIndividualEnhanceSkills().size());
        assertFalse(caption.getText().toString().isEmpty());
    }

    @Test
    public void bindTakesTheMonsterOutOfTheAttackAndTheMenuOffersItsRelease() {
        MainActivity activity = start("1001");
        PartyMonster mob = activity.monsterPresenterList.get(0).getCurrent();
        int fireAttack = number(activity.binding.header.valueText9);
        // The bind entry fixes the monster, and its attack drops out of valueText9.
        menuEntry(activity, R.id.bind_button, false, MainMonsterMenuDialog.class);
        assertTrue(mob.isFixedNow());
        assertTrue(number(activity.binding.header.valueText9) < fireAttack);

        // Reopening the menu shows the bind entry relabelled as the release text.
        slot(activity).getView().findViewById(R.id.button).performClick();
        idle();
        assertEquals("バインド解除", find(slot(activity).getChildFragmentManager(), MainMonsterMenuDialog.class)
                .getBindButton().getText().toString());
    }

    @Test
    public void elementChangeGivesTheMovedElementsToTheMonsterAtTheirNewPlace() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ListReturns.pick(controller, 0, "1001");
        MainActivity activity = ListReturns.pick(controller, 1, "1003");
        menuEntry(activity, R.id.bind_button, false, MainMonsterMenuDialog.class);   // the leader adds no attack
        ScreenLayoutBinding header = activity.binding.header;
        // Before the change the light total is above 0 and valueText10 is 0.
        int light = number(header.valueText12);
        assertEquals(0, number(header.valueText10));
        assertTrue(light > 0);
        ElementSelectDialog dialog = menuEntry(activity, R.id.change_element, false, ElementSelectDialog.class);
        List items = ((ElementAdapter) dialog.getBinding().recyclerView.getAdapter()).getItems();
        items.add(1, items.remove(0));   // the leader's elements dragged onto the second slot
        // secondButton applies the reordered element list to the party.
        Taps.tap(dialog.getBinding().secondButton);
        idle();

        PartyMonster mob = activity.monsterPresenterList.get(1).getCurrent();
        // The second slot now holds fire as main and water as sub, and the light and valueText13
        // totals drop to 0.
        assertEquals(Element.火, mob.getElementMap(false, true).get(SlotType.main));
        assertEquals(Element.水, mob.getElementMap(false, true).get(SlotType.sub));
        assertTrue(number(header.valueText9) > light);   // fire and water now carry the second slot's attack
        assertTrue(number(header.valueText10) > 0);
        assertEquals(0, number(header.valueText12));
        assertEquals(0, number(header.valueText13));
    }
}
