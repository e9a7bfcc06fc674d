/*
 * Shows a full-width progress ring, scaled from 0 to 100, that a touch outside the dialog does not
 * cancel.
 */
package com.elnofen.asset.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.elnofen.asset.R;
import com.elnofen.asset.util.LogUtil;
import com.elnofen.asset.view.CircleProgressBarNew;

public class DownloadFileDialog extends Dialog {

    private CircleProgressBarNew bar;
    Context context;

    public DownloadFileDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_download);
        bar = findViewById(R.id.pb);
        bar.setMaxProgress(100);
        getWindow().setBackgroundDrawable(null);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Logs each value through LogUtil, then passes it unchanged to the ring, where it is read
     * against the maximum of 100.
     */
    public void setProgress(int i) {
        LogUtil.logMsg(context, "pro" + i);
        bar.setProgressNotInUiThread(i);
    }
}
