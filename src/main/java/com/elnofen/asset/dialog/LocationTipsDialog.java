/*
 * Builds a full-width dialog from dialog_location_tips with two text buttons: the left one only
 * closes it, and the right one closes it and then launches the system application-details settings
 * screen for this app's package. The constructor keeps the Context it receives and reuses it
 * inside the right button's listener to start that settings activity.
 */
package com.elnofen.asset.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elnofen.asset.R;

/**
 * Shown when location permission was refused twice: explains why it is needed and opens the
 * app's system settings page.
 */
public class LocationTipsDialog extends Dialog {

    private TextView tvLeft, tvRight;

    public LocationTipsDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_location_tips);

        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // MATCH_PARENT makes the dialog span the screen width instead of wrapping its content; the
        // change only takes effect once written back with setAttributes.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        // Clearing the background drops the default window frame, so the layout's own background
        // is the only one drawn.
        window.setBackgroundDrawable(null);

        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the captured Context
                // is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }
}
