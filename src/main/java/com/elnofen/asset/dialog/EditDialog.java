/*
 * Shows a titled dialog with one text field and two text buttons. The field starts with a hint and
 * some text, and its length can be capped. Callers build it, register an OnClick through
 * setListener, may call setSingle, and then show it; show focuses the field and raises the
 * keyboard. Both buttons hand the field's current text to the listener, but only the left one
 * closes the dialog.
 */
package com.elnofen.asset.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elnofen.asset.R;

import java.util.Timer;
import java.util.TimerTask;

public class EditDialog extends Dialog {
    private EditText et;
    private TextView tvTitle, tvLeft, tvRight;

    public EditDialog(@NonNull Context context, String title, String left, String right, String hint, String s, int maxLength) {
        super(context);
        setContentView(R.layout.dialog_edit);
        tvTitle = findViewById(R.id.tv_title);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        et = findViewById(R.id.et);
        tvTitle.setText(title);
        tvLeft.setText(left);
        tvRight.setText(right);
        getWindow().setBackgroundDrawable(null);
        et.setHint(hint);
        et.setText(s);
        // A maxLength of 0 leaves the field without a length filter. Any other value replaces the
        // field's filters with a single LengthFilter, so a cap of 5 cuts typed or pasted input off
        // at 5 characters.
        if (maxLength != 0) {
            et.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(maxLength)
            });
        }
    }

    public void setListener(OnClick onClick) {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a left tap does nothing and the dialog stays open.
                if (onClick != null) {
                    onClick.onLeftClick(et.getText().toString());
                    EditDialog.this.dismiss();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A right tap never dismisses, so the listener must close the dialog itself when
                // that is wanted.
                if (onClick != null) {
                    onClick.onRightClick(et.getText().toString());
                }
            }
        });
    }

    public void setSingle() {
        et.setSingleLine();
        // The height is switched to wrap content so the single-line field shrinks to one row. Call
        // this after construction, because it edits the field's existing layout params.
        et.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void show() {
        super.show();
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        // The keyboard toggle runs 100 ms later on the Timer's own thread. By then super.show has
        // put the window up, so the focused field can take input.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }

    public interface OnClick {
        void onLeftClick(String s);

        void onRightClick(String s);

    }
}
