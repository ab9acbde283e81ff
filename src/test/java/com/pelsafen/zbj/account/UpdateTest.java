/*
 * Checks the app's version check against the newest android apk record on the test server, from
 * both the splash and the about page. Each test stores its own apk record with `newVersion`, and
 * `removeNewVersion` takes it out again after the test. `splash` starts the launcher splash and
 * returns once a new dialog has appeared. The tests then read the update dialog, tap it, and
 * follow the download, the install intent or the next screen.
 */
package com.pelsafen.zbj.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelsafen.zbj.App;
import com.pelsafen.zbj.R;
import com.pelsafen.zbj.TestServer;
import com.pelsafen.zbj.activity.LoginActivity;
import com.pelsafen.zbj.activity.SetSimpleItemActivity;
import com.pelsafen.zbj.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** The version check of the splash and of the about page against the server's newest apk. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /**
     * Shared with the server, so a record inserted here is what the app receives when it asks for
     * the newest apk.
     */
    private final Store store = TestServer.get().store();
    /**
     * The record the running test inserted, kept so that `removeNewVersion` can take out exactly
     * that record.
     */
    private JSONObject apk;

    @After
    public void removeNewVersion() {
        // Without this removal, a later test would still see a newer version.
        // `aboutChecksForUpdates` relies on an empty start, because its first click must answer
        // that the app is up to date.
        store.all("apkInfo").remove(apk);
    }

    @Test
    public void aNewerVersionIsShownAndDownloadedWithProgress() {
        // The forced-from version 1.0 is not above the installed 1.0 that the about page shows, so
        // the dialog offers 1.1 without the forced label.
        newVersion("1.0", "/apk/zbj-1.0.apk");
        SplashActivity splash = splash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(" V1.1", text(dialog, R.id.tv_update_title));
        assertEquals("Faster lists.", text(dialog, R.id.tv_update_content));
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_force).getVisibility());
        App.tap(dialog.findViewById(R.id.rl_sure));
        Dialog progress = ShadowDialog.getLatestDialog();
        // The test takes the kill of the app's own process as the sign that the download has
        // finished, then idles so that the progress label is drawn at 100%.
        App.waitFor(() -> ShadowProcess.wasKilled(android.os.Process.myPid()));
        App.idle();
        assertEquals("100%", text(progress, R.id.tv_progress_temp));
        Intent install = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Clears the recorded kill so that it does not linger in the shadow state past this test.
        ShadowProcess.clearKilledProcesses();
    }

    @Test
    public void aForcedVersionsCancelClosesTheAppAndAFailedDownloadGoesOn() {
        // The path has no file behind it, so the download started below fails. The forced-from
        // version 1.1 is above the installed 1.0, so the dialog carries the forced label.
        newVersion("1.1", "/apk/missing.apk");
        SplashActivity splash = splash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.new_update), text(dialog, R.id.tv_force));
        App.tap(dialog.findViewById(R.id.cancel));
        // Cancelling a forced update finishes the splash instead of letting the app go on.
        assertTrue(splash.isFinishing());

        // A second splash shows a fresh dialog. `splash` waits for a dialog other than the old
        // one, so it does not take the cancelled one.
        SplashActivity again = splash();
        App.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_sure));
        App.waitFor(() -> again.getString(R.string.download_failure).equals(ShadowToast.getTextOfLatestToast()));
        App.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        // After the failed download the splash still moves on, and with no stored user it opens
        // login.
        assertTrue(App.next(again) instanceof LoginActivity);
    }

    @Test
    public void aTenthMinorReleaseIsNewerThanANinth() {
        Context app = RuntimeEnvironment.getApplication();
        // Makes the installed version 1.9 so that the comparison below is 1.9 against 1.10.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9";
        newVersion("1.0", "/apk/zbj-1.0.apk");
        // 1.10 is newer than 1.9 only when the parts are compared as numbers (10 above 9); as text
        // or as a decimal, 1.10 would not count as newer.
        apk.put("versionNo", "1.10");
        splash();
        assertEquals(" V1.10", text(ShadowDialog.getLatestDialog(), R.id.tv_update_title));
    }

    @Test
    public void aboutChecksForUpdates() {
        Activity about = App.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SetSimpleItemActivity.class)
                .putExtra(SetSimpleItemActivity.FROM_TYPE, SetSimpleItemActivity.TYPE_ABOUT));
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.tv_version_num)).getText().toString());
        App.click(about, R.id.ll_update);
        // With no newer record stored yet, the first check only toasts that the version is
        // current.
        App.waitFor(() -> about.getString(R.string.is_new_vision).equals(ShadowToast.getTextOfLatestToast()));
        newVersion("1.0", "/apk/zbj-1.0.apk");
        App.click(about, R.id.ll_update);
        App.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Faster lists.", text(ShadowDialog.getLatestDialog(), R.id.tv_update_content));
    }

    /**
     * `force` is the lowest version that must update and `path` is appended to the server address.
     * The record always offers 1.1 with the content "Faster lists.".
     */
    private void newVersion(String force, String path) {
        apk = new JSONObject();
        apk.put("kind", "android");
        apk.put("versionNo", "1.1");
        apk.put("lastForceVersionNo", force);
        apk.put("url", TestServer.get().serverUrl() + path);
        apk.put("content", "Faster lists.");
        store.insert("apkInfo", apk);
    }

    /** Starts the splash as the launcher does and waits for the update dialog. */
    private static SplashActivity splash() {
        // Called first with its result unused, so the shared test server is in place before the
        // splash makes its request.
        TestServer.get();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Remembering the dialog already shown lets the wait below end only on a dialog that this
        // splash opened.
        Dialog before = ShadowDialog.getLatestDialog();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        App.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        return splash;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
