/*
 * Robolectric tests of the app's start: the splash's consent choice, then the main screen's
 * update, notice and sign-in popups. Each popup test changes a record in the stub server's store
 * and then calls launchMain, so the next MainActivity reads the changed record when it starts. The
 * consent test polls for a started activity, because the splash's countdown runs on a thread of
 * its own. The helpers open, click, follow, settle and shown come from JobTestBase.
 */
package com.belvotix.jinong;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.OpenableColumns;

import com.belvotix.jinong.service.DownloadService;
import com.belvotix.jinong.ui.SplashActivity;
import com.belvotix.jinong.utils.SpUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;

import stubserver.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Job1StartTest extends JobTestBase {

    /**
     * The MainActivity the test last opened, or null before any launch. launchMain closes it
     * before opening the next one, so no two are open together.
     */
    private MainActivity main;

    /** The app started anew: the one MainActivity there was is gone. */
    private MainActivity launchMain() {
        if (main != null) close(main);
        main = open(MainActivity.class);
        return main;
    }

    @Test
    public void consentLeadsToMainActivityWithTheServersCategories() throws Exception {
        SplashActivity splash = open(SplashActivity.class);
        click(splash, R.id.tv_agree_next);
        // the splash counts three seconds down on a thread of its own
        for (int i = 0; i < 100 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            settle();
        }
        Activity main = follow(splash);

        assertEquals(MainActivity.class, main.getClass());
        // The default false makes the check fail when the consent flag was never written.
        assertTrue((Boolean) SpUtils.get(app, "agree_privacy_agreement", false));
        String shown = shown(main);
        // Every category name in the store must appear somewhere in the main screen's text.
        for (JsonObject category : server.store.table("articleCategories")) {
            assertTrue(shown.contains(category.get("name").getAsString()));
        }
    }

    @Test
    public void refusingTheConsentClosesTheApp() {
        SplashActivity splash = open(SplashActivity.class);
        click(splash, R.id.tv_exit);

        assertTrue(splash.isFinishing());
        // Refusing starts no activity, and the consent flag stays unset.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse((Boolean) SpUtils.get(app, "agree_privacy_agreement", false));
    }

    @Test
    public void theUpdatePopupShowsOnlyForANewerVersionOnTheServer() {
        agreed();
        // With the version record as seeded, the screen has no update popup view at all.
        assertNull(launchMain().findViewById(R.id.cl_update));

        // Raising checkCode to 2 puts a newer version on the server, so the next launch shows
        // cl_update.
        server.store.record("appVersion").addProperty("checkCode", 2);
        assertNotNull(launchMain().findViewById(R.id.cl_update));
    }

    @Test
    public void updatingDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        agreed();
        server.store.record("appVersion").addProperty("checkCode", 2);
        click(launchMain(), R.id.cl_update);
        Intent download = shadowOf(app).getNextStartedService();
        // The download service runs at once on the intent that the update tap queued. The install
        // intent is therefore already queued when the next line reads it.
        Robolectric.buildIntentService(DownloadService.class, download).handleIntent();

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // the installer reads the file through the app's provider
        try (Cursor apk = app.getContentResolver().query(install.getData(), null, null, null, null);
             InputStream shipped = Server.class.getResourceAsStream("jinong-1.apk")) {
            assertTrue(apk.moveToFirst());
            // The size the provider reports must equal the byte count of the bundled apk, which
            // shows the whole file was downloaded.
            assertEquals(shipped.readAllBytes().length, apk.getLong(apk.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void theNoticePopupShowsOnlyWhenSetToShowWithAnImage() {
        agreed();
        JsonObject notice = server.store.record("notice");
        assertNotNull(launchMain().findViewById(R.id.iv_notify));

        // The notice record is changed in place, and each change is checked on a fresh launch.
        notice.addProperty("isShow", false);
        assertNull(launchMain().findViewById(R.id.iv_notify));

        notice.addProperty("isShow", true);
        // An empty image hides the popup even while isShow is true.
        notice.addProperty("image", "");
        assertNull(launchMain().findViewById(R.id.iv_notify));
    }

    @Test
    public void theSignInPopupShowsOnceADayAndOnlyWhenLoggedIn() {
        agreed();
        // No one is logged in yet, so there is no sign-in list.
        assertNull(launchMain().findViewById(R.id.recy_integral_list));

        loggedIn("13800000001");
        assertNotNull(launchMain().findViewById(R.id.recy_integral_list));
        // A second launch on the same day shows no sign-in popup again.
        assertNull(launchMain().findViewById(R.id.recy_integral_list));
    }
}
