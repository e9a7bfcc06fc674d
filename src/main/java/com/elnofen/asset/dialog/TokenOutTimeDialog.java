/*
 * Session-expired notice kept as one shared static instance. Instance reuses it unless it is null
 * or the Activity behind its context is finishing; in that case a new one is built on the given
 * context. The single confirm button dismisses the dialog, opens the login screen, clears the
 * shared instance and clears the app's stored user.
 */
package com.elnofen.asset.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.ui.acitivity.login.LoginAcitcity;
import com.elnofen.asset.util.DpUtil;

/**
 * Instance returns the same dialog until Sure is tapped or its activity finishes, and tapping Sure resets the shared field.
 */
public class TokenOutTimeDialog extends Dialog {
    static TokenOutTimeDialog dialog;
    TextView tvSure;

    public static TokenOutTimeDialog Instance(Context context) {
        if (dialog == null || isOwnerFinishing(dialog)) {
            dialog = new TokenOutTimeDialog(context);
        }
        return dialog;
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity or a non-wrapper. A context with
     * no Activity beneath it returns false, so a dialog built on such a context is reused.
     */
    private static boolean isOwnerFinishing(TokenOutTimeDialog d) {
        Context c = d.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity && ((Activity) c).isFinishing();
    }

    private TokenOutTimeDialog(@NonNull Context context) {
        super(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point mPoint = new Point();
        wm.getDefaultDisplay().getSize(mPoint);
        // The width is the display width minus DpUtil.dpToPx(context, 68). If that call returns
        // 204 on a 1080-pixel-wide display, the content is 876 pixels wide.
        int h = mPoint.x - DpUtil.dpToPx(context, 68.0F);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(h, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_token_out_time, null);
        setContentView(view, lp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Outside taps do not close the notice.
        setCanceledOnTouchOutside(false);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                context.startActivity(new Intent(context, LoginAcitcity.class));
                // Cleared after the login screen is started, so the next Instance call builds a
                // fresh dialog.
                dialog = null;
                GFGJApplication.INSTANCE.setUser(null);
            }
        });
    }
}
