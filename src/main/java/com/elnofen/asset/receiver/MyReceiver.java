/*
 * Broadcast receiver that takes the "code" string extra from each received intent and hands it to
 * the SettingActivity given at construction.
 */
package com.elnofen.asset.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elnofen.asset.ui.acitivity.mine.SettingActivity;

public class MyReceiver extends BroadcastReceiver {

    private final static String TAG = "MyReceiver";

    SettingActivity settingActivity;

    public MyReceiver(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getStringExtra returns null when the intent carries no "code" extra, and bind then
        // receives null.
        String code = intent.getStringExtra("code");
        settingActivity.bind(code);
    }
}
