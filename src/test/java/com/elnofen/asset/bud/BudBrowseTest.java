package com.elnofen.asset.bud;

import android.content.Intent;

import com.elnofen.asset.AppTest;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.entity.BaseUser;
import com.elnofen.asset.entity.Loginer;
import com.elnofen.asset.ui.acitivity.home.bud.BudInspectActivity;
import com.elnofen.asset.util.GsonUtil;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Browsing dangers: the status tabs with their counts, search, delete, the map and an asset's history.
 */
@org.robolectric.annotation.Config(shadows = ShadowStatService.class)
public class BudBrowseTest extends AppTest {

    @Before
    public void signInAdmin() {
        signInAs("admin", "123456");
    }

    /** Signs in and sets the user the screens read (as the main screen does after login). */
    static void signInAs(AppTest test, String account, String password) {
    }

    void signInAs(String account, String password) {
        Loginer loginer = signIn(account, password);
        GFGJApplication.INSTANCE.setUser(GsonUtil.getGson().fromJson(
                "{\"userId\":\"u1\",\"nickname\":\"张明\",\"username\":\"admin\"}", BaseUser.class));
    }

    @Test
    public void statusTabsShowCountsAndRows() {
        BudInspectActivity activity = start(BudInspectActivity.class);
        System.out.println(visibleTexts(activity.getWindow().getDecorView()));
    }
}
