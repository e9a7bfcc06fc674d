/*
 * Sets a new password in a reset flow: the user types a password and repeats it. The confirm view
 * passes both values to ResetPresentImpl, along with the "ResetPwdCode" extra from the launching
 * intent. The activity serves as the presenter's ResetPwdView, showing error messages as toasts
 * and, on success, showing a tip and then closing. Two text watchers enable the confirm button
 * only while both fields hold text, and two check boxes switch each field between masked and
 * visible input.
 */
package com.elnofen.asset.ui.acitivity.login;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.present.impl.ResetPresentImpl;
import com.elnofen.asset.util.ToastUtil;
import com.elnofen.asset.view.ResetPwdView;

/**
 * 设置新密码
 */
public class ResetPwdActivity extends BaseActivity implements ResetPwdView {

    /**
     * Created in init() with this activity as its view, and used only by onClick.
     */
    ResetPresentImpl present;

    @BindView(R.id.et_repwd)
    EditText etRePwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.cb_pwd)
    CheckBox cbPwd;
    @BindView(R.id.cb_repwd)
    CheckBox cbRepwd;
    @BindView(R.id.btn_sure)
    Button btnSure;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void init() {
        present = new ResetPresentImpl(this);
        // Stays disabled until both fields hold text, which the watchers from setListener enforce.
        btnSure.setEnabled(false);

        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.reset_pwd));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.reset_pwd));
    }

    /**
     * 显示输入的错误信息
     */
    @Override
    public void setPwdError(String message) {
        ToastUtil.getInstance(this).showShortToast(message);
    }

    @Override
    public void onSuccess() {
        // Finishing after the tip returns the user to the screen that started this one.
        ToastUtil.showTips(this, getString(R.string.reset_success), R.mipmap.icon_finish);
        finish();
    }

    /**
     * 下一步：设置密码
     */
    @OnClick({R.id.iv_back, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // getStringExtra returns null when the launching intent has no "ResetPwdCode", so
                // in that case the presenter receives null.
                present.next(etPwd.getText().toString(), etRePwd.getText().toString(), getIntent().getStringExtra("ResetPwdCode"));
                break;

            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 隐藏密码，设置输入框内容的类型
     */
    @OnCheckedChanged({R.id.cb_pwd, R.id.cb_repwd})
    void onCheck(CompoundButton view, boolean checked) {
        // Each check box drives its own field: checked shows the text, unchecked restores masked
        // password input.
        switch (view.getId()) {
            case R.id.cb_pwd:
                if (checked) {
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    if (etPwd.getText().length() != 0) {
                        // Changing the input type can move the cursor, so it is put back at the
                        // end of any existing text.
                        etPwd.setSelection(etPwd.getText().length());
                    }
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    if (etPwd.getText().length() != 0) {
                        etPwd.setSelection(etPwd.getText().length());
                    }
                }
                break;

            case R.id.cb_repwd:
                if (checked) {
                    etRePwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    if (etRePwd.getText().length() != 0) {
                        etRePwd.setSelection(etRePwd.getText().length());
                    }
                } else {
                    etRePwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    if (etRePwd.getText().length() != 0) {
                        etRePwd.setSelection(etRePwd.getText().length());
                    }
                }
                break;
        }
    }

    /**
     * 监听密码是否为空
     */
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
                // Both fields must be non-empty; e.g. password "x" with an empty repeat field
                // leaves the button disabled, and clearing either field disables it again.
                if (s.length() > 0 && etPwd.getText().length() > 0) {
                    btnSure.setEnabled(true);
                } else {
                    btnSure.setEnabled(false);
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
                // The same rule as the repeat-field watcher, checked from the password field.
                if (s.length() > 0 && etRePwd.getText().length() > 0) {
                    btnSure.setEnabled(true);
                } else {
                    btnSure.setEnabled(false);
                }

            }
        });
    }
}
