package com.teltatec.damage2;

import org.robolectric.annotation.Config;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.battle.telvedex.EnemyCellViewHolder;
import app.battle.telvedex.TrickData;
import app.common.Element;
import app.common.ExtensionsKt;
import app.common.GameSettings;
import app.evolution.repo.SkillManager;
import com.teltatec.damage2.fragment.multiple_choice_dialog.MultipleChoiceDialog;
import telvedex.dialog.MultipleTelvedexDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reduction screen opened from the main screen as a new user would: a leader picked from
 * the list, a dungeon picked, then the telvedex button's screen started with the extras
 * MainActivity sends.
 */
@RunWith(RobolectricTestRunner.class)
public class TelvedexActivityTest {

    @Test
    public void listsReducedDamageAndAGuardCountCutsFireTricksByOnePercentEach() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The character list returns monster 1001 for the leader slot.
        main.newIntent(new Intent(main.get(), MainActivity.class)
                .putExtra("com.sampledev.paddamagecalc.charSelectList.selectedNo", "1001")
                .putExtra("com.teltatec.damage2.LISTBACK_MOBCLICK", 0));
        // The dungeon screen returns 紅蓮の火山, first difficulty (上級, reduction check on).
        main.get().openDungeonSelect();
        ShadowActivity shadowMain = shadowOf(main.get());
        ShadowActivity.IntentForResult dungeon = shadowMain.getNextStartedActivityForResult();
        shadowMain.receiveResult(dungeon.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.appmaker.pdc.dungeonselectActivity", 1L));
        shadowOf(Looper.getMainLooper()).idle();

        Taps.tap(main.get().findViewById(R.id.telvedexCheckButton));
        Intent sent = shadowMain.getNextStartedActivity();
        assertEquals(TelvedexActivity.class.getName(), sent.getComponent().getClassName());
        TelvedexActivity telvedex = Robolectric.buildActivity(TelvedexActivity.class, sent).setup().get();

        List<TrickData> fire = tricks(telvedex, Element.火);
        assertFalse(fire.isEmpty());
        TrickData trick = fire.get(0);
        assertTrue(trick.isUsed());
        // No guard yet and no rate: the listed damage is the trick's own damage.
        assertEquals((long) (trick.getDamage1() + trick.getDamage2()), trick.getLimit());
        assertTrue(shows(telvedex.getBinding().appBar.itemList, ExtensionsKt.formatLongWithLocale(trick.getLimit())));

        // Two fire guards take 1% each (senzaiTelvedexPower) off every hit, rounded per hit.
        telvedex.getFireEdit().setText("2");
        fire = tricks(telvedex, Element.火);
        trick = fire.get(0);
        long expected = (long) (Math.round(trick.getDamage1() * 98 / 100 * 1e6) / 1e6
                + Math.round(trick.getDamage2() * 98 / 100 * 1e6) / 1e6);
        assertEquals(expected, trick.getLimit());
        assertTrue(trick.getLimit() < (long) (trick.getDamage1() + trick.getDamage2()));
        assertTrue(shows(telvedex.getBinding().appBar.itemList, ExtensionsKt.formatLongWithLocale(trick.getLimit())));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theLRateTheLevelAndTheSlotCapFollowTheRules() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // 1004 leads: a 50% cross guard (the L rate) and one broken-parts awakening.
        main.newIntent(new Intent(main.get(), MainActivity.class)
                .putExtra("com.sampledev.paddamagecalc.charSelectList.selectedNo", "1004")
                .putExtra("com.teltatec.damage2.LISTBACK_MOBCLICK", 0));
        // 紅蓮の火山, second difficulty (超級): at most 3 parts can be broken.
        main.get().openDungeonSelect();
        ShadowActivity shadowMain = shadowOf(main.get());
        shadowMain.receiveResult(shadowMain.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("com.appmaker.pdc.dungeonselectActivity", 1L)
                        .putExtra("com.appmaker.pdc.result_detaildifposition", 1));
        shadowOf(Looper.getMainLooper()).idle();
        Taps.tap(main.get().findViewById(R.id.telvedexCheckButton));
        TelvedexActivity telvedex = Robolectric.buildActivity(TelvedexActivity.class, shadowMain.getNextStartedActivity()).setup().get();
        assertTrue(telvedex.findViewById(R.id.adContainer).getHeight() > 0);

        // The L button applies the leader's cut to every hit: x0.5, rounded per hit.
        Taps.tap(telvedex.findViewById(R.id.telvedex_L));
        TrickData trick = tricks(telvedex, null).get(0);
        assertEquals((long) (Math.round(trick.getDamage1() * 0.5 * 1e6) / 1e6 + Math.round(trick.getDamage2() * 0.5 * 1e6) / 1e6),
                trick.getLimit());

        // The level is the broken-parts count: each part multiplies the HP the damage is checked
        // against by 1.2 per broken-parts awakening (rounded once, from the unrounded HP).
        long hp0 = Long.parseLong(telvedex.getBinding().appBar.totalhp.getText().toString().replace(",", ""));
        telvedex.getBinding().appBar.valueSpinner.setValue("2");
        telvedex.onSpinnerBound(telvedex.getBinding().appBar.valueSpinner);
        assertEquals(hp0 * 1.2 * 1.2, Long.parseLong(telvedex.getBinding().appBar.totalhp.getText().toString().replace(",", "")), 1.0);

        // One monster gives 6 guard slots: 9 plain guards are cut to 6, and with 2 plain guards
        // 3 plus guards (2 slots each) are cut to 2.
        Taps.reach(telvedex.getFireEdit());
        telvedex.getFireEdit().setText("9");
        assertEquals("6", telvedex.getFireEdit().getText().toString());
        telvedex.getFireEdit().setText("2");
        telvedex.getFirePlusEdit().setText("3");
        assertEquals("2", telvedex.getFirePlusEdit().getText().toString());
    }

