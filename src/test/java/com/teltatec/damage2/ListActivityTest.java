/*
 * Drives ListActivity through the intent MainActivity sends when a slot's monster area is tapped
 * (openFromSlot), and waits with Waits.until because the list loads off the main thread. Results
 * are read from the adapter's filtered rows (names, nos), from holders bound by laying the list
 * out very tall (holder, row), from the intent sent back, or from the rows MySetContentProvider
 * stores (saved). Sent-back intents are handed to the same MainActivity with newIntent to check
 * what the slot then holds. The @Before method empties the three toggle tables because they
 * persist across tests.
 */
package com.teltatec.damage2;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.charselect.CharQueryBuilder;
import app.common.BitmapCache;
import app.charselect.CharRow;
import app.charselect.CharSelectViewHolder;
import app.charselect.ModeDialogFragment;
import app.selrelor.MainMonsterFragment;
import app.monster.MaxLevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The character list opened from a slot of the main screen; search, mode radio and series narrow it, the row
 * toggles are saved, and a tap, the detail dialog or the base/assist dialog returns the monster.
 */
@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    /**
     * Reads charName from the adapter's filtered rows rather than from views, so it reflects the
     * filter before any layout.
     */
    private static List<String> names(ListActivity activity) {
        List<String> names = new ArrayList<>();
        for (CharRow row : activity.adapter.getFilterItems()) {
            names.add(row.getString(CharQueryBuilder.Column.charName));
        }
        return names;
    }

    /** The sample's monsters (an update run earlier in the same JVM may have added more). */
    private static final List<String> SAMPLE = Arrays.asList("1001", "1002", "1003", "1004", "1005", "1006");

    /**
     * Package-private so ListPanelsTest reuses it; the order is the adapter's filtered order.
     */
    static List<String> nos(ListActivity activity) {
        List<String> nos = new ArrayList<>();
        for (CharRow row : activity.adapter.getFilterItems()) {
            nos.add(row.getString(CharQueryBuilder.Column.no));
        }
        return nos;
    }

    /** A tap on the slot's monster area, as the user opens the list; returns the intent MainActivity sent. */
    static Intent openFromSlot(MainActivity main, int slot) {
        // Slot index 0, 1 or 2 picks the frame container; any other index throws
        // ArrayIndexOutOfBoundsException.
        int[] ids = {main.binding.header.frameContainer1.getId(), main.binding.header.frameContainer2.getId(),
                main.binding.header.frameContainer3.getId()};
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(ids[slot]);
        ((MainMonsterFragment) fragment).getView().findViewById(R.id.linearLayout3).performClick();
        // The click's start of ListActivity is posted, so the looper is idled before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off the queue, so a second call returns the next
        // one or null.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Binds every row: the list is laid out taller than all of them. */
    private static RecyclerView.ViewHolder holder(ListActivity activity, int position) {
        // At 20000 px tall every row fits, so findViewHolderForAdapterPosition finds any position;
        // on a shorter list unbound positions give null.
        RecyclerView list = activity.findViewById(R.id.char_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static CharSelectViewHolder row(ListActivity activity, String no) {
        // Item count minus filtered rows is the number of series cards above the rows, e.g. 3
        // items with 2 rows puts the first row at position 1.
        int first = activity.adapter.getItemCount() - activity.adapter.getFilterItems().size();
        // Precondition: the number must be among the filtered rows; indexOf then gives its offset
        // past the series cards.
        return (CharSelectViewHolder) holder(activity, first + nos(activity).indexOf(no));
    }

    /** "No=value" of every row MySetContentProvider holds under uri. */
    /** The saved rows of the given monsters (earlier tests in this process may have saved others). */
    private static String saved(ListActivity activity, Uri uri, String column, String... nos) {
        StringBuilder text = new StringBuilder();
        // The cursor is closed by try-with-resources even if an assertion in the caller later
        // fails.
        try (Cursor c = activity.getContentResolver().query(uri, null, null, null, null)) {
            while (c.moveToNext()) {
                // Rows of other numbers are skipped; the result is space-separated in cursor
                // order, e.g. "1003=19 1006=19".
                if (Arrays.asList(nos).contains(c.getString(c.getColumnIndex("No"))))
                text.append(c.getString(c.getColumnIndex("No"))).append('=')
                        .append(c.getString(c.getColumnIndex(column))).append(' ');
            }
        }
        // trim drops the trailing space; no matching row yields the empty string.
        return text.toString().trim();
    }

    /** The row toggles are kept in myset.db, which outlives a test: each test starts without them. */
    @Before
    public void clearStoredToggles() {
        for (Uri uri : new Uri[]{MySetContentProvider.limitOverUri, MySetContentProvider.limitSolvavikUri,
                MySetContentProvider.synchroSolvavikUri}) {
            // A null selection deletes every row of the table.
            RuntimeEnvironment.getApplication().getContentResolver().delete(uri, null, null);
        }
    }

    @Test
    public void listsSearchesAndReturnsTheTappedMonster() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Slot 2 is used so the returned LISTBACK_MOBCLICK extra can be checked against 2.
        ListActivity activity = Robolectric.buildActivity(ListActivity.class, openFromSlot(main, 2)).setup().get();

        // Polls until the loaded list contains the named row.
        Waits.until(() -> names(activity).contains("紅蓮の竜騎士"));
        List<String> all = names(activity);
        assertTrue(all.toString(), all.contains("蒼海の魔導師") && all.contains("光輝の機械神"));

        EditText search = activity.findViewById(R.id.editText);
        search.setText("機械神");
        // Both conditions are needed: a non-empty list that is also shorter than the snapshot, so
        // neither the unloaded nor the unfiltered list passes.
        Waits.until(() -> !names(activity).isEmpty() && names(activity).size() < all.size());
        for (String name : names(activity)) {
            assertTrue(name, name.contains("機械神"));
        }

        // Laid out so the first row's holder is bound before it is clicked.
        RecyclerView list = activity.findViewById(R.id.char_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Series cards come before the character rows.
        int first = activity.adapter.getItemCount() - activity.adapter.getFilterItems().size();
        // Taken before the click, as the number the tapped row must send back.
        String expectedNo = activity.adapter.getFilterItems().get(0).getString(CharQueryBuilder.Column.no);
        list.findViewHolderForAdapterPosition(first).itemView.performClick();
        // Idles the looper so the click's posted work starts MainActivity before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(expectedNo, back.getStringExtra("com.sampledev.paddamagecalc.charSelectList.selectedNo"));
        assertEquals(2, back.getIntExtra("com.teltatec.damage2.LISTBACK_MOBCLICK", -1));
        assertEquals(ListActivity.SelectMode.normal,
                back.getSerializableExtra("com.sampledev.paddamagecalc.charSelectList.selectedMode"));
        // REORDER_TO_FRONT brings the existing MainActivity forward instead of stacking a new one.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
    }

    @Test
    public void numberSearchModesSeriesAndRowToggles() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListActivity activity = Robolectric.buildActivity(ListActivity.class, openFromSlot(main, 1)).setup().get();
        // containsAll rather than equals, because more monsters may be present than SAMPLE.
        Waits.until(() -> nos(activity).containsAll(SAMPLE));
        // Snapshot of the full list used to check that later clears restore it.
        List<String> all = nos(activity);

        EditText search = activity.findViewById(R.id.editText);
        search.setText("1003");
        // A number search keeps only the exact number.
        Waits.until(() -> nos(activity).equals(Arrays.asList("1003")));
        search.setText("");
        // Clearing the search must give back exactly the snapshot, order included.
        Waits.until(() -> nos(activity).equals(all));

        // Modes in the radio's order: manual, base, assist, the 8th-day numbers (none in the sample).
        RadioGroup modes = activity.findViewById(R.id.selectModeSelector);
        modes.getChildAt(2).performClick();
        // Waits on the extra row numbered -1 that this mode adds, then checks 1005 is left out.
        Waits.until(() -> nos(activity).contains("-1"));
        assertTrue(nos(activity).containsAll(Arrays.asList("1001", "1002", "1003", "1004", "1006")));
        assertFalse(nos(activity).contains("1005"));
        modes.getChildAt(3).performClick();
        // The last mode lists nothing for the sample.
        Waits.until(() -> nos(activity).isEmpty());
        modes.getChildAt(1).performClick();
        Waits.until(() -> nos(activity).equals(all));

        // A series card shows for a matching word; its tap clears the word and keeps the series' rows.
        search.setText("機械神");
        // Three items: one series card plus two character rows.
        Waits.until(() -> activity.adapter.getItemCount() == 3);
        holder(activity, 0).itemView.performClick();
        // The card is gone, leaving only the two rows of the series.
        Waits.until(() -> activity.adapter.getItemCount() == 2);
        assertEquals("", search.getText().toString());
        assertEquals(Arrays.asList("1006", "1003"), nos(activity));

        // Limit over, a limit awakening and synchro (written for each form of 1003's transform flow).
        // The chosen series shows its name beside 解除; 解除 hides both.
        TextView series = activity.binding.appBar.headerText;
        assertTrue(series.isShown() && series.getText().length() > 0);
        // The cancel button clears the chosen series, so the full list and the hidden header
        // follow.
        Taps.tap(activity.binding.appBar.cancelButton);
        Waits.until(() -> nos(activity).equals(all));
        assertFalse(series.isShown());
        // A synchro tap on 1003 also stores 1006, as the assertion below shows.
        row(activity, "1003").getSynchroSolvavikImages()[1].performClick();
        // One tap on the limit space is step 1, stored as mlt 1.
        row(activity, "1001").getLimitSpace().performClick();
        row(activity, "1001").getLimitSolvavikImages()[1].performClick();
        assertEquals("1001=1", saved(activity, MySetContentProvider.limitOverUri, "mlt", "1001"));
        assertEquals("1001=31", saved(activity, MySetContentProvider.limitSolvavikUri, "limitkakusei", "1001"));
        assertEquals("1003=19 1006=19", saved(activity, MySetContentProvider.synchroSolvavikUri, "solvavik", "1003", "1006"));
    }

    /** The picture an image view shows, and the one BitmapCache gives for a drawable. */
    private static Bitmap shown(ImageView view) {
        // Assumes the drawable is a BitmapDrawable; anything else throws ClassCastException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static Bitmap drawable(ListActivity activity, int res) {
        // A probe view loaded through the same cache; assertSame below holds only when the cache
        // hands back the identical Bitmap instance for a resource.
        ImageView probe = new ImageView(activity);
        BitmapCache.getInstance().loadInto(probe, res);
        return shown(probe);
    }

    @Test
    public void theSynchroSwitchLightsOnlyTheSideThatIsOn() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListActivity activity = Robolectric.buildActivity(ListActivity.class, openFromSlot(main, 0)).setup().get();
        Waits.until(() -> nos(activity).containsAll(SAMPLE));
        // Image 0 is the off side, image 1 the synchro awakening: off at first, so the off side is lit.
        assertSame(drawable(activity, R.drawable.reverse_on), shown(row(activity, "1003").getSynchroSolvavikImages()[0]));
        row(activity, "1003").getSynchroSolvavikImages()[1].performClick();
        assertSame(drawable(activity, R.drawable.reverse_off), shown(row(activity, "1003").getSynchroSolvavikImages()[0]));
    }

    @Test
    public void detailDialogAndBaseAssistDialogFillTheSlot() throws InterruptedException {
        // The controller is kept so later intents can be delivered to this same MainActivity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<ListActivity> list = Robolectric.buildActivity(ListActivity.class, openFromSlot(main.get(), 1)).setup();
        ListActivity activity = list.get();
        EditText search = activity.findViewById(R.id.editText);
        Waits.until(() -> nos(activity).containsAll(SAMPLE));
        activity.findViewById(R.id.keepOnOff).performClick();   // Keep off: a reopened list starts afresh
        // One tap sets limit over step 1, which the detail dialog returns as limitOver1.
        row(activity, "1001").getLimitSpace().performClick();

        // Long press: the detail dialog; its select button returns the monster with the row's limit.
        row(activity, "1001").itemView.performLongClick();
        AlertDialog detail = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(detail.isShowing());
        detail.findViewById(R.id.selectButton).performClick();
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(MaxLevel.limitOver1, back.getSerializableExtra("com.teltatec.damage2.LISTBACK_maxLvTypeKey"));
        // newIntent hands the result to the existing MainActivity, as the reorder flag would.
        main.newIntent(back);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1001", main.get().monsterPresenterList.get(1).getCurrent().monsterNo);

        // The slot now holds a monster: in manual mode a tap asks base or assist; assist fills its assist.
        search.setText("1002");
        // Reopens the same ListActivity; with keep off its search is cleared.
        list.newIntent(openFromSlot(main.get(), 1));
        assertEquals("", search.getText().toString());
        ((RadioGroup) activity.findViewById(R.id.selectModeSelector)).getChildAt(0).performClick();
        Waits.until(() -> nos(activity).containsAll(SAMPLE));
        // The slot already holds 1001, so in manual mode the tap shows ModeDialogFragment instead
        // of returning at once.
        row(activity, "1002").itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ModeDialogFragment dialog = null;
        // The dialog is found by class among the fragment manager's fragments; the last match
        // wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ModeDialogFragment) dialog = (ModeDialogFragment) f;
        }
        assertNotNull(dialog);
        dialog.getBinding().firstButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.newIntent(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        PartyMonster mob = main.get().monsterPresenterList.get(1).getCurrent();
        // The slot's own monster stays 1001 while 1002 becomes its assist.
        assertEquals("1001", mob.monsterNo);
        assertEquals("1002", mob.getState().getMobNo());
    }

    @Test
    public void storedTogglesComeBackOnAReopenedListAndTurningThemOffDeletesTheRows() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A controller so the first list can be destroyed before reopening.
        ActivityController<ListActivity> first = Robolectric.buildActivity(ListActivity.class, openFromSlot(main, 0)).setup();
        Waits.until(() -> nos(first.get()).containsAll(SAMPLE));
        // 1001 at limit-over step 1 and its limit awakening.
        row(first.get(), "1001").getLimitSpace().performClick();
        row(first.get(), "1001").getLimitSolvavikImages()[1].performClick();
        assertEquals("1001=1", saved(first.get(), MySetContentProvider.limitOverUri, "mlt", "1001"));
        assertEquals("1001=31", saved(first.get(), MySetContentProvider.limitSolvavikUri, "limitkakusei", "1001"));
        // Destroyed so the reopened list can only get the toggles from the stored rows.
        first.pause().stop().destroy();

        ListActivity reopened = Robolectric.buildActivity(ListActivity.class, openFromSlot(main, 0)).setup().get();
        Waits.until(() -> nos(reopened).containsAll(SAMPLE));
        // Step 1 shows level 110's HP, step 2 level 120's; a third tap (normal) turns it off, the head image clears the awakening.
        assertEquals(app.common.CommonUtils.numberFormat.format(4500), row(reopened, "1001").getMonsterHp().getText().toString());
        row(reopened, "1001").getLimitSpace().performClick();
        assertEquals(app.common.CommonUtils.numberFormat.format(5000), row(reopened, "1001").getMonsterHp().getText().toString());
        // The third tap turns limit over off and removes its stored row.
        row(reopened, "1001").getLimitSpace().performClick();
        row(reopened, "1001").getLimitSolvavikImage0().performClick();
        // Both tables hold no row for 1001, so saved returns the empty string.
        assertEquals("", saved(reopened, MySetContentProvider.limitOverUri, "mlt", "1001"));
        assertEquals("", saved(reopened, MySetContentProvider.limitSolvavikUri, "limitkakusei", "1001"));
    }

    @Test
    public void aRowShowsItsSkillTurnsAsTheTitleAndTheSkillBelow() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListActivity activity = Robolectric.buildActivity(ListActivity.class, openFromSlot(main, 0)).setup().get();
        // Skill lines need SkillManager loaded as well as the rows.
        Waits.until(() -> nos(activity).containsAll(SAMPLE)
                && app.evolution.repo.SkillManager.INSTANCE.isInitialized() && !app.evolution.repo.SkillManager.INSTANCE.isLoading());
        // Rebinds the rows so they pick up the skill data that arrived after the first bind.
        activity.adapter.notifyDataSetChanged();
        RecyclerView skills = row(activity, "1001").itemView.findViewById(R.id.recyclerList);
        skills.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        skills.layout(0, 0, 1080, 1920);
        // Binds the nested list's first line to read its title and subtitle.
        app.binding.ListItemBinding line = app.binding.ListItemBinding.bind(skills.getChildAt(0));
        assertEquals("スキル【10ターン → 5ターン】", line.title.getText().toString());
        assertTrue(line.subtitle.getText().toString().startsWith("木ドロップを火ドロップに変化。"));
    }

    @Test
    public void backRightAfterTypingInTheSearchDoesNotCrash() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A controller so the list can be paused, stopped and destroyed by hand.
        ActivityController<ListActivity> list = Robolectric.buildActivity(ListActivity.class, openFromSlot(main, 0)).setup();
        Waits.until(() -> nos(list.get()).containsAll(SAMPLE));
        ((EditText) list.get().findViewById(R.id.editText)).setText("1003");
        // Back returns to the main screen, and the list goes before the search's 200 ms are up.
        list.get().onBackPressed();
        list.pause().stop().destroy();
        // Sleeps past the search's 200 ms so its delayed work comes due after the list is
        // destroyed.
        Thread.sleep(400);
        // Runs whatever that delayed work posted; the test passes if nothing throws.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
