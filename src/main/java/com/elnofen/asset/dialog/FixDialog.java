/*
 * Bottom sheet that offers three fix actions and a cancel row. Each action row reports a fixed int
 * code (FIX_APPLY 4, QUICK_FIX 3, FIX_RENT 2) to the listener set with setOnClick, and cancel just
 * dismisses. The constructor widens the window to full width and makes the sheet container's
 * background transparent. Click handlers are attached in onCreate, which runs when the dialog is
 * first shown.
 */
package com.elnofen.asset.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elnofen.asset.R;

public class FixDialog extends BottomSheetDialog {
    /**
     * These codes are what onClick.onClick receives, and the listener switches on them to tell
     * which row was tapped.
     */
    public static final int FIX_APPLY = 4;
    public static final int QUICK_FIX = 3;
    public static final int FIX_RENT = 2;
    TextView tvCancle;
    LinearLayout llFixApply, llFixRent, llQuickFix;
    onClick onClick;

    public FixDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_fix);
        llFixApply = findViewById(R.id.ll_fix_apply);
        llQuickFix = findViewById(R.id.ll_quick_fix);
        llFixRent = findViewById(R.id.ll_fix_rent);
        tvCancle = findViewById(R.id.tv_cancle);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        // Clears the background of the sheet container view, so only the layout's own drawing
        // shows behind the rows.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener field is read at tap time, so setOnClick works whether it is called before
        // or after show. Action taps leave the dialog open.
        llFixApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.onClick(FIX_APPLY);
                }
            }
        });
        llFixRent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.onClick(FIX_RENT);
                }
            }
        });
        llQuickFix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.onClick(QUICK_FIX);
                }
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setOnClick(FixDialog.onClick onClick) {
        this.onClick = onClick;
    }

    public interface onClick {
        void onClick(int type);
    }
}