    @Test
    public void theSkillsAndTheMultipleCutOpenOnTheSampleRows() throws InterruptedException {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The party's skills come from the skill data, which the list loads.
        main.get().openCharList(1);
        Robolectric.buildActivity(ListActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        Waits.until(() -> SkillManager.INSTANCE.getSkillInfo("1001") != null);
        // 1002 leads (a multiple cut: HP50%以上 25%, 4コンボ以上 40%); 1001's skill cuts the damage by 35%.
        ListReturns.pick(main, 0, "1002");
        ListReturns.pick(main, 1, "1001");
        TelvedexActivity telvedex = openTelvedex(main);
        TrickData trick = tricks(telvedex, null).get(0);
        long full = trick.getLimit();

        // スキル選択 lists the party's two skills; the damage cut takes 35% off every hit.
        telvedex.getBinding().appBar.skillSelectButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MultipleChoiceDialog skills = (MultipleChoiceDialog) telvedex.getSupportFragmentManager().getFragments().get(
                telvedex.getSupportFragmentManager().getFragments().size() - 1);
        assertEquals("スキル選択", skills.getTitleText().getText().toString());
        RecyclerView rows = skills.getList();
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(0).performClick();
        skills.getDialog().findViewById(R.id.finishButton).performClick();
        trick = tricks(telvedex, null).get(0);
        assertEquals((long) (Math.round(trick.getDamage1() * 0.65 * 1e6) / 1e6 + Math.round(trick.getDamage2() * 0.65 * 1e6) / 1e6),
                trick.getLimit());
        assertTrue(trick.getLimit() < full);

        // The L button opens the multiple cut; its first row (25%) on and closed cuts every hit again.
        long cut = trick.getLimit();
        telvedex.findViewById(R.id.telvedex_L).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MultipleTelvedexDialogFragment multiple = null;
        for (Object f : telvedex.getSupportFragmentManager().getFragments()) {
            if (f instanceof MultipleTelvedexDialogFragment) multiple = (MultipleTelvedexDialogFragment) f;
        }
        android.widget.ListView list = multiple.getDialog().findViewById(R.id.listView_rateRecordable);
        assertEquals(2, list.getAdapter().getCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(R.id.onOffButton_toggle).performClick();
        multiple.getDialog().findViewById(R.id.button_close).performClick();
        assertTrue(tricks(telvedex, null).get(0).getLimit() < cut);
    }

    @Test
    public void theAwakeningOptionTurnsOnAndOffAgain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TelvedexActivity telvedex = openTelvedex(main);
        // 覚醒無効 switched on leaves the awakenings out; switched off again, they count again.
        for (boolean on : new boolean[]{true, false}) {
            Taps.tap(telvedex.getBinding().appBar.optionButton);
            shadowOf(Looper.getMainLooper()).idle();
            List<Fragment> shown = telvedex.getSupportFragmentManager().getFragments();
            DialogFragment options = (DialogFragment) shown.get(shown.size() - 1);
            View row = row(options.getDialog().getWindow().getDecorView(), "覚醒無効");
            // A radio button has no click listener of its own: its group hears the check.
            View choice = row.findViewById(on ? R.id.first_choice : R.id.second_choice);
            Taps.reach(choice);
            choice.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(!on, GameSettings.flag97);
            options.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** 紅蓮の火山's first difficulty picked on the damage panel, then the telvedex button's screen started with the extras MainActivity sends. */
    private static TelvedexActivity openTelvedex(ActivityController<MainActivity> main) {
        main.get().openDungeonSelect();
        ShadowActivity shadowMain = shadowOf(main.get());
        shadowMain.receiveResult(shadowMain.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("com.appmaker.pdc.dungeonselectActivity", 1L));
        shadowOf(Looper.getMainLooper()).idle();
        Taps.tap(main.get().findViewById(R.id.telvedexCheckButton));
        return Robolectric.buildActivity(TelvedexActivity.class, shadowMain.getNextStartedActivity()).setup().get();
    }

    /** The list row that shows the text. */
    private static View row(View view, String text) {
        if (view.getParent() instanceof RecyclerView && shows(view, text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lays the enemy list out again and collects the tricks of one element (null: all) of the enemies it shows. */
    private static List<TrickData> tricks(TelvedexActivity telvedex, Element element) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = telvedex.getBinding().appBar.itemList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<TrickData> tricks = new ArrayList<>();
        assertTrue(list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            EnemyCellViewHolder cell = (EnemyCellViewHolder) list.getChildViewHolder(list.getChildAt(i));
            assertNotNull(cell.getEnemyData());
            for (Object item : cell.getEnemyData().getTrickList()) {
                if (element == null || ((TrickData) item).getElement() == element) {
                    tricks.add((TrickData) item);
                }
            }
        }
        return tricks;
    }
}
