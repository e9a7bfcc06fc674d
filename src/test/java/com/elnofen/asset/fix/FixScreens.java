/*
 * Helpers for the repair screen tests, built on AppTest: a sign-in that names the tenant, a way to
 * set the user profile the screens read, and RecyclerView helpers that read a row's texts or click
 * a row by its adapter position.
 */
package com.elnofen.asset.fix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.AppTest;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.entity.BaseUser;
import com.elnofen.asset.entity.Loginer;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.util.GsonUtil;
import com.elnofen.asset.util.SharePreferencesUnit;


import java.util.ArrayList;
import java.util.List;

/**
 * Helpers shared by the repair screen tests.
 */
abstract class FixScreens extends AppTest {

    /** Signs in to the given tenant, as AppTest.signIn does to the user's first. */
    protected Loginer signIn(String account, String password, String tenantId) {
        // Logs in with type "ACCOUNT" for the given tenant, then stores the login both as the
        // saved JSON token and on the application; NetworkManager.release() runs only after both
        // are in place.
        Loginer loginer = NetworkManager.getInstance().loginByAccount(account, password, "ACCOUNT", tenantId)
                .toBlocking().first().data;
        SharePreferencesUnit.getInstance(GFGJApplication.INSTANCE).saveToken(GsonUtil.getGson().toJson(loginer));
        GFGJApplication.INSTANCE.setLoginer(loginer);
        NetworkManager.release();
        return loginer;
    }

    /** The profile the home tab loads after sign-in (getUser_2). */
    static void profile(String userId, String nickname) {
        // Gson builds the user from JSON holding only userId and nickname, so every other BaseUser
        // field keeps Gson's default.
        GFGJApplication.INSTANCE.setUser(GsonUtil.getGson().fromJson(
                "{\"userId\":\"" + userId + "\",\"nickname\":\"" + nickname + "\"}", BaseUser.class));
    }

    /** The visible texts of each row a list shows. */
    static List<String> rows(View list) {
        RecyclerView rv = (RecyclerView) list;
        List<String> rows = new ArrayList<>();
        // Only child views currently laid out are read, not every adapter item; each row becomes
        // its visible texts joined by single spaces.
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(String.join(" ", visibleTexts(rv.getChildAt(i))));
        }
        return rows;
    }

    static void clickRow(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        // Scrolling first makes the holder exist, since findViewHolderForAdapterPosition returns
        // null for a position that is not laid out, and the click would then throw.
        rv.scrollToPosition(position);
        idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
