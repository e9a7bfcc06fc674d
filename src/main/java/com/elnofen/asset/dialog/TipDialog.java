/*
 * Small centered dialog showing tip text and an image, which closes itself after a delay of 1000
 * ms unless setTime changes it. Each show starts a one-shot CountDownTimer. The onClose callback
 * runs once, whether the dialog closes through the timer or through a dismiss call.
 */
package com.elnofen.asset.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elnofen.asset.R;

public class TipDialog extends Dialog {
    int time = 1000;
    private onClose onClose;

    public TipDialog(@NonNull Context context, String sTip, int image, onClose onClose) {
        super(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        // Wrap-content size with center gravity keeps the tip compact in the middle of the window.
        setContentView(view, lp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((TextView) view.findViewById(R.id.tv_tip)).setText(sTip);
        ((ImageView) view.findViewById(R.id.iv)).setImageResource(image);
        this.onClose = onClose;
    }

    /**
     * Milliseconds, taking effect on the next show.
     */
    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public void show() {
        super.show();
        // The interval equals the total time, so onTick has no work to do and onFinish fires after
        // time ms.
        new CountDownTimer(time, time) {

            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // Skipped if the dialog was already dismissed, so close is not called a second
                // time.
                if (isShowing()) {
                    // Calls Dialog's dismiss directly, bypassing the override below. That override
                    // also fires close, which would otherwise run close twice.
                    TipDialog.super.dismiss();
                    if (onClose != null) {
                        onClose.close();
                    }
                }
            }
        }.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (onClose != null) {
            onClose.close();
        }
    }

    public interface onClose {
        void close();
    }
}
