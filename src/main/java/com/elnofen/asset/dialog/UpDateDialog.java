/*
 * Update prompt that shows release notes and a version string, with cancel and update buttons.
 * Cancel calls GFGJApplication.INSTANCE.exitApp, and update calls the onUpdate listener if one is
 * set. Neither button dismisses the dialog here, so it stays up unless the listener or exitApp
 * closes it.
 */
package com.elnofen.asset.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;

public class UpDateDialog extends Dialog {
    private onUpdate onUpdate;
    TextView tvCancle,tvUpdate,tvContent,tvVersion;
    /**
     * Can be set after construction, because the update click reads the field at tap time.
     */
    public void setOnUpdate(UpDateDialog.onUpdate onUpdate) {
        this.onUpdate = onUpdate;
    }

    public UpDateDialog(@NonNull Context context, String sContent, String sVersion) {
        super(context);
        // Wrap-content size with center gravity places the prompt in the middle of the window.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        setContentView(view, lp);
        // Outside taps and the back key are ignored, which leaves the two buttons as the way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvCancle = findViewById(R.id.tv_cancle);
        tvUpdate = findViewById(R.id.tv_update);
        tvContent = findViewById(R.id.tv_content);
        tvVersion = findViewById(R.id.tv_version);
        tvContent.setText(sContent);
        tvVersion.setText(sVersion);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GFGJApplication.INSTANCE.exitApp();
            }
        });
        // With no listener set, tapping update does nothing and the dialog stays open.
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onUpdate != null) {
                    onUpdate.onUpdate();
                }
            }
        });
    }

    public interface onUpdate {
        void onUpdate();
    }
}
