package com.teltatec.damage2;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.common.Element;
import app.evolution.repo.SkillManager;
import app.puzzle.JewelMode;
import app.puzzle.Target;
import app.skill2.SkillEffect;
import app.skill3.SkillItem;
import app.selrelor.DamageCalculator.TargetStatus;
import com.teltatec.damage2.monster.edit_assist_param.EditAssistParamDialog;
import presenter.MonsterPresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The party model (PartyMonster, SolvavikCountCache, PartyPresenter) over the sample rows of
 * moblist.sql, each monster picked from the list as MainActivity takes it: level at the table's
 * maximum, +99 on each stat. Expected numbers are worked out by hand from the rows and the rules:
 * stat = curve value + awakenings (HP +3000, attack +1000) + plus (x10, x5, x3).
 */
@RunWith(RobolectricTestRunner.class)
public class PartyModelTest {

    private static MainActivity pick(ActivityController<MainActivity> main, int slot, String no, int limitSolvavik) {
        main.newIntent(new Intent().putExtra("com.sampledev.paddamagecalc.charSelectList.selectedNo", no)
                .putExtra("com.teltatec.damage2.LISTBACK_MOBCLICK", slot)
                .putExtra("com.teltatec.damage2.limitSolvavikValue", limitSolvavik));
        shadowOf(Looper.getMainLooper()).idle();
        return main.get();
    }

    private static PartyMonster mob(MainActivity main, int slot) {
        return main.monsterPresenterList.get(slot).getCurrent();
    }

    private static int stat(MainActivity main, int slot, TargetStatus status) {
        return main.monsterPresenterList.get(slot).getCurrent().getStatusValue(status, main.getSelrelorState());
    }

    @Test
    public void aSixMonsterPartyGivesTheStatsTotalsAndAwakeningCountsOfItsRows() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        String[] nos = {"1002", "1001", "1003", "1004", "1005", "1006"};
        MainActivity main = null;
        for (int i = 0; i < nos.length; i++) main = pick(controller, i, nos[i], 0);

