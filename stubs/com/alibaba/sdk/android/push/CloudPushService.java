/*
 * Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push.CloudPushService): the
 * push SDK is not served by the registries here. See PushServiceFactory for the implementation.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

/**
 * Declares only register and getDeviceId; the SDK's interface has many more methods.
 */
public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    String getDeviceId();
}
