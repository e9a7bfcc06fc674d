/*
 * Shares a web page link to WeChat through the WeChat open SDK after checking that the app is
 * installed.
 */
package com.elnofen.asset.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.elnofen.asset.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareUtils {

    /**
     * shareTo 1 sends to the timeline and 2 to a chat session; any other value leaves scene unset
     * by this code. When WeChat is missing, it shows a short toast and returns.
     */
    public static void shareWeb(Context context, String APP_ID, String url, String title, String summary, Bitmap thumb, int shareTo) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtil.getInstance(context).showShortToast(context.getResources().getString(R.string.no_wechat));
            return;
        }

        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = summary;
        msg.setThumbImage(thumb);


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction label is always webpage, so every share sent from here carries the same
        // value.
        req.transaction = "webpage";
        req.message = msg;

        switch (shareTo) {
            case 1:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case 2:
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
        }

        //调用api接口发送数据到微信
        api.sendReq(req);
    }
}
