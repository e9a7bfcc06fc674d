/*
 * Shows a warning dialog with a title, two text buttons and a caller-chosen colour for the right
 * button. Each button's listener forwards its tap to whichever onClick callback was last stored
 * through setOnClick; until one is set, taps do nothing. The listeners here do not dismiss the
 * dialog, so the callback must do that if it is wanted.
 */
package com.elnofen.asset.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elnofen.asset.R;

/**
 * 包名：com.elnofen.asset.dialog
 * @describe: 警告的对话框
 */

public class WarnDialog extends Dialog {

    private TextView tvTitle, tvLeft, tvRight;
    private onClick onClick;

    /**
     * rightColor is a resolved colour value passed straight to setTextColor, not a colour resource
     * id.
     */
    public WarnDialog(@NonNull Context context, String title, String leftText, String rightText, int rightColor) {
        super(context);
        setContentView(R.layout.dialog_warn);

        Window window = this.getWindow();
        //宽度铺满屏幕
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the window fills the screen width.
        attributes.width = -1;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(null);

        tvTitle = findViewById(R.id.tv_title);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);

        tvTitle.setText(title);
        tvRight.setText(rightText);
        tvLeft.setText(leftText);
        tvRight.setTextColor(rightColor);

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at tap time, not when the listener is created, so a callback
                // set after construction still takes effect.
                if (onClick != null) {
                    onClick.leftClick();
                }
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.rightClick();
                }
            }
        });
    }

    /**
     * May be called before or after the dialog is shown; the latest value wins, and passing null
     * turns both buttons into no-ops.
     */
    public void setOnClick(onClick onClick) {
        this.onClick = onClick;
    }

    /**
     * leftClick fires for taps on tv_left and rightClick for taps on tv_right.
     */
    public interface onClick {
        public void leftClick();

        public void rightClick();
    }

}
