/*
 * Shared setup for the main-screen tests on top of AppTest: signing in and opening MainActivity,
 * granting permissions, answering a permission request with a refusal, switching the location
 * providers, clicking a list row and reading an intent's target class.
 */
package com.elnofen.asset.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.AppTest;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.ui.acitivity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the main-screen tests share: the signed-in main screen, permissions, the location switch,
 * list rows.
 */
public abstract class HomeAppTest extends AppTest {

    /** Signs in and opens the main screen on its home tab, as after the login screen. */
    protected MainActivity mainScreen(String account, String password) {
        // Signing in first means the main screen starts with the stored login, as it would after
        // the login screen.
        signIn(account, password);
        return start(MainActivity.class);
    }

    protected static void allow(String... permissions) {
        // Permissions are granted on the application's shadow, so every activity sees them; they
        // must be granted before the screen checks them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Answers the last permission request of the activity with a refusal, as the system does. */
    protected static void refuseLastRequest(Activity activity) {
        // The system clears the request in progress before it hands on the answer.
        org.robolectric.util.ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        // The last request made by the activity is taken; if none was made, the lines below throw.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Every requested permission is answered with PERMISSION_DENIED, so two location
        // permissions give two denials.
        int[] refused = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(refused, android.content.pm.PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        idle();
    }

    protected static void gps(boolean on) {
        LocationManager manager = (LocationManager) GFGJApplication.INSTANCE.getSystemService(Context.LOCATION_SERVICE);
        // Both the GPS and the network provider are switched together, so a check of either one
        // sees the same state.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    protected static void clickRow(RecyclerView list, int position) {
        // Unlike FixScreens.clickRow there is no scrolling, so the row at that position must
        // already be laid out.
        row(list, position).performClick();
        idle();
    }

    protected static String className(Intent intent) {
        // A null intent gives null, so tests can compare with assertEquals when nothing was
        // started.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
