/*
 * Walks the app from its launcher entry to the main screen by chaining activities. show builds and
 * sets up whichever activity an Intent names, and next fetches the Intent that screen started, so
 * each step needs the previous screen to have started the next one. Sign-in goes to the server
 * that AppTest starts for the class, and every screen's visible texts are written to standard
 * output.
 */
package com.elnofen.asset;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The host's part of the start: runs the launcher activity of the manifest under Robolectric
 * against the stand-in server and goes through the screens as a user does (first screen, guide
 * and agreement, sign-in, the main screen's tabs), printing what each screen shows. Run it with
 * the README's start command; it is not part of the test suite.
 */
public class AppLauncher extends AppTest {

    @Test
    public void run() throws Exception {
        Intent launch = GFGJApplication.INSTANCE.getPackageManager().getLaunchIntentForPackage(GFGJApplication.INSTANCE.getPackageName());
        Activity splash = show(launch);
        // The first screen moves on only after delayed work. Advancing the main looper by one
        // second lets that work run, so next(splash) finds the Intent it started.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);

        Activity guide = show(next(splash));
        click(guide, R.id.tv_go_in);
        // The guide's button opens a dialog rather than an activity, so getLatestDialog picks it
        // up. Tapping agree is what lets the guide start the sign-in screen.
        Dialog agreement = ShadowDialog.getLatestDialog();
        print("agreement dialog", agreement.getWindow().getDecorView());
        agreement.findViewById(R.id.tv_agree).performClick();

        Activity login = show(next(guide));
        type(login, R.id.et_account, "admin");
        type(login, R.id.et_pwd, "123456");
        System.out.println("-- signing in as admin");
        click(login, R.id.tv_login);

        Activity main = show(next(login));
        // click idles after each tap, so every printout shows the tab just selected, headed by the
        // resource entry name of its button.
        for (int tab : new int[]{R.id.tv_work, R.id.tv_approval, R.id.tv_mine, R.id.tv_home}) {
            click(main, tab);
            print(main.getResources().getResourceEntryName(tab) + " tab", main.getWindow().getDecorView());
        }
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        // The Intent names its target only as a class name string, so the class is loaded by
        // reflection. asSubclass throws if that class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        print(type.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(String screen, android.view.View view) {
        System.out.println("== " + screen);
        for (String text : visibleTexts(view)) {
            System.out.println("   " + text);
        }
    }
}
