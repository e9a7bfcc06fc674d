/*
 * Builds a bottom sheet once, in its constructor. It sets the window to full width with a
 * transparent background and pins it to the bottom, fills in the title and bottom text, and
 * inflates one row per BottomDialogItem into ll_items. Taps go to the onClick listener, itemClick
 * with the row index or bottomClick for the button. The listener decides whether to dismiss.
 */
package com.elnofen.asset.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elnofen.asset.R;
import com.elnofen.asset.entity.BottomDialogItem;

import java.util.List;

/**
 * Bottom sheet with a title, one row per item (icon + text) and a bottom button (e.g. Cancel).
 * Neither a row nor the button dismisses the dialog; the callback does.
 */
public class BottomChooseDialog extends Dialog {

    /**
     * Set after construction through setOnClick. The rows already exist by then, but they read
     * this field only when tapped.
     */
    private onClick onClick;

    public BottomChooseDialog(@NonNull Context context, String title, String bottomText, List<BottomDialogItem> items) {
        super(context);
        setContentView(R.layout.dialog_bottom_choose);

        // Full width plus a transparent window background means only the layout's own background
        // shows, stretched across the screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.BOTTOM);

        ((TextView) findViewById(R.id.tv_title)).setText(title);
        TextView tvBottom = findViewById(R.id.tv_bottom);
        tvBottom.setText(bottomText);
        tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.bottomClick();
                }
            }
        });

        LinearLayout llItems = findViewById(R.id.ll_items);
        // An empty items list gives a sheet with only the title and the bottom button; items must
        // not be null.
        for (int i = 0; i < items.size(); i++) {
            // Copied to a final local because the anonymous listener cannot capture the changing
            // loop variable; e.g. the third row reports 2.
            final int position = i;
            // Inflated with llItems as parent so the row gets its layout params, but not attached
            // here; addView below attaches it.
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_bottom_choose, llItems, false);
            ((ImageView) itemView.findViewById(R.id.iv)).setImageResource(items.get(i).getIconRes());
            ((TextView) itemView.findViewById(R.id.tv)).setText(items.get(i).getText());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClick != null) {
                        onClick.itemClick(position);
                    }
                }
            });
            llItems.addView(itemView);
        }
    }

    public void setOnClick(onClick onClick) {
        this.onClick = onClick;
    }

    /**
     * itemClick gets the row's index in the items list; bottomClick fires for the bottom button.
     */
    public interface onClick {
        void itemClick(int position);

        void bottomClick();
    }
}
