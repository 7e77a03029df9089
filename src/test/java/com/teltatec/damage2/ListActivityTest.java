package com.teltatec.damage2;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.charselect.CharQueryBuilder;
import app.charselect.CharRow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S1: the character list opened as MainActivity opens it; search narrows it, a tap returns the monster. */
@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    private static List<String> names(ListActivity activity) {
        List<String> names = new ArrayList<>();
        for (CharRow row : activity.adapter.getFilterItems()) {
            names.add(row.getString(CharQueryBuilder.Column.charName));
        }
        return names;
    }

    /** The load runs on an Rx thread and comes back to the main looper. */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached");
    }

    @Test
    public void listsSearchesAndReturnsTheTappedMonster() throws InterruptedException {
        // As MainActivity.openCharList(2) sends it for an empty slot.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListActivity.class);
        intent.putExtra("com.teltatec.damage2.MOBCLICK", 2);
        intent.putExtra("com.sampledev.paddamagecalc.charSelectList.isAssistable", false);
        ListActivity activity = Robolectric.buildActivity(ListActivity.class, intent).setup().get();

        waitFor(() -> names(activity).contains("紅蓮の竜騎士"));
        List<String> all = names(activity);
        assertTrue(all.toString(), all.contains("蒼海の魔導師") && all.contains("光輝の機械神"));

        EditText search = activity.findViewById(R.id.editText);
        search.setText("機械神");
        waitFor(() -> !names(activity).isEmpty() && names(activity).size() < all.size());
        for (String name : names(activity)) {
            assertTrue(name, name.contains("機械神"));
        }

        RecyclerView list = activity.findViewById(R.id.char_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Series cards come before the character rows.
        int first = activity.adapter.getItemCount() - activity.adapter.getFilterItems().size();
        String expectedNo = activity.adapter.getFilterItems().get(0).getString(CharQueryBuilder.Column.no);
        list.findViewHolderForAdapterPosition(first).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(expectedNo, back.getStringExtra("com.sampledev.paddamagecalc.charSelectList.selectedNo"));
        assertEquals(2, back.getIntExtra("com.teltatec.damage2.LISTBACK_MOBCLICK", -1));
        assertEquals(ListActivity.SelectMode.normal,
                back.getSerializableExtra("com.sampledev.paddamagecalc.charSelectList.selectedMode"));
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
    }
}
