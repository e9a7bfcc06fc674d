/*
 * Lets a signed-in user change their password by entering the old password, a new one and the new
 * one again. Three text watchers keep the confirm button enabled only while all three fields hold
 * text. The check boxes switch each field between masked and visible input. Tapping confirm hides
 * the keyboard and runs reset(), which validates the fields locally and then sends the old and new
 * passwords through NetworkManager off the main thread. On a success code the saved token is
 * cleared, the main screen and this screen are finished, and the login screen is started.
 */
package com.elnofen.asset.ui.acitivity.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.ui.acitivity.MainActivity;
import com.elnofen.asset.util.SharePreferencesUnit;
import com.elnofen.asset.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改密码
 */
public class NewPwdActivity extends DefaultTitleAndBackActivity {

    /**
     * These view fields are filled by NewPwdActivity_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_repwd)
    EditText etRePwd;
    @BindView(R.id.btn_sure)
    Button btnSure;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_pwd;
    }

    @Override
    protected void init() {
        // Starts disabled because the fields start empty; the watchers below are the only code
        // here that enables it again.
        btnSure.setEnabled(false);

        etOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Disable first, then enable only if all three fields have text; e.g. old "a", new
                // "b" and an empty repeat field keep the button off.
                btnSure.setEnabled(false);

                if (s.length() > 0 && etRePwd.getText().length() > 0 && etPwd.getText().length() > 0)
                    btnSure.setEnabled(true);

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
                // Same rule as the old-password watcher, seen from the new-password field.
                btnSure.setEnabled(false);

                if (s.length() > 0 && etRePwd.getText().length() > 0 && etOldPwd.getText().length() > 0)
                    btnSure.setEnabled(true);

            }
        });

        etRePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                btnSure.setEnabled(false);

                if (s.length() > 0 && etOldPwd.getText().length() > 0 && etPwd.getText().length() > 0)
                    btnSure.setEnabled(true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing start; it uses the same page name as onPageEnd in onPause so the two calls
        // pair up.
        StatService.onPageStart(this, getString(R.string.reset_pwd));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.reset_pwd));
    }

    /**
     * 隐藏密码，设置输入框内容的类型
     */
    @OnCheckedChanged({R.id.cb_repwd, R.id.cb_pwd, R.id.cb_old_pwd})
    void onCheckedChanged(CompoundButton view, boolean checked) {
        // Each check box drives its own field: checked shows the text, unchecked restores masked
        // password input.
        switch (view.getId()) {
            case R.id.cb_old_pwd:
                if (checked) {
                    etOldPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    if (etOldPwd.getText().length() != 0) {
                        // Changing the input type can move the cursor, so it is put back at the
                        // end of the existing text; this is skipped for an empty field.
                        etOldPwd.setSelection(etOldPwd.getText().length());
                    }
                } else {
                    etOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    if (etOldPwd.getText().length() != 0) {
                        etOldPwd.setSelection(etOldPwd.getText().length());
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

            case R.id.cb_pwd:
                if (checked) {
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    if (etPwd.getText().length() != 0) {
                        etPwd.setSelection(etPwd.getText().length());
                    }
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    if (etPwd.getText().length() != 0) {
                        etPwd.setSelection(etPwd.getText().length());
                    }
                }
                break;
        }
    }

    /**
     * 下一步：设置密码
     */
    @OnClick({R.id.iv_back, R.id.btn_sure})
    void onClick(View view) {
        // The confirm button and the back icon both route here and are told apart by view id.
        switch (view.getId()) {
            case R.id.btn_sure:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // peekDecorView returns null when the window has no decor view yet, so the
                // keyboard is hidden only when one exists.
                View v = getWindow().peekDecorView();
                if (null != v) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // reset() repeats the empty-field checks itself instead of relying on the button
                // state.
                reset();
                break;

            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Runs the checks in order and stops at the first failure with a toast: old empty, new empty,
     * repeat empty, new and repeat differ, old equals new. The request is sent only when all of
     * them pass.
     */
    public void reset() {

        if (etOldPwd.getText().toString().isEmpty()) {
            ToastUtil.getInstance(this).showShortToast(getString(R.string.input_old_pwd));
            return;
        }
        if (etPwd.getText().toString().isEmpty()) {
            ToastUtil.getInstance(this).showShortToast(getString(R.string.input_new_pwd));
            return;
        }

        if (etRePwd.getText().toString().isEmpty()) {
            ToastUtil.getInstance(this).showShortToast(getString(R.string.input_new_pwd_again));
            return;
        }

        if (!etPwd.getText().toString().equals(etRePwd.getText().toString())) {
            ToastUtil.getInstance(this).showShortToast(getString(R.string.input_pwd_no_same));
            return;
        }

        // The previous check already made etPwd equal to etRePwd, so this rejects a new password
        // that matches the old one; e.g. old "abc" with new "abc" and repeat "abc" stops here.
        if (etOldPwd.getText().toString().equals(etRePwd.getText().toString())) {
            ToastUtil.getInstance(this).showShortToast(getString(R.string.input_pwd_can_not_same));
            return;
        }

        // The request runs on the IO scheduler and results arrive on the main thread, which onNext
        // needs because it touches toasts, views and activities.
        NetworkManager.getInstance().newPwd(etOldPwd.getText().toString(), etPwd.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Object>>(this) {

                    @Override
                    public void onNext(BaseObjectModel<Object> newPwdResponseBody) {
                        super.onNext(newPwdResponseBody);
                        // "0" is the success code; any other code shows the server's msg instead
                        // and leaves the screen open.
                        if (newPwdResponseBody.code.equals("0")) {
                            ToastUtil.showTips(NewPwdActivity.this, getString(R.string.reset_success), R.mipmap.icon_finish);
                            // The result carries a "finish" extra with result code 100 for the
                            // screen that started this one for a result.
                            Intent i = new Intent();
                            i.putExtra("finish", "finish");
                            setResult(100, i);
                            //请求网络成功，则将连接关闭
                            NetworkManager.release();
                            // With the saved token cleared and both this screen and the main
                            // screen finished, the user must sign in again on the login screen
                            // started below.
                            SharePreferencesUnit.getInstance(NewPwdActivity.this).saveToken("");
                            MainActivity.getINSTANCE().finish();
                            NewPwdActivity.this.finish();
                            startActivity(new Intent(NewPwdActivity.this, LoginAcitcity.class));
                        } else {
                            ToastUtil.getInstance(NewPwdActivity.this).showShortToast(newPwdResponseBody.msg);
                        }

                    }
                });
    }
}
