/*
 * Stores the auth token, the saved login name and password, and per-user company text in private
 * SharedPreferences files named token, login and company. One instance is kept, holding the
 * context from the first getInstance call, and any context passed later is ignored. Missing values
 * read back as empty strings.
 */
package com.elnofen.asset.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnofen.asset.GFGJApplication;

public class SharePreferencesUnit {

    static SharePreferencesUnit instance;

    Context context;

    /**
     * Returns the instance created on the first call, whatever context is passed afterwards.
     */
    public static SharePreferencesUnit getInstance(Context context) {

        if(instance == null) {

            instance = new SharePreferencesUnit(context);

        }

        return instance;

    }


    private SharePreferencesUnit(Context context) {

        this.context = context;

    }

    /**
     * commit writes synchronously, as saveLogin does, while removeLogin uses apply and writes in
     * the background.
     */
    public void saveToken(String token) {

        context.getSharedPreferences("token", Context.MODE_PRIVATE).edit().putString("token", token).commit();

    }

    /**
     * Reads through the application object rather than the stored context, but it uses the same
     * file name and so returns the same data.
     */
    public String getToken() {

        SharedPreferences sp = GFGJApplication.INSTANCE.getSharedPreferences("token", Context.MODE_PRIVATE);

        return sp.getString("token", "");

    }

    public void saveLogin(String name, String pwd) {

        context.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("name", name).putString("pwd", pwd).commit();

    }

    public void removeLogin() {

        context.getSharedPreferences("login", Context.MODE_PRIVATE).edit().remove("name").remove("pwd").apply();

    }

    public String[] getLogin() {

        SharedPreferences sp = context.getSharedPreferences("login", Context.MODE_PRIVATE);

        // Returns name then password, each an empty string when nothing has been saved.
        return new String[]{sp.getString("name", ""), sp.getString("pwd", "")};

    }

    public String getCompanyMsg() {
        SharedPreferences sp = context.getSharedPreferences("company", Context.MODE_PRIVATE);
        // The key is the current user's id, so each user keeps a separate entry; getUser_2() must
        // return a user when this is called.
        return sp.getString(GFGJApplication.INSTANCE.getUser_2().getUserId(), "");
    }

    public void saveCompanyMsg(String msg) {
        context.getSharedPreferences("company", Context.MODE_PRIVATE).edit().putString(GFGJApplication.INSTANCE.getUser_2().getUserId(), msg).apply();
    }

}
