/*
 * Drives the app under Robolectric to check banners and the rewarded ad. The first test opens each
 * of the six ad-bearing screens from the main screen and waits for each banner to fill and show.
 * It then turns premium on, reopens a screen, and checks that its banner gets no ad and its
 * container is hidden. The second test plays the rewarded ad twice through the header button and
 * its confirm dialog, first with loads forced to fail, then letting it load.
 */
package com.teltatec.damage2;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.banner.BannerView;
import app.common.SystemTimer;
import rewarded.RewardedAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The banner on the six screens opened from the main screen, none for a premium user; the rewarded ad. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Depth-first walk that returns the first view of the given type. When text is non-null, a
     * candidate is compared by its Button label.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((Button) view).getText()))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Reads the intent the screen started and asserts it names the expected activity. It then
     * builds that activity from the same intent, so any extras reach it. Each call takes one
     * started intent, so it must follow each open call in turn.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent sent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), sent.getComponent().getClassName());
        return Robolectric.buildActivity(type, sent).setup().get();
    }

    /**
     * Blocks until the banner holds an ad, then checks that its first child is on screen. Returns
     * the screen so the call can wrap open.
     */
    private static <T extends Activity> T filled(T screen) throws InterruptedException {
        BannerView banner = find(screen.getWindow().getDecorView(), BannerView.class, null);
        Waits.until(() -> banner.getBannerAd() != null);
        assertTrue(banner.getChildAt(0).isShown());
        return screen;
    }

    @Test
    public void eachScreenShowsItsBannerButNotForAPremiumUser() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openCharList(0);
        filled(open(main, ListActivity.class));
        main.openSkillAdd(0);
        filled(open(main, SkillAddActivity.class));
        main.binding.header.actionButton1.performClick();
        filled(open(main, MySetActivity.class));
        main.openTelvedex();
        filled(open(main, TelvedexActivity.class));
        main.openDungeonSelect();
        DungeonSelectActivity select = filled(open(main, DungeonSelectActivity.class));
        RecyclerView list = select.findViewById(R.id.list);
        // The list is measured and laid out by hand so it has child rows; without this,
        // getChildAt(0) would have nothing to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        select.findViewById(R.id.saveButton).performClick();
        filled(open(select, DungeonDetailActivity.class));

        // Premium is set on the app-wide timer, so screens opened after this point see it.
        MyApp.getInstance(main).timer.setPremium(true);
        main.openSkillAdd(0);
        SkillAddActivity premium = open(main, SkillAddActivity.class);
        // Runs posted main-thread work, giving the banner its chance to load before the null
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        BannerView banner = find(premium.getWindow().getDecorView(), BannerView.class, null);
        assertNull(banner.getBannerAd());
        assertEquals(View.GONE, ((View) banner.getParent()).getVisibility());
    }

    private static Button adButton(MainActivity main) {
        return find(main.binding.header.frameContainer10, Button.class, "動画広告");
    }

    private static void playAd(MainActivity main) {
        adButton(main).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFailedLoadSaysSoAndALoadedAdRewards() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SystemTimer timer = MyApp.getInstance(main).timer;
        // The flag is static, so the finally block resets it even if playAd throws.
        RewardedAd.failLoads = true;
        try {
            playAd(main);
        } finally {
            RewardedAd.failLoads = false;
        }
        assertEquals("広告を読み込めませんでした。", ShadowToast.getTextOfLatestToast());
        assertFalse(timer.isRunning());

        // The reward starts the timer session, which disables the ad button until it ends.
        playAd(main);
        assertTrue(timer.isRunning());
        assertFalse(adButton(main).isEnabled());
        // Only the failure toast is counted, so the rewarded path adds none.
        assertEquals(1, ShadowToast.shownToastCount());
        // Clears the session the reward started.
        timer.clearState();
    }
}
