/*
 * Shows a centred consent dialog. Its body text turns two bracketed titles into links that open
 * their own screens. A cancel button closes the dialog, and an agree button only reports to a
 * listener. The constructor does all the setup: it sizes the window, inflates the layout, builds
 * the styled text and wires the buttons, so the dialog is ready as soon as it is created.
 */
package com.elnofen.asset.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elnofen.asset.R;
import com.elnofen.asset.ui.acitivity.mine.PrivatyActivity;
import com.elnofen.asset.ui.acitivity.mine.UserAgreementActivity;
import com.elnofen.asset.util.DpUtil;

public class AgreementDialog extends Dialog {
    TextView tvCancle;
    TextView tvAgree;
    TextView tvContent;

    private onClick onClick;

    /**
     * This holds the only callback. Tapping agree does not dismiss the dialog, so the listener
     * decides whether to close it, and with no listener set the tap does nothing.
     */
    public void setOnClick(AgreementDialog.onClick onClick) {
        this.onClick = onClick;
    }

    public AgreementDialog(@NonNull Context context) {
        super(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        // Leaves a fixed margin across the screen width equal to what DpUtil.dpToPx returns for
        // 68f. For example, if that is 204 px on a 1080 px wide screen, the dialog is 876 px wide.
        int dialogWidth = screenWidth - DpUtil.dpToPx(context, 68f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dialogWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_agreement, null);
        setContentView(view, layoutParams);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvCancle = view.findViewById(R.id.tv_cancle);
        tvAgree = view.findViewById(R.id.tv_agree);
        tvContent = view.findViewById(R.id.tv_content);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        String agreementContent = context.getResources().getString(R.string.agreement);
        SpannableString spannableString = new SpannableString(agreementContent);
        ClickableSpan clickSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                context.startActivity(new Intent(context, UserAgreementActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding without calling super drops both the underline and the default link
                // colour. That is why the same ranges also get a ForegroundColorSpan below.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                context.startActivity(new Intent(context, PrivatyActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The text from the first 《 through the first 》 becomes the first link, and the end gets
        // +1 because span ends are exclusive, so the closing bracket is included. If the text
        // holds only one bracketed title, indexOf and lastIndexOf match and both links cover the
        // same range.
        spannableString.setSpan(clickSpan1, agreementContent.indexOf("《"), agreementContent.indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickSpan2, agreementContent.lastIndexOf("《"), agreementContent.lastIndexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.greenTheme)), agreementContent.indexOf("《"), agreementContent.indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.greenTheme)), agreementContent.lastIndexOf("《"), agreementContent.lastIndexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);
        // LinkMovementMethod routes touches on the text to the ClickableSpans. Without it the
        // titles would be coloured but not clickable.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.agree();
                }
            }
        });
    }

    public interface onClick {
        void agree();
    }


}
