/*
 * A shared base for the danger screen tests. Before each test it signs in and sets the application
 * user, because the danger screens read that user. It also offers helpers used across those tests:
 * the server's copy of a danger, finding and clicking a view by its exact text, the root view of
 * an activity or fragment, and a reflective read of a private field.
 */
package com.elnofen.asset.bud;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elnofen.asset.AppTest;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.entity.BaseUser;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.util.GsonUtil;

import org.junit.Before;

import java.lang.reflect.Field;

/**
 * Shared steps of the danger screen tests: signed in as admin (tenant t1), the seeded dangers
 * 1001 (unhandled, asset 101), 1002 (being handled), 1003 (unhandled, asset 102), 1004 (handled).
 */
public abstract class BudCase extends AppTest {

    /**
     * The JSON sets the user id, name and tenant "t1", matching the signed-in account.
     */
    @Before
    public void signInAdmin() {
        signIn("admin", "123456");
        // The main screen sets the user after sign-in; the danger screens read it.
        GFGJApplication.INSTANCE.setUser(GsonUtil.getGson().fromJson(
                "{\"userId\":\"1\",\"nickname\":\"张明\",\"username\":\"admin\",\"tenantId\":\"t1\"}", BaseUser.class));
    }

    /** The danger as the server now holds it (null with the server's failure). */
    static BudList.RecordsBean detail(long dangerId) {
        // Blocks on the first emission and takes its data.
        return NetworkManager.getInstance().getBudDetail(dangerId).toBlocking().first().data;
    }

    /** The first visible TextView under root showing exactly text, or null. */
    static TextView findText(View root, String text) {
        // Only the node's own visibility is checked. A GONE or INVISIBLE group is skipped along
        // with all its children.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is on the whole text, not part of it. The search is depth-first in child
        // order, so the first match in layout order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing text, or the nearest ancestor that takes clicks. */
    static void clickText(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            // The error lists the visible texts, so a failing test shows what was on screen.
            throw new AssertionError("no view shows " + text + " in " + visibleTexts(root));
        }
        // Climbs from the text to the first ancestor with a click listener, such as a row layout
        // around a label.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static View root(Fragment fragment) {
        return fragment.getView();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object target, String name) {
        try {
            // Starts at the runtime class and walks up the superclasses, so fields declared in a
            // base activity are found too.
            Class<?> c = target.getClass();
            while (true) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return (T) f.get(target);
                } catch (NoSuchFieldException e) {
                    c = c.getSuperclass();
                    if (c == null) {
                        // Once the chain is used up, the last NoSuchFieldException is rethrown and
                        // turned into an AssertionError below.
                        throw e;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures fail the test with an AssertionError. The cast to T is
            // unchecked, so a wrong type only fails where the caller uses the value.
            throw new AssertionError(e);
        }
    }
}