        // HP: 1002 3300+3000 HP up, 1001 4200, 1003 5100+3000, 1004 3900+3000, 1005 900 (its max
        // level is 50), 1006 5800+3000; each +990 from +99.
        int[] hp = {7290, 5190, 9090, 7890, 1890, 9790};
        // Attack: 1001 2600+1000, 1003 3000+1000, 1006 3600+2×1000, the rest plain; each +495.
        int[] attack = {2195, 4095, 4495, 1995, 995, 6095};
        // Cure: no cure-up awakening (id 3) in the rows; each +297.
        int[] cure = {817, 607, 547, 397, 697, 597};
        for (int i = 0; i < 6; i++) {
            assertEquals(nos[i], hp[i], stat(main, i, TargetStatus.hp));
            assertEquals(nos[i], attack[i], stat(main, i, TargetStatus.attack));
            assertEquals(nos[i], cure[i], stat(main, i, TargetStatus.cure));
        }
        // Two team-HP awakenings (1003, 1006): every HP x (1 + 2 x 0.05), rounded per monster.
        long total = 0;
        for (int h : hp) total += Math.round(h * 1.1f);
        assertEquals(total, main.ptState.getTotalHp());
        assertEquals("3662", main.binding.header.valueText2.getText().toString());
        // Fire: 1001's main, 1006's sub at 1/3 and 1003's third element at 1/20, each rounded up.
        assertEquals(4095 + 2032 + 225, main.ptState.countAttack(Collections.singletonList(Element.火), true, false));
        // Skill boosts: 1001 has two, 1002, 1003, 1004 and 1006 one each; HP up: four monsters.
        assertEquals(6, main.ptState.getSolvavikCount(SolvavikInfo.スキブ, null));
        assertEquals(4, main.ptState.getSolvavikCount(SolvavikInfo.HP強化, null));
    }

    @Test
    public void levelCurveLimitBreakLimitAwakeningAndAwakeningCutOff() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        pick(controller, 0, "1001", 31);
        MainActivity main = pick(controller, 1, "1003", 0);
        MonsterPresenter presenter = main.monsterPresenterList.get(0);
        PartyMonster mob = presenter.getCurrent();

        // 1001's HP grows from 1200 to 4200 by ((lv - 1) / 98)^2: level 50 gives 1200 + 3000/4.
        presenter.setPage(50);
        assertEquals(1950 + 990, stat(main, 0, TargetStatus.hp));
        assertEquals(0, mob.getEffectValue(SolvavikInfo.ドラゴンキラー, true, false));
        // Past 99 it grows linearly (grow2hp 1) towards 4200 x 1.1, and level 110 gives the row's 4500;
        // the limit awakening picked from the list (dragon killer) counts once above 99.
        presenter.setPage(105);
        assertEquals(4429 + 990, stat(main, 0, TargetStatus.hp));
        presenter.setPage(110);
        assertEquals(4500 + 990, stat(main, 0, TargetStatus.hp));
        assertEquals(1, mob.getEffectValue(SolvavikInfo.ドラゴンキラー, true, false));
        presenter.setPage(99);
        assertEquals(4200 + 990, stat(main, 0, TargetStatus.hp));
        assertEquals(0, mob.getEffectValue(SolvavikInfo.ドラゴンキラー, true, false));
        // 1003 at 120 takes its row's level-120 stats.
        main.monsterPresenterList.get(1).setPage(120);
        assertEquals(5600 + 3000 + 990, stat(main, 1, TargetStatus.hp));
        assertEquals(3400 + 1000 + 495, stat(main, 1, TargetStatus.attack));

        // The awakening edit counts slots 1 to 3 only (attack up, finger, one skill boost), once.
        presenter.showTurn(3, null, null, null);
        assertEquals(1, mob.getEffectValue(SolvavikInfo.スキブ, true, false));
        assertEquals(1, mob.getEffectValue(SolvavikInfo.攻撃強化, true, false));
        assertEquals(0, mob.getEffectValue(SolvavikInfo.火列, true, false));
        assertEquals(2, main.ptState.getSolvavikCount(SolvavikInfo.スキブ, null));
        presenter.showTurn(0, null, null, null);
        assertEquals(2600 + 495, stat(main, 0, TargetStatus.attack));
    }

    @Test
    public void aPartysMonstersCarryTheSkillEntriesOfTheirOwnAndTheirAssistsSkillRows() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Waits.until(() -> SkillManager.INSTANCE.getLoaderIfReady() != null);
        String[] nos = {"1001", "1005", "1002", "1003", "1004", "1006"};
        MainActivity main = null;
        for (int i = 0; i < nos.length; i++) main = pick(controller, i, nos[i], 0);
        ListReturns.assist(main, 0, "1004");
        ListReturns.assist(main, 2, "1005");
        ListReturns.assist(main, 5, "1004");

        // 1004's skill 4 grants combo up (skill_o solvavik 43): a party skill of the monster it assists, tagged
        // with that monster's slot (leader L, friend F); 1004 itself in slot 5 gives none.
        SkillItem leader = (SkillItem) mob(main, 0).getKindList().get(0);
        assertEquals("「コンボ強化」を付与。\n(L:紅蓮の竜騎士のアシスト)", leader.getLabel());
        assertEquals(Collections.singletonList(SolvavikInfo.コンボ強化), leader.getSkills());
        SkillItem friend = (SkillItem) mob(main, 5).getKindList().get(0);
        assertEquals("(F:光輝の機械神・覚醒のアシスト)", friend.getNameText());
        assertNull(mob(main, 4).getKindList());
        // The party's skill list: the placeholder (none), then the two.
        assertEquals(Arrays.asList(leader, friend), main.ptState.slots().subList(1, 3));

        // 1005's skill 5, an individual enhance (normal, attack x2 on the leader): 1005's own in slot 2, and
        // 1002's in slot 3 from its assist; the party's list holds both, the second as the assist's.
        SkillEffect own = (SkillEffect) mob(main, 1).getSkillEffects().get(0);
        assertEquals(JewelMode.normal, own.getType());
        assertEquals(Collections.singletonList(Target.leader), own.getPositions());
        assertEquals(2.0, own.getAttackPower(), 0);
        assertEquals(1, mob(main, 2).getSkillEffects().size());
        List<String> texts = new ArrayList<>();
        for (SkillEffect e : main.ptState.getIndividualEnhanceSkills()) texts.add(e.getDescription());
        assertEquals(Arrays.asList("リーダー 2.0倍\n(A2:森の小精霊)", "リーダー 2.0倍\n(A3:蒼海の魔導師のアシスト)"), texts);
        // 1001's drop conversion and 1003's cure skill are no party entries.
        assertNull(mob(main, 0).getSkillEffects());
        assertNull(mob(main, 3).getKindList());
    }

    @Test
    public void theLeadersAndTheFriendsLeaderSkillsMultiplyTheTotalHp() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // 1001 leads alone: 火属性のHPが1.5倍 on its 5190.
        MainActivity main = pick(controller, 0, "1001", 0);
        assertEquals("7785", main.binding.header.valueText1.getText().toString());
        // 1001 as the friend too: each takes both 1.5s, 5190 x 2.25 rounded.
        pick(controller, 5, "1001", 0);
        assertEquals(String.valueOf(2 * 11678), main.binding.header.valueText1.getText().toString());
    }

    @Test
    public void aSameElementAssistsBonusFollowsItsLevel() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = pick(controller, 0, "1003", 0);
        // 1006 (light, as 1003) at Lv 99 without plus: 10% of its HP 5800, 5% of attack 3600, 15% of cure 300.
        ListReturns.assist(main, 0, "1006");
        assertEquals(9090 + 580, stat(main, 0, TargetStatus.hp));
        assertEquals(4495 + 180, stat(main, 0, TargetStatus.attack));
        assertEquals(547 + 45, stat(main, 0, TargetStatus.cure));
        // Lv 1 set in the assist's menu: its level-1 stats 1700 / 1100 / 250.
        EditAssistParamDialog dialog = PartyDialogsTest.menuEntry(main, R.id.change_assist_status_button, false,
                EditAssistParamDialog.class);
        dialog.getLvEditText().setText("1");
        PartyDialogsTest.tap(dialog, R.id.positiveButton);
        assertEquals(9090 + 170, stat(main, 0, TargetStatus.hp));
        assertEquals(4495 + 55, stat(main, 0, TargetStatus.attack));
        assertEquals(547 + 38, stat(main, 0, TargetStatus.cure));
    }

    @Test
    public void anEquipmentAssistAddsItsOwnAwakeningsToTheMonster() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = pick(controller, 0, "1001", 0);
        // Here 1005 is an equipment: the equipment awakening (49) and HP up (1) as its awakenings,
        // besides its type 回復. The shared master data gets its own row back afterwards.
        SQLiteDatabase db = MobDatabaseHelper.getInstance(main).getReadableDatabase();
        String awakenings = "UPDATE monsterlist SET solvavik1 = ?, solvavik2 = ? WHERE No = ?";
        db.execSQL(awakenings, new Object[]{49, 1, "1005"});
        try {
            ListReturns.assist(main, 0, "1005");
            // 1001 (HP 5190 with +99) has no HP up of its own; the equipment's gives +3000.
            assertEquals(1, main.ptState.getSolvavikCount(SolvavikInfo.HP強化, null));
            assertEquals(5190 + 3000, stat(main, 0, TargetStatus.hp));
        } finally {
            db.execSQL(awakenings, new Object[]{9, 0, "1005"});
        }
    }
}
