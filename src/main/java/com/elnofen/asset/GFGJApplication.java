/*
 * Holds app-wide state for the process: a static INSTANCE set in the constructor, the logged-in
 * Loginer restored from the saved token JSON, user and company info, the push device id and a
 * download flag, all read and written through plain getters and setters. At startup onCreate
 * restores the login, tracks every created activity in activityLinkedList until it is destroyed,
 * initialises Bugly crash reporting and Alibaba Cloud push, and on Android 8.0+ creates
 * notification channel "1". exitApp and exitToLogin walk that tracked list to finish screens, so
 * they rely on onCreate having registered the tracker first.
 */
package com.elnofen.asset;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.Gson;
import com.elnofen.asset.entity.BaseUser;
import com.elnofen.asset.entity.CompanyMsg;
import com.elnofen.asset.entity.Loginer;
import com.elnofen.asset.ui.acitivity.login.LoginAcitcity;
import com.elnofen.asset.util.SharePreferencesUnit;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.LinkedList;

public class GFGJApplication extends MultiDexApplication {
    /**
     * Device id from the push service, filled in by the register success callback; null until that
     * callback runs, and it stays null if registration fails.
     */
    private String pushCode;
    private Context context;
    private Loginer loginer; //用户登录信息实体类
    private BaseUser user;  //用户的基本信息
    private CompanyMsg companyMsg; //公司基本信息
    /**
     * Assigned in the constructor, so it is already set when the framework calls onCreate.
     */
    public static GFGJApplication INSTANCE;
    /**
     * Activities currently alive, in creation order: added on create and removed on destroy by the
     * callbacks registered in onCreate; null until onCreate runs.
     */
    public static LinkedList<Activity> activityLinkedList;
    /**
     * Exposed only through isDownload and setDownload; nothing in this class reads it.
     */
    private boolean Download;

    public GFGJApplication() {
        INSTANCE = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // An empty saved token means no login; otherwise the token is the Loginer serialized as
        // JSON, restored here so getLoginer works right after a cold start.
        String token = SharePreferencesUnit.getInstance(this).getToken();
        if (!token.isEmpty()) {
            setLoginer(new Gson().fromJson(token, Loginer.class));
        }
        // Created before the callbacks are registered so the first onActivityCreated has a list to
        // add to.
        activityLinkedList = new LinkedList<>();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityLinkedList.add(activity);
            }
            @Override
            public void onActivityStarted(Activity activity) {
            }
            @Override
            public void onActivityResumed(Activity activity) {
            }
            @Override
            public void onActivityPaused(Activity activity) {
            }
            @Override
            public void onActivityStopped(Activity activity) {
            }
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
            @Override
            public void onActivityDestroyed(Activity activity) {
                activityLinkedList.remove(activity);
            }
        });
        // The last argument turns Bugly's debug mode off.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        initCloudChannel(this);
        // Notification channels exist only from API 26 (O), so older versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Notifications must name channel id "1" to use this high-importance, vibrating
            // channel.
            NotificationChannel notificationChannel = new NotificationChannel("1", "notification channel", importance);
            notificationChannel.setDescription("notification description");
            notificationChannel.enableVibration(true);
            // Pattern values are durations in milliseconds, alternating off and on, starting with
            // a 100 ms delay.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            //最后在NotificationManager中创建该通知渠道
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * Closes every screen by finishing each tracked activity; each one leaves the list through
     * onActivityDestroyed once it is destroyed.
     */
    public void exitApp() {
        for (Activity activity : activityLinkedList) {
            activity.finish();
        }
    }

    /**
     * Finishes every tracked activity except LoginAcitcity instances, so an open login screen is
     * the one that stays; if none is open, every screen closes.
     */
    public void exitToLogin() {
        for (Activity activity : activityLinkedList) {
            if (activity instanceof LoginAcitcity) {

            } else {
                activity.finish();
            }
        }
    }


    /**
     * Registers the device with Alibaba Cloud push; the outcome arrives through the callback, so
     * pushCode is only set some time after onCreate returns.
     */
    private void initCloudChannel(Context applicationContext) {
        PushServiceFactory.init(applicationContext);
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d("ali_push", "init cloudchannel success");
                Log.i("deviceid", pushService.getDeviceId());
                pushCode = pushService.getDeviceId();

            }
            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d("ali_push", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    public Loginer getLoginer() {
        return loginer;
    }

    public void setLoginer(Loginer loginer) {
        this.loginer = loginer;
    }

    public BaseUser getUser_2() {
        return user;
    }

    public void setUser(BaseUser user) {
        this.user = user;
    }

    public boolean isDownload() {
        return Download;
    }

    public void setDownload(boolean download) {
        Download = download;
    }

    public String getPushCode() {
        return pushCode;
    }

    public void setPushCode(String pushCode) {
        this.pushCode = pushCode;
    }

    public CompanyMsg getCompanyMsg() {
        return companyMsg;
    }

    public void setCompanyMsg(CompanyMsg companyMsg) {
        this.companyMsg = companyMsg;
    }
}
