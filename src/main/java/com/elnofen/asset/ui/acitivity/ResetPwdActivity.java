/*
 * Lets the user type a new password twice and submit it together with a token from the calling
 * screen. The confirm button is styled and made clickable only while both fields are non-empty.
 * Two checkboxes toggle whether each field shows its text. The presenter checks and submits the
 * pair and answers through setPwdError, showFail or onSuccess. On success a tip dialog is shown,
 * and its close callback finishes the screen.
 */
package com.elnofen.asset.ui.acitivity;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.dialog.TipDialog;
import com.elnofen.asset.present.impl.ResetPresentImpl;
import com.elnofen.asset.view.ResetPwdView;

/**
 * @function 重置密码界面
 */
public class ResetPwdActivity extends BaseActivity implements ResetPwdView {

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.cb_pwd)
    CheckBox cbPwd;
    @BindView(R.id.et_repwd)
    EditText etRePwd;
    @BindView(R.id.cb_repwd)
    CheckBox cbRepwd;
    @BindView(R.id.tv_sure)
    TextView tvSure;


    ResetPresentImpl present;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void init() {

        present = new ResetPresentImpl(this);
        // Both fields start empty, so confirm starts unclickable; the text watchers set up next
        // change this as the user types.
        tvSure.setClickable(false);
        setListener();
    }

    @Override
    public void setPwdError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        TipDialog dialog = new TipDialog(this, "修改成功", R.mipmap.icon_finish, new TipDialog.onClose() {
            @Override
            public void close() {
                finish();
            }
        });
        // finish happens only in the dialog's close callback, not right after show.
        dialog.setTime(500);
        dialog.show();
    }


    @Override
    public void showFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                // Both raw strings and the token extra go to the presenter, which does the
                // checking and may answer with setPwdError.
                present.next(etPwd.getText().toString(), etRePwd.getText().toString(), getIntent().getStringExtra("token"));
                break;
        }
    }


    @OnCheckedChanged({R.id.cb_pwd, R.id.cb_repwd})
    void onCheck(CompoundButton button, boolean isChecked) {
        switch (button.getId()) {
            case R.id.cb_pwd:
                // Checked means show the text through the visible-password variation; unchecked
                // restores masked input.
                if (isChecked) {
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Changing the input type can move the cursor, so it is put back at the end of
                    // the text; this is skipped for an empty field.
                    if (etPwd.getText().length() != 0) {
                        etPwd.setSelection(etPwd.getText().length());
                    }
                } else {
                    // Masked input needs the text class and the password variation combined.
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    if (etPwd.getText().length() != 0) {
                        etPwd.setSelection(etPwd.getText().length());
                    }
                }
                break;
            // Same toggle for the repeat field, using its own checkbox.
            case R.id.cb_repwd:
                if (isChecked) {
                    etRePwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    if (etRePwd.getText().length() != 0) {
                        etRePwd.setSelection(etRePwd.getText().length());
                    }
                } else {
                    etRePwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    if (etRePwd.getText().length() != 0) {
                        etRePwd.setSelection(etRePwd.getText().length());
                    }
                }
                break;
        }
    }

    private void setListener() {

        etRePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each watcher tests its own field and the other one, so the button follows
                // whichever field changed last; clearing either field turns it gray and
                // unclickable.
                if (s.length() > 0 && etPwd.getText().length() > 0) {
                    tvSure.setBackgroundResource(R.drawable.green_c10);
                    tvSure.setClickable(true);
                } else {
                    tvSure.setBackgroundResource(R.drawable.gray_c10);
                    tvSure.setClickable(false);
                }
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Mirror of the repeat-field watcher, run when the first field changes.
                if (s.length() > 0 && etRePwd.getText().length() > 0) {
                    tvSure.setBackgroundResource(R.drawable.green_c10);
                    tvSure.setClickable(true);
                } else {
                    tvSure.setBackgroundResource(R.drawable.gray_c10);
                    tvSure.setClickable(false);
                }
            }
        });
    }
}
