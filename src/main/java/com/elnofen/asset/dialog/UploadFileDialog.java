/*
 * Shows upload progress in a dialog: the constructor inflates the layout, finds a
 * CircleProgressBar and a TextView, and sets the bar's colours and a maximum of 100. Callers then
 * push values through setProgress, which updates the bar and the percentage label together.
 */
package com.elnofen.asset.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elnofen.asset.R;
import com.elnofen.asset.view.CircleProgressBar;

/**
 * 包名：com.elnofen.asset.dialog
 * @describe: 上传文件的圆圈进度对话框
 */

public class UploadFileDialog extends Dialog {

    private TextView tvProgress;
    private CircleProgressBar bar;

    public UploadFileDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_upload_file);
        bar = findViewById(R.id.progress);
        tvProgress = findViewById(R.id.tv_progress);

        bar.setBgColor(context.getResources().getColor(R.color.gray_F2));
        bar.setProgressColor(context.getResources().getColor(R.color.greenTheme));
        bar.setMaxProgress(100);

        // Clears the window's default background so only the layout's own drawing shows.
        getWindow().setBackgroundDrawable(null);
        Window window = this.getWindow();
        //宽度铺满屏幕
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the dialog window spans the full
        // screen width.
        attributes.width = -1;
        window.setAttributes(attributes);
        //设置点击对话框外部不可消失
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Expects a value on the 0–100 scale set in the constructor; it goes to the bar unchanged and
     * the label shows it with a percent sign, e.g. 42 gives "42%".
     */
    public void setProgress(int progress) {
        bar.setProgress(progress);
        tvProgress.setText(progress + "%");
    }
}
