/*
 * Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push.noonesdk.PushServiceFactory):
 * the push SDK is not served by the registries here, and its cloud channel is out of reach.
 * Registering succeeds with a device id made on this machine: derived from ANDROID_ID (or random
 * when there is none) and kept in the app's shared preferences, so it stays the same across runs.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushServiceFactory {

    private static CloudPushService service;

    private PushServiceFactory() {
    }

    public static synchronized void init(Context context) {
        if (service == null) {
            service = new LocalPushService(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
    }

    public static synchronized CloudPushService getCloudPushService() {
        return service;
    }

    private static class LocalPushService implements CloudPushService {

        private static final String PREFS = "cloud_push";
        private static final String KEY_DEVICE_ID = "device_id";

        private final Context context;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private String deviceId;

        LocalPushService(Context context) {
            this.context = context;
        }

        @Override
        public void register(Context context, final CommonCallback callback) {
            getDeviceId();
            // The SDK answers from its channel thread; here the answer comes on the main looper.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onSuccess("success");
                    }
                }
            });
        }

        @Override
        public synchronized String getDeviceId() {
            if (deviceId == null) {
                SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                deviceId = prefs.getString(KEY_DEVICE_ID, null);
                if (deviceId == null) {
                    String androidId = Settings.Secure.getString(context.getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    UUID uuid = androidId != null
                            ? UUID.nameUUIDFromBytes(("push:" + androidId).getBytes(StandardCharsets.UTF_8))
                            : UUID.randomUUID();
                    deviceId = uuid.toString().replace("-", "");
                    prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply();
                }
            }
            return deviceId;
        }
    }
}
