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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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
import com.teltatec.damage2.ls.LSSubstituteAdapter;
import com.teltatec.damage2.ls.LSSubstituteDialogFragment;
import ui.element.ElementSelectDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The damage panel and drop pallet on the main screen, over the sample moblist.db. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp")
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
        Taps.tap(cell);
        DropDialogFragment dialog = shown(DropDialogFragment.class);
        RecyclerView list = dialog.getView().findViewById(R.id.recyclerView);
        List<String> offered = new ArrayList<>();
        TextView chosen = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView cellText = list.getChildAt(i).findViewById(R.id.textList);
            offered.add(cellText.getText().toString());
            if (cellText.getText().toString().equals(pick)) chosen = cellText;
        }
        if (chosen != null) Taps.tap(chosen);
        else dialog.dismiss();
        idle();
        return offered;
    }

    /** The last fragment of the type on the main screen, as the dialog just opened. */
    private <T extends Fragment> T shown(Class<T> type) {
        T found = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) found = type.cast(f);
        }
        return found;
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

    /** Opens a panel spinner and taps one row of its list dialog. */
    private void pickRow(DialogSpinner spinner, int row) {
        spinner.performClick();
        idle();
        RecyclerView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(row).performClick();
        idle();
    }

    private static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (!(view instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aDifficultyListsItsEnemiesADungeonWithoutEnemyAsksForOneAndTheFlagClears() {
        start();
        pickEnemy(2);
        // 超級 picked on the panel: its floors' enemies are listed, the dungeon stays.
        pickRow(panel.getDifficultSelectSpinner(), 1);
        assertEquals("超級", panel.getDifficultSelectSpinner().getText().toString());
        assertTrue(panel.getEnemySelectSpinner().getAdapter().getItemCount() > 0);
        assertEquals("紅蓮の火山", panel.getDungeonSelectButton().getText().toString());
        assertEquals("敵を選択", panel.getEnemySelectSpinner().getText().toString());
        // A dungeon returned without an enemy: 敵を選択, with its difficulties.
        pickEnemy(-1);
        assertEquals("敵を選択", panel.getEnemySelectSpinner().getText().toString());
        assertEquals(2, panel.getDifficultSelectSpinner().getAdapter().getItemCount());
        // The flag clears the dungeon, its difficulties and enemies.
        main.findViewById(R.id.flagButton).performClick();
        idle();
        assertEquals(main.getString(R.string.dungeonNotSelected), panel.getDungeonSelectButton().getText().toString());
        assertEquals(0, panel.getDifficultSelectSpinner().getAdapter().getItemCount());
        assertEquals(0, panel.getEnemySelectSpinner().getAdapter().getItemCount());
    }

    /** Taps a panel button, checks the first row of the choice dialog it opens and finishes. */
    private String chooseFirst(Button button) {
        button.performClick();
        idle();
        MultipleChoiceDialog dialog = shown(MultipleChoiceDialog.class);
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
        // 1001's attack 4095, halved by this difficulty's debuff (params 1:0.5), rounded up, times
        // its own leader skill (火属性の攻撃力が3倍).
        assertEquals(3 * 2048, main.ptState.calculateAttack(Collections.singletonList(Element.火)), 0);
        // 陽 on the panel's grid: 1001's 陽 kago multiplies its attack by the kago power, 5.
        RecyclerView grid = panel.getView().findViewById(R.id.selectGridView);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 200);
        grid.getChildAt(LodgingType.you.ordinal()).performClick();
        idle();
        assertEquals(3 * 10238, main.ptState.calculateAttack(Collections.singletonList(Element.火)), 0);
    }

    /** The 2F enemy (water: fire × 0.5) takes a hit less its defence 50, at least 1. */
    private static long onWater(double damage) {
        return Math.max(1L, CommonUtils.roundHalfUpLong(damage * 0.5) - 50);
    }

    @Test
    public void theDamageTakesTheLeaderSkillEnhancedAndMinusDropsAndTheEnemysDamageCut() {
        start();
        pickEnemy(1);
        // 1001's attack, halved by the difficulty's debuff, times its leader skill (fire × 3).
        double attack = main.ptState.calculateAttack(Collections.singletonList(Element.火));
        assertEquals(3 * 2048, attack, 0);
        DropPalletDropView fire = main.findView(PalletElement.fire);
        tapDrop(fire.drop1, "3");
        assertEquals(onWater(attack), damage());
        // Three enhanced drops in the group: × (1 + 0.06 × 3).
        tapDrop(fire.kyoka1, "3");
        assertEquals(onWater(attack * 1.18), damage());
        // A second group holding a minus drop deals 50%.
        tapDrop(fire.drop2, "3");
        tapDrop(fire.minus2, "1");
        long hit = onWater(attack * 1.18 + attack * 0.5);
        assertEquals(hit, damage());
        // The enemy's own 受けるダメージを50%減少 halves what is left.
        chooseFirst(panel.getEnemySkillButton());
        assertEquals(CommonUtils.roundHalfUpLong(hit * 0.5), damage());
    }

    @Test
    public void theEnemysComboDownLowersTheComboCountAndTheDamage() {
        start();
        // 1002 leads (4コンボ以上で攻撃力が4倍); four groups of water make four combos.
        ListReturns.pick(controller, 0, "1002");
        pickEnemy(2);
        DropPalletDropView water = main.findView(PalletElement.water);
        for (DropSpinner cell : new DropSpinner[]{water.drop1, water.drop2, water.drop3, water.drop4}) {
            tapDrop(cell, "3");
        }
        assertEquals(4, main.getLevel());
        long fourCombos = damage();
        // The boss's timeline holds 1F's combo down: the damage is worked out again with three,
        // below the leader skill's four combos.
        chooseFirst(panel.getEnemySkillEffectOnPtButton());
        assertEquals(3, main.getLevel());
        assertTrue(damage() < fourCombos);
    }

    @Test
    public void theEnemyEditTakesHpOffAndASupportSkillBreaksTheGuard() throws InterruptedException {
        start();
        // The support skills come from the skill data, which the list loads; 1001 is placed again.
        loadSkillData("1001");
        ListReturns.pick(controller, 0, "1001");
        pickEnemy(2);
        // 敵HP調整: the boss's HP set to 10% of its 15,000,000.
        Button edit = panel.getView().findViewById(R.id.enemyEditButton);
        assertEquals("敵HP調整", edit.getText().toString());
        Taps.tap(edit);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), android.widget.EditText.class).setText("10");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(NumberFormat.getInstance().format(1_500_000L), panel.getNowHpText().getText().toString());
        // 補助スキル選択: 1001's guard break (50%) halves the boss's defence 300.
        assertEquals("補助スキル選択", chooseFirst(panel.getEffectOnEnemySkillButton()));
        assertEquals("150", panel.getGuardText().getText().toString());
    }

    /** The list, opened from a slot, loads the skill data; waits until the monster's skill is read. */
    private void loadSkillData(String no) throws InterruptedException {
        main.openCharList(1);
        Robolectric.buildActivity(ListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        for (int i = 0; i < 1000 && SkillManager.INSTANCE.getSkillInfo(no) == null; i++) {
            idle();
            Thread.sleep(10);
        }
    }

    /** The panel's element button opens ElementSelectDialog; a colour and OK change the enemy. */
    private void choose(Element element) {
        Taps.tap(panel.getView().findViewById(R.id.hpResetButton));
        ElementSelectDialog dialog = null;
        for (Fragment f : panel.getChildFragmentManager().getFragments()) {
            if (f instanceof ElementSelectDialog) dialog = (ElementSelectDialog) f;
        }
        // The dialog shows the enemy's picture, by its number.
        android.widget.ImageView picture = dialog.getView().findViewById(R.id.imageOne);
        for (int i = 0; i < 100 && picture.getDrawable() == null; i++) {
            idle();
        }
        assertTrue(picture.getDrawable() != null);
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
        loadSkillData("1004");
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
        // The button bar below the pallet is reached by scrolling.
        Taps.reach(find(main.binding.header.frameContainer10, Button.class));
    }

    /** LS効果ON/OFF, then the L switch of one leader-skill effect and 決定. */
    private void switchLeaderEffect(String title) {
        Taps.tap(main.binding.header.actionButton2);
        LSSubstituteDialogFragment dialog = shown(LSSubstituteDialogFragment.class);
        for (int i = 0; i < dialog.list.getChildCount(); i++) {
            LSSubstituteAdapter.LSSubstituteAdapterHolder row = (LSSubstituteAdapter.LSSubstituteAdapterHolder)
                    dialog.list.getChildViewHolder(dialog.list.getChildAt(i));
            if (row.titleLabel.getText().toString().equals(title)) Taps.tap(row.lsOnOffButton);
        }
        Taps.tap(dialog.finishButton);
        idle();
    }

    @Test
    public void aLeaderSkillEffectSwitchedOnCountsInTheDamageUntilSwitchedOff() {
        start();
        pickEnemy(1);
        tapDrop(main.findView(PalletElement.fire).drop1, "3");
        assertEquals(onWater(3 * 2048), damage());
        // 1001's 敵撃破後 (attack × 2) is off until switched on.
        switchLeaderEffect("敵撃破後");
        assertEquals(onWater(2 * 3 * 2048), damage());
        switchLeaderEffect("敵撃破後");
        assertEquals(onWater(3 * 2048), damage());
    }
}
