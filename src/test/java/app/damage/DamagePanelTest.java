package app.damage;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.board.DropDialogFragment;
import app.common.CommonUtils;
import app.common.Element;
import app.evolution.repo.SkillManager;
import com.teltatec.damage2.DungeonSelectActivity;
import com.teltatec.damage2.ListActivity;
import com.teltatec.damage2.ListReturns;
import com.teltatec.damage2.MainActivity;
import com.teltatec.damage2.R;
import com.teltatec.damage2.Taps;
import com.teltatec.damage2.drop.DropSpinner;
import com.teltatec.damage2.enemy.PtSkillSelectAdapter;
import com.teltatec.damage2.fragment.dialog_spinner.DialogSpinner;
import com.teltatec.damage2.fragment.multiple_choice_dialog.MultipleChoiceDialog;
import com.teltatec.damage2.fragment.drop_pallet.DropPalletDropView;
import com.teltatec.damage2.fragment.drop_pallet.DropPalletFragment;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;
import ui.element.ElementSelectDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M3: the damage panel and drop pallet on the main screen, over the sample moblist.db. */
@RunWith(RobolectricTestRunner.class)
public class DamagePanelTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private DamageCalcFragment panel;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen with 1001 (fire) in the leader slot, as the character list returns it. */
    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ListReturns.pick(controller, 0, "1001");
        main = controller.get();
        panel = (DamageCalcFragment) main.getSupportFragmentManager().findFragmentById(main.binding.header.frameContainer7.getId());
    }

    /** The dungeon button opens dungeon select; its result picks 紅蓮の火山 上級 and an enemy. */
    private void pickEnemy(int enemy) {
        panel.getDungeonSelectButton().performClick();
        idle();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(DungeonSelectActivity.class.getName(), request.getComponent().getClassName());
        Intent result = new Intent();
        result.putExtra("com.appmaker.pdc.dungeonselectActivity", 1L);
        result.putExtra("com.appmaker.pdc.result_detaildifposition", 0);
        result.putExtra("com.appmaker.pdc.result_detailenemyposition", enemy);
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result);
        idle();
    }

    /** Taps a pallet cell and returns the counts its dialog offers; picks one of them if given. */
    private List<String> tapDrop(DropSpinner cell, String pick) {
        cell.performClick();
        idle();
        DropDialogFragment dialog = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DropDialogFragment) dialog = (DropDialogFragment) f;
        }
        RecyclerView list = dialog.getView().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        List<String> offered = new ArrayList<>();
        TextView chosen = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView cellText = list.getChildAt(i).findViewById(R.id.textList);
            offered.add(cellText.getText().toString());
            if (cellText.getText().toString().equals(pick)) chosen = cellText;
        }
        if (chosen != null) chosen.performClick();
        else dialog.dismiss();
        idle();
        return offered;
    }

    private long damage() {
        return Long.parseLong(main.binding.header.valueText15.getText().toString());
    }

    @Test
    public void theTimelineListsLastingSkillsOfEarlierFloors() {
        start();
        // 1F has nothing before it.
        pickEnemy(0);
        assertFalse(panel.getEnemySkillEffectOnPtButton().isEnabled());
        // The boss floor comes after 1F, whose enemy has a lasting skill (combo down).
        pickEnemy(2);
        assertTrue(panel.getEnemySkillEffectOnPtButton().isEnabled());
        assertEquals("敵の継続スキル選択", panel.getEnemySkillEffectOnPtButton().getText().toString());
    }

    /** Taps a panel button, checks the first row of the choice dialog it opens and finishes. */
    private String chooseFirst(Button button) {
        button.performClick();
        idle();
        MultipleChoiceDialog dialog = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MultipleChoiceDialog) dialog = (MultipleChoiceDialog) f;
        }
        RecyclerView list = dialog.getList();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        String title = dialog.getTitleText().getText().toString();
        list.getChildAt(0).performClick();
        dialog.getDialog().findViewById(R.id.finishButton).performClick();
        idle();
        return title;
    }

    @Test
    public void aLastingSkillChosenOnTheTimelineIsInForce() {
        start();
        // The boss floor's timeline holds 1F's combo down.
        pickEnemy(2);
        assertEquals("敵の継続スキル選択", chooseFirst(panel.getEnemySkillEffectOnPtButton()));
        assertEquals("1コンボ減少 継続中", panel.getEnemySkillEffectOnPtButton().getText().toString());
        assertEquals(1, main.enemyPresenter.getComboCount());
    }

    @Test
    public void anEnemySkillChosenShowsOnThePanel() {
        start();
        // The 2F enemy's own skills: damage reduction and damage absorption.
        pickEnemy(1);
        assertEquals("敵スキル選択", chooseFirst(panel.getEnemySkillButton()));
        assertEquals("受けるダメージを50%減少", panel.getEnemySkillButton().getText().toString());
    }

    @Test
    public void dropsElementGuardAndAttackGiveTheDamageByTheRule() {
        start();
        pickEnemy(2);   // 闇の悪魔: dark, defence 300, HP 15,000,000
        long guard = Long.parseLong(panel.getGuardText().getText().toString());
        assertEquals(300L, guard);

        tapDrop(main.findView(PalletElement.fire).drop1, "4");
        // One group of 4 fire drops: attack × 1.25, neutral against dark, less the guard.
        double attack = main.ptState.calculateAttack(Collections.singletonList(Element.火));
        assertTrue(attack > 0);
        assertEquals(CommonUtils.roundHalfUpLong(attack * 1.25) - guard, damage());

        // The element dialog turns the enemy to wood (weak to fire: × 2), then to water (× 0.5).
        choose(Element.木);
        assertEquals(CommonUtils.roundHalfUpLong(attack * 1.25 * 2) - guard, damage());
        choose(Element.水);
        assertEquals(CommonUtils.roundHalfUpLong(attack * 1.25 * 0.5) - guard, damage());
        // The boss's own skill raises its defence by 200: the guard shown and taken off grows.
        assertEquals("敵スキル選択", chooseFirst(panel.getEnemySkillButton()));
        assertEquals(CommonUtils.roundHalfUpLong(attack * 1.25 * 0.5) - 500, damage());
        assertEquals("500", panel.getGuardText().getText().toString());

        // The panel shows the HP left after the damage; each attack takes it off the enemy.
        long hit = damage();
        NumberFormat format = NumberFormat.getInstance();
        assertEquals(format.format(15_000_000L - hit), panel.getNowHpText().getText().toString());
        panel.getAttackButton().performClick();
        idle();
        assertEquals(format.format(15_000_000L - 2 * hit), panel.getNowHpText().getText().toString());
    }

    @Test
    public void aRecreatedMainScreenKeepsTheEnemyAndItsChosenSkill() {
        start();
        pickEnemy(2);
        chooseFirst(panel.getEnemySkillButton());
        String skill = panel.getEnemySkillButton().getText().toString();
        controller.recreate();
        main = controller.get();
        panel = (DamageCalcFragment) main.getSupportFragmentManager().findFragmentById(main.binding.header.frameContainer7.getId());
        idle();
        // The boss and its chosen defence-up come back.
        assertEquals("闇の悪魔", main.enemyPresenter.getEnemy().getName());
        assertEquals(skill, panel.getEnemySkillButton().getText().toString());
        assertEquals("500", panel.getGuardText().getText().toString());
    }

    @Test
    public void theLodgingGridAppliesTheKagoOfTheLeader() {
        start();
        pickEnemy(2);
        // 1001's attack 4095, halved by this difficulty's debuff (params 1:0.5), rounded up.
        assertEquals(2048, main.ptState.calculateAttack(Collections.singletonList(Element.火)), 0);
        // 陽 on the panel's grid: 1001's 陽 kago multiplies its attack by the kago power, 5.
        RecyclerView grid = panel.getView().findViewById(R.id.selectGridView);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 200);
        grid.getChildAt(LodgingType.you.ordinal()).performClick();
        idle();
        assertEquals(10238, main.ptState.calculateAttack(Collections.singletonList(Element.火)), 0);
    }

    /** The panel's element button opens ElementSelectDialog; a colour and OK change the enemy. */
    private void choose(Element element) {
        Taps.tap(panel.getView().findViewById(R.id.hpResetButton));
        ElementSelectDialog dialog = null;
        for (Fragment f : panel.getChildFragmentManager().getFragments()) {
            if (f instanceof ElementSelectDialog) dialog = (ElementSelectDialog) f;
        }
        // The code gives a selectable element's button its element's look.
        Button button = dialog.getElementButtons()[element.getValue() - 1];
        assertEquals(ContextCompat.getDrawable(main, element.getMarkerRes()).getConstantState(), button.getBackground().getConstantState());
        Taps.tap(button);
        Taps.tap(dialog.getView().findViewById(R.id.positiveButton));
    }

    @Test
    public void thePartySkillSpinnerListsTheSkillsThePartyHolds() throws InterruptedException {
        start();
        DialogSpinner spinner = panel.getPtSkillSelectSpinner();
        // 1001's skill grants no awakening: only the placeholder (none).
        assertEquals(1, spinner.getAdapter().getItemCount());
        // The list, opened from a slot, loads the skill data.
        main.openCharList(1);
        Robolectric.buildActivity(ListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        for (int i = 0; i < 1000 && SkillManager.INSTANCE.getSkillInfo("1004") == null; i++) {
            idle();
            Thread.sleep(10);
        }
        // 1004 as 1001's assist (not +297): its skill grants combo up, a party skill.
        ListReturns.assist(main, 0, "1004");
        PtSkillSelectAdapter skills = (PtSkillSelectAdapter) spinner.getAdapter();
        assertEquals(2, skills.getItemCount());
        assertTrue(skills.getItemText(skills.getItems().get(1)).startsWith("「コンボ強化」を付与"));
        // The spinner's pick is the party's skill; a new pick for the slot (no assist) drops it.
        spinner.setPosition(1);
        assertEquals(skills.getItems().get(1), main.ptState.getSelectedSkill());
        ListReturns.pick(controller, 0, "1002");
        assertEquals(1, skills.getItemCount());
        assertEquals(null, main.ptState.getSelectedSkill());
    }

    @Test
    public void dropCountsPastTheBoardAreRefused() {
        start();
        DropPalletFragment pallet = (DropPalletFragment) main.getSupportFragmentManager()
                .findFragmentById(main.binding.header.frameContainer8.getId());
        pallet.restModeSelector.check(R.id.const_rest);
        idle();

        // The 6×5 board has 30 cells: the dialog offers no group larger.
        List<String> offered = tapDrop(main.findView(PalletElement.fire).drop1, "30");
        assertEquals("30", offered.get(offered.size() - 1));
        assertFalse(offered.contains("31"));
        assertEquals("30", main.findView(PalletElement.fire).drop1.getText().toString());
        // A second full board of water leaves no rest, never less than none.
        tapDrop(main.findView(PalletElement.water).drop1, "30");
        assertEquals("0", pallet.restSpinner.getText().toString());
    }
}
