package com.teltatec.damage2;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dungeon list and a dungeon's difficulties and enemies, opened from the damage panel. */
@RunWith(RobolectricTestRunner.class)
public class DungeonSelectTest {

    private MainActivity main;
    private Intent request;

    /** The texts of each row the list shows, one line a row. */
    private static String rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) out.append(texts(list.getChildAt(i))).append('\n');
        return out.toString();
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** The damage panel's dungeon button, as a user taps it. */
    private DungeonSelectActivity openSelect() {
        if (main == null) main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The floor picker shows only inside its layout, which stays hidden until a dungeon counts floors.
        assertFalse(main.findViewById(R.id.floorSelectSpinner).isShown());
        Taps.tap(main.findViewById(R.id.dungeonSelectButton));
        request = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(DungeonSelectActivity.class, request).setup().get();
    }

    @Test
    public void theTypeRadioAndTheSearchNarrowTheListAndKeepHoldsThem() {
        DungeonSelectActivity select = openSelect();
        RecyclerView list = select.findViewById(R.id.list);
        assertEquals("紅蓮の火山 ステータス弱体 \n", rows(list));          // normal while no radio is checked
        select.findViewById(R.id.radioOne).performClick();
        assertEquals("光の遺跡  \n", rows(list));                         // challenge
        EditText input = select.findViewById(R.id.input);
        input.setText("紅蓮");
        assertEquals("", rows(list));
        input.setText("遺跡");
        assertEquals("光の遺跡  \n", rows(list));

        // Keep is on at first: the next visit starts with the same type and search.
        select.finish();
        DungeonSelectActivity again = openSelect();
        assertEquals("遺跡", ((EditText) again.findViewById(R.id.input)).getText().toString());
        assertEquals("光の遺跡  \n", rows(again.findViewById(R.id.list)));
        // Turned off, it stays off and the next visit starts afresh.
        again.findViewById(R.id.toggle).performClick();
        again.finish();
        DungeonSelectActivity third = openSelect();
        assertFalse(((CompoundButton) third.findViewById(R.id.toggle)).isChecked());
        assertEquals("紅蓮の火山 ステータス弱体 \n", rows(third.findViewById(R.id.list)));
    }

    @Test
    public void aDungeonShowsItsDifficultiesAndEnemiesAndThePickedEnemyReachesTheMainScreen() {
        DungeonSelectActivity select = openSelect();
        RecyclerView list = select.findViewById(R.id.list);
        rows(list);
        list.getChildAt(0).performClick();
        select.findViewById(R.id.saveButton).performClick();
        ShadowActivity.IntentForResult detailRequest = shadowOf(select).getNextStartedActivityForResult();
        DungeonDetailActivity detail = Robolectric.buildActivity(DungeonDetailActivity.class, detailRequest.intent).setup().get();

        // 紅蓮の火山 has two difficulties; the first one's enemies show first.
        assertEquals("上級", ((TextView) detail.findViewById(R.id.buttonOne)).getText().toString());
        assertEquals("超級", ((TextView) detail.findViewById(R.id.buttonTwo)).getText().toString());
        assertFalse(detail.findViewById(R.id.buttonThree).isEnabled());
        assertTrue(detail.findViewById(R.id.adViewContainer).getHeight() > 0);
        RecyclerView cards = detail.findViewById(R.id.menuList);
        String[] shown = rows(cards).split("\n");
        assertEquals(3, shown.length);
        assertEquals("防御 : 50 HP : 9,000,000 海の魔導師 軽減能力:  ・受けるダメージを50%減少 ・100万以上ダメージ吸収      ", shown[1]);
        Taps.tap(detail.findViewById(R.id.buttonTwo));
        shown = rows(cards).split("\n");
        assertEquals("防御 : 20,000 HP : 50,000,000 機械神 軽減能力:  ・500万以上ダメージ無効 ・水属性吸収      ", shown[1]);

        // The second card of 超級 goes back through the list screen to the damage panel.
        cards.getChildAt(1).performClick();
        Taps.tap(detail.findViewById(R.id.buttonFour));
        shadowOf(select).receiveResult(detailRequest.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        shadowOf(main).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("紅蓮の火山 ", texts(main.findViewById(R.id.dungeonSelectButton)));
        assertTrue(texts(main.findViewById(R.id.dungeonSubText)).startsWith("超級"));
        assertEquals("機械神 ", texts(main.findViewById(R.id.enemySelectSpinner)));
        assertEquals("50,000,000 ", texts(main.findViewById(R.id.maxHpText)));
    }
}
