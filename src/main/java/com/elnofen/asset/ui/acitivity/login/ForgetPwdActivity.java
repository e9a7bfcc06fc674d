/*
 * Handles the first step of password recovery: the user enters a phone number, requests a
 * verification code and then submits both. Clicking tv_time asks the presenter for a code. On
 * success, showAaptcha fills the code field and starts a 60-second countdown on tv_time, driven by
 * handler and mRunnable. Clicking tv_next sends the phone number and code to the presenter in a
 * UserBean; on success, showSuccess opens ResetPwdActivity with the returned code and closes this
 * screen. Text watchers keep btnNext enabled only while both fields are non-empty.
 */
package com.elnofen.asset.ui.acitivity.login;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.UserBean;
import com.elnofen.asset.present.impl.ForgetPresentImpl;
import com.elnofen.asset.util.ToastUtil;
import com.elnofen.asset.view.ForgetPwdView;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends DefaultTitleAndBackActivity implements ForgetPwdView {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_next)
    Button btnNext;

    ForgetPresentImpl forgetPresenter;
    /**
     * Seconds elapsed in the current countdown; 0 when no countdown is running.
     */
    int count=0;

    @Override
    protected void init() {
        forgetPresenter=new ForgetPresentImpl(this);
        setEtListener();
        // Starts disabled because both fields are empty when the screen opens; the watchers enable
        // it later.
        btnNext.setEnabled(false);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.forget_pwd));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.forget_pwd));
    }

    @Override
    public void showAaptcha(String data) {
        // Starts the countdown at once; the first run already shows 59s.
        handler.post(mRunnable);
        // The code field is filled with the value the presenter passes as data.
        etYzm.setText(data);
    }

    @Override
    public void showAaptchaError(String error) {
        ToastUtil.getInstance(this).showShortToast(error);
    }

    @Override
    public void setUsernameError() {
        ToastUtil.getInstance(this).showShortToast(getString(R.string.phone_not_empty));
    }

    @Override
    public void setPasswordError() {
        ToastUtil.getInstance(this).showShortToast(getString(R.string.yzm_not_empty));
    }

    @Override
    public void showSuccess(String code) {
        Intent intent=new Intent(this, ResetPwdActivity.class);
        // The code from the presenter goes to the next screen under "ResetPwdCode".
        intent.putExtra("ResetPwdCode",code);
        startActivity(intent);
        finish();
    }

    @Override
    public void showFail(String error) {
        ToastUtil.getInstance(this).showShortToast(error);
    }

    @OnClick({R.id.tv_time,R.id.tv_next})
    void onClick(View view){
        switch (view.getId()){
            case R.id.tv_time:
                forgetPresenter.getAaptcha(etPhone.getText().toString());
                break;
            case R.id.tv_next:
                UserBean userBean = new UserBean();
                userBean.setUserName(etPhone.getText().toString());
                // The verification code travels in the pwd field of UserBean, and the phone number
                // in the user name.
                userBean.setPwd(etYzm.getText().toString());
                forgetPresenter.next(userBean);
                break;
        }
    }

    private Handler handler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run adds one second and reschedules itself 1000 ms later while count is below
            // 60. Example: run 1 shows 59s and run 59 shows 1s; run 60 restores the label, resets
            // count to 0 and makes the label clickable again.
            count++;
            if (count < 60) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvTime.setText((60 - count) + "s");
                        tvTime.setTextColor(getResources().getColor(R.color.greenTheme));
                        // Disabling clicks keeps a second request, and with it a second countdown
                        // chain, from starting mid-countdown.
                        tvTime.setClickable(false);
                    }
                });
                handler.postDelayed(mRunnable, 1000);
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvTime.setTextColor(getResources().getColor(R.color.greenTheme));
                        tvTime.setText(getString(R.string.get_yzm));
                        count = 0;
                        tvTime.setClickable(true);
                    }
                });
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending callbacks stops the self-rescheduling runnable from touching views
        // after the activity is destroyed.
        handler.removeCallbacks(mRunnable);
    }

    private void setEtListener(){
        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher checks its own new text together with the other field's current
                // text, so the button state always reflects both fields.
                if (s.length() != 0&&!etPhone.getText().toString().isEmpty()) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0&&!etYzm.getText().toString().isEmpty()) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only when request and result code are both 1 and the "finish" extra
        // equals "finish"; the null checks avoid a crash when the result carries no data or no
        // such extra.
        if (resultCode == 1 && requestCode == 1) {
            //关闭该页面
            if (data!=null&&data.getStringExtra("finish")!=null&&data.getStringExtra("finish").equals("finish")) {
                finish();
            }
        }
    }

}
