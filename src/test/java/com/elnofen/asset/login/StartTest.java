/*
 * Follows app start-up from the splash screen: the version check, the first-run guide and its
 * agreement, the agreement web pages and the reuse of a saved login. afterSplash starts
 * SplashActivity, advances the main looper by one second and returns the intent the splash
 * started, so most tests go through it. Tests set shared state before calling it: the server's
 * version record, the Guide preference or the saved login. The version test restores its record in
 * finally, so later tests see no newer version.
 */
package com.elnofen.asset.login;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.elnofen.asset.AppTest;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.dialog.UpDateDialog;
import com.elnofen.asset.ui.acitivity.MainActivity;
import com.elnofen.asset.ui.acitivity.login.LoginAcitcity;
import com.elnofen.asset.ui.acitivity.mine.PrivatyActivity;
import com.elnofen.asset.ui.acitivity.mine.UserAgreementActivity;
import com.elnofen.asset.ui.acitivity.publicpage.GuideAvctivity;
import com.elnofen.asset.ui.acitivity.publicpage.SplashActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Version check, guide and agreement, agreement pages, saved login. */
public class StartTest extends AppTest {

    private static Intent afterSplash() {
        SplashActivity splash = start(SplashActivity.class);
        // Advances the main looper by 1000 ms so that navigation the splash schedules has run
        // before next() is read; next() gives null when nothing was started.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        return next(splash);
    }

    private static void guideSeen() {
        // Writes isInto = true to the Guide preferences. Without it the first test below reaches
        // the guide; with it, savedLoginGoesStraightToTheMainScreen reaches MainActivity.
        GFGJApplication.INSTANCE.getSharedPreferences("Guide", Activity.MODE_PRIVATE).edit().putBoolean("isInto", true).apply();
    }

    @Test
    public void newerVersionOffersTheUpdateAndStaysOnSplash() {
        // The server's version record is changed in place; a versionCode of 99 is high enough that
        // the splash reports a newer version.
        JsonObject version = server.store().area("version", null);
        version.addProperty("versionCode", 99);
        version.addProperty("versionName", "9.9");
        version.addProperty("download", server.baseUrl() + "/app-9.9.apk");
        try {
            // A null intent means the splash stays on screen while the update prompt is open.
            assertNull(afterSplash());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof UpDateDialog);
            assertTrue(dialog.isShowing());
            // The back key does not close the prompt: only its two buttons do.
            dialog.onBackPressed();
            assertTrue(dialog.isShowing());
            // The update control the user sees starts the download of the new version.
            TextView update = dialog.findViewById(R.id.tv_update);
            assertEquals("立即更新", update.getText().toString());
            update.performClick();
            DownloadManager downloads = (DownloadManager) dialog.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            // The shadow DownloadManager records every enqueued request. Exactly one request, for
            // the apk URL, shows that the click enqueues a single download and then closes the
            // prompt.
            assertEquals(1, shadowOf(downloads).getRequestCount());
            assertEquals(server.baseUrl() + "/app-9.9.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
            assertFalse(dialog.isShowing());
        } finally {
            // The record is put back even when an assertion fails, since the server's store is
            // shared with later tests and a high versionCode would hold their splash on the update
            // prompt.
            version.addProperty("versionCode", 0);
            version.addProperty("download", "");
        }
    }

    @Test
    public void firstStartGoesThroughGuideAndAgreementToSignIn() {
        // With no guide flag set, the splash leads to the guide; the guide is then started
        // directly, because next() only returns the intent.
        assertEquals(GuideAvctivity.class.getName(), afterSplash().getComponent().getClassName());
        GuideAvctivity guide = start(GuideAvctivity.class);
        click(guide, R.id.tv_go_in);
        Dialog agreement = ShadowDialog.getLatestDialog();
        // Agreeing in the dialog that the go-in button opens is what moves on to sign-in and
        // finishes the guide.
        agreement.findViewById(R.id.tv_agree).performClick();
        assertEquals(LoginAcitcity.class.getName(), next(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // The guide is not shown again: with no saved login the splash opens sign-in.
        assertEquals(LoginAcitcity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void agreementPagesLoadFromTheServer() throws Exception {
        // Both pages are checked the same way. The URL their WebView last loaded must lie under
        // the server's agreement path and must return HTML when fetched directly.
        for (Class<? extends Activity> page : new Class[]{UserAgreementActivity.class, PrivatyActivity.class}) {
            Activity activity = start(page);
            WebView webView = findWebView(activity);
            String url = shadowOf(webView).getLastLoadedUrl();
            assertTrue(url, url.startsWith(server.baseUrl() + "/system/app/agreement/"));
            // The \A delimiter makes Scanner return the whole stream as a single token.
            String html = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
            assertTrue(html.contains("<html"));
        }
    }

    @Test
    public void savedLoginGoesStraightToTheMainScreen() {
        guideSeen();
        signIn("admin", "123456");
        // Clearing the in-memory login leaves only the saved token. Reaching MainActivity and
        // getting a Loginer back therefore shows the splash restored it from storage.
        GFGJApplication.INSTANCE.setLoginer(null);
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
        assertTrue(GFGJApplication.INSTANCE.getLoginer() != null);
    }

    /**
     * Breadth-first walk of the window's view tree from the decor view that returns the first
     * WebView it meets; it fails the test when the page has none.
     */
    private static WebView findWebView(Activity activity) {
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if (v instanceof WebView) {
                return (WebView) v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no WebView");
    }
}
