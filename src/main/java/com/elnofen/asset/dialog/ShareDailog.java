/*
 * Bottom dialog with two share targets. Each one sends a web page for a single asset, with the
 * given title, description and thumbnail, through WxShareUtils.shareWeb. The asset id is appended
 * to the page URL as the assetId query parameter. The dialog listens to both rows itself and
 * closes after any tap.
 */
package com.elnofen.asset.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.elnofen.asset.R;
import com.elnofen.asset.util.WxShareUtils;

public class ShareDailog extends Dialog implements View.OnClickListener {
    LinearLayout llFriend, llWechat;
    Context context;
    String title, content;
    long id;
    Bitmap bitmap;

    public ShareDailog(@NonNull Context context, String title, String content, Bitmap bitmap, long id) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_share);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.BOTTOM);
        llFriend = findViewById(R.id.ll_friend_cricle);
        llWechat = findViewById(R.id.ll_wechat);
        // Both rows route to this class's onClick, which tells them apart by view id.
        llFriend.setOnClickListener(this::onClick);
        llWechat.setOnClickListener(this::onClick);
        this.title = title;
        this.content = content;
        this.id = id;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The two branches differ only in the last argument to shareWeb: 1 for one row and 2
            // for the other. For example, id 42 gives a URL ending in assetId=42.
            case R.id.ll_friend_cricle:
                WxShareUtils.shareWeb(getContext(), "YOUR_WECHAT_APP_ID", "https://asset.example/html/assetDetail/index.html?assetId=" + id, title, content, bitmap, 1);
                break;
            case R.id.ll_wechat:
                WxShareUtils.shareWeb(getContext(), "YOUR_WECHAT_APP_ID", "https://asset.example/html/assetDetail/index.html?assetId=" + id, title, content, bitmap, 2);
                break;
            default:
                break;
        }
        // Runs for every click, unknown ids included, so the dialog closes whether or not a share
        // was started.
        dismiss();
    }
}
