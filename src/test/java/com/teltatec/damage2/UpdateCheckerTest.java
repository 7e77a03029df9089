/*
 * Checks the master-data update that MainActivity starts against a local UpdateServer. Before each
 * test, the active network is given Wi-Fi transport and the server is started on the files under
 * stubs/updateserver/files; after each test it is stopped. The first test points UpdateChecker at
 * the server and checks that row 1011, its image file and the list screen all appear. The second
 * points it at a closed port and checks that nothing changes and no toast is shown. count() reads
 * the monster table through the content provider.
 */
package com.teltatec.damage2;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;

import updateserver.UpdateServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The master-data update MainActivity starts, against the stand-in update server in stubs/
 * (its address saved as the setting UpdateChecker reads).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    private UpdateServer server;

    @Before
    public void connect() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The active network gets Wi-Fi capabilities, so code that reads connectivity sees a Wi-Fi
        // connection.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        server = new UpdateServer(new File("stubs/updateserver/files"), 0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Counts the rows in the provider's monster list whose No equals the given number; the try
     * block closes the cursor.
     */
    private static int count(Context context, String no) {
        try (Cursor c = context.getContentResolver().query(MonsterContentProvider.monsterListUri, null, "No = ?", new String[]{no}, null)) {
            return c.getCount();
        }
    }

    @Test
    public void updateAppliesSqlAndImages() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The base address is read back from the started server rather than fixed, so the test
        // uses whatever port it listens on.
        UpdateChecker.setServerBase(app, server.getBaseUrl());
        // 1011 is absent before the update, so finding it later proves the update wrote it.
        assertEquals(0, count(app, "1011"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.until(() -> "データを更新しました。".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, count(main, "1011"));
        // The update also stores an image under files/MC, named c plus the monster number.
        assertTrue(new File(main.getFilesDir(), "MC/c1011").exists());
        assertTrue(server.getRequests().contains("/moblist.txt"));

        // The new row shows in the character list opened from the main screen.
        ListActivity list = Robolectric.buildActivity(ListActivity.class, ListActivityTest.openFromSlot(main, 0)).setup().get();
        Waits.until(() -> ListActivityTest.nos(list).contains("1011"));
    }

    @Test
    public void unreachableServerLeavesTheData() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        int closedPort;
        // Binding to port 0 takes a free port; closing the socket leaves nothing listening there,
        // so connections to it fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        UpdateChecker.setServerBase(app, "http://127.0.0.1:" + closedPort);
        int before = count(app, "1001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // There is no toast to wait for here: each pass runs Waits.until with a condition that is
        // always true, then sleeps 20 ms, giving the update attempt at least 50 × 20 = 1000 ms
        // before the checks.
        for (int i = 0; i < 50; i++) {
            Waits.until(() -> true);
            Thread.sleep(20);
        }
        // No toast at all means neither the done message nor any other message was shown.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(before, count(main, "1001"));
        assertEquals(0, count(main, "1011"));
        assertFalse(new File(main.getFilesDir(), "MC/c1011").exists());
    }
}
