/*
 * Shows the dialog_loading layout in a plain Dialog whose window background is made transparent,
 * so only the layout's own content appears on screen.
 */
package com.elnofen.asset.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.elnofen.asset.R;

/**
 * Spinner shown while a request runs (net/BaseSubscriber).
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
