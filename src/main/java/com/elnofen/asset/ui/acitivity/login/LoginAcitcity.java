/*
 * Login screen that offers two forms behind a tab layout: account plus password (type 0) and phone
 * number plus SMS code (type 1). Text watchers on the paired fields enable the login button only
 * when both fields of a pair are non-empty. Login and code requests go to LoginPresentImpl, which
 * reports back through the LoginView callbacks. After a code arrives, a self-reposting runnable
 * runs a 60-second countdown on the code button. A second back press within one second exits the
 * app.
 */
package com.elnofen.asset.ui.acitivity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.entity.UserBean;
import com.elnofen.asset.present.impl.LoginPresentImpl;
import com.elnofen.asset.ui.acitivity.MainActivity;
import com.elnofen.asset.util.ClickUtil;
import com.elnofen.asset.view.LoginView;

import java.util.regex.Pattern;

public class LoginAcitcity extends BaseActivity implements LoginView {
    /**
     * Seconds elapsed in the current code countdown. It is reset to 0 when the countdown ends.
     */
    int count = 0;
    private Handler handler = new Handler();
    /**
     * 验证手机号
     */
    private static final Pattern CHINA_PATTERN = Pattern.compile("^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$");
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.cb_pwd)
    CheckBox cbPwd;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tab)
    XTabLayout xTabLayout;
    @BindView(R.id.ll_acount)
    LinearLayout llAccount;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    LoginPresentImpl present;
    /**
     * Time of the last back press in milliseconds; 0 means none yet.
     */
    long time;


    /**
     * One countdown tick. Each run increments count, shows the remaining seconds and keeps the
     * button unclickable, then schedules itself 1000 ms later on tvTime. The first run shows
     * "59s". The 60th run restores the prompt text, resets count and makes the button clickable
     * again.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            count++;
            if (count < 60) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tvTime != null) {
                            tvTime.setText(60 - count + "s");
                            tvTime.setTextColor(Color.parseColor("#22B586"));
                            tvTime.setClickable(false);
                        }
                    }
                });
                // Reposting depends on tvTime still being bound. Once the views are cleared, the
                // chain stops here.
                if (tvTime != null) {
                    tvTime.postDelayed(mRunnable, 1000);
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tvTime != null) {
                            tvTime.setTextColor(Color.parseColor("#22B586"));
                            tvTime.setText("获取验证码");
                            count = 0;
                            tvTime.setClickable(true);

                        }
                    }
                });
            }
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {

        // Button state is set from the account and password fields at start, before any watcher
        // exists.
        if (etPwd.getText().length() > 0 && etAccount.getText().length() > 0) {
            tvLogin.setClickable(true);
        } else {
            tvLogin.setClickable(false);
        }
        present=new LoginPresentImpl(this);
        xTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                // Hides the keyboard for all four inputs, because the focused field may sit in the
                // form being hidden.
                InputMethodManager systemService = (InputMethodManager) GFGJApplication.INSTANCE.getSystemService(Context.INPUT_METHOD_SERVICE);
                systemService.hideSoftInputFromWindow(etPhone.getWindowToken(), 0);
                systemService.hideSoftInputFromWindow(etPwd.getWindowToken(), 0);
                systemService.hideSoftInputFromWindow(etAccount.getWindowToken(), 0);
                systemService.hideSoftInputFromWindow(etYzm.getWindowToken(), 0);
                // Switches on the tab being left, not the one being entered. Leaving tab 0 shows
                // the phone form, which matches onClick treating position 1 as phone login. Button
                // state is then recomputed from the newly shown pair.
                switch (tab.getPosition()) {
                    case 0:
                        llPhone.setVisibility(View.VISIBLE);
                        llAccount.setVisibility(View.GONE);
                        if (!etPhone.getText().toString().isEmpty() && !etYzm.getText().toString().isEmpty()) {
                            tvLogin.setBackgroundResource(R.drawable.green_c10);
                            tvLogin.setClickable(true);
                        } else {
                            tvLogin.setBackgroundResource(R.drawable.gray_c10);
                            tvLogin.setClickable(false);
                        }
                        break;
                    case 1:

                        llAccount.setVisibility(View.VISIBLE);
                        llPhone.setVisibility(View.GONE);

                        if (!etAccount.getText().toString().isEmpty() && !etPwd.getText().toString().isEmpty()) {
                            tvLogin.setBackgroundResource(R.drawable.green_c10);
                            tvLogin.setClickable(true);
                        } else {
                            tvLogin.setBackgroundResource(R.drawable.gray_c10);
                            tvLogin.setClickable(false);
                        }
                        break;
                }
            }
        });
        etListener();


    }

    @OnClick({R.id.tv_time, R.id.tv_login, R.id.tv_forget})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                // Nothing is sent unless ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()) {
                    // CHINA_PATTERN accepts exactly 11 digits: a 1, one allowed second and third
                    // digit pair, then 8 more digits. A non-empty number that fails it only shows
                    // a toast. Otherwise the number is sent as the user name to request a code.
                    if (!etPhone.getText().toString().isEmpty() && !CHINA_PATTERN.matcher(etPhone.getText().toString()).matches()) {
                        Toast.makeText(LoginAcitcity.this, getResources().getString(R.string.check_phone_num), Toast.LENGTH_SHORT).show();
                    } else {
                        UserBean bean = new UserBean();
                        bean.setUserName(etPhone.getText().toString());
                        present.getAaptcha(bean);
                    }
                }

                break;
            case R.id.tv_login:
                // Tab position 1 is the phone form. The SMS code travels in the password field
                // with type 1.
                if (xTabLayout.getSelectedTabPosition() == 1) {
                    if (!etPhone.getText().toString().isEmpty() && !CHINA_PATTERN.matcher(etPhone.getText().toString()).matches()) {
                        Toast.makeText(LoginAcitcity.this, getResources().getString(R.string.check_phone_num), Toast.LENGTH_SHORT).show();
                    } else {
                        UserBean bean = new UserBean();
                        bean.setPwd(etYzm.getText().toString());
                        bean.setUserName(etPhone.getText().toString());
                        bean.setType(1);
                        present.validateCredentials(bean);
                    }
                } else {
                    // Any other tab sends account and password with type 0, without pattern
                    // checking.
                    UserBean bean = new UserBean();
                    bean.setPwd(etPwd.getText().toString());
                    bean.setUserName(etAccount.getText().toString());
                    bean.setType(0);
                    present.validateCredentials(bean);
                }


                break;
            case R.id.tv_forget:
                if (ClickUtil.isFastClick()) {
                    startActivity(new Intent(LoginAcitcity.this, ForgetPwdActivity.class));
                }

                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setUsernameError() {
       Toast.makeText(this,"用户名不能为空！",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPasswordError() {
        Toast.makeText(this,"密码不能为空！",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSuccess(String code,String msg) {
        // Only the code "0" counts as success: MainActivity opens and the login screen closes. Any
        // other code shows the returned message.
        if (code.equals("0")) {
            startActivity(new Intent(LoginAcitcity.this,MainActivity.class));
            finish();
        } else {
            Toast.makeText(LoginAcitcity.this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showFail(String err) {
        Toast.makeText(LoginAcitcity.this, err, Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取成功之后填入验证码并开始倒计时
     */
    @Override
    public void showAaptcha(String s) {
        Toast.makeText(this,"验证码已发送",Toast.LENGTH_SHORT).show();
        // The returned code is filled into the code field, which also fires its watcher and can
        // enable the login button.
        etYzm.setText(s);
        // The first tick runs through handler. Later ticks are reposted on tvTime.
        handler.post(mRunnable);
    }

    /**
     * 获取失败之后显示错误信息
     */
    @Override
    public void showAaptchaError(String sc) {
        Toast.makeText(this, sc, Toast.LENGTH_SHORT).show();
    }


    @OnCheckedChanged(R.id.cb_pwd)
    void onCheck(CompoundButton button, boolean isChecked) {
        // Both branches move the cursor to the end of the existing text after the input type
        // changes. The length check skips the move when the field is empty.
        if (isChecked) {
            //显示为普通密码
            etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            if (etPwd.getText().length() != 0) {
                etPwd.setSelection(etPwd.getText().length());
            }

        } else {
            //隐藏密码
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            if (etPwd.getText().length() != 0) {
                etPwd.setSelection(etPwd.getText().length());
            }
        }

    }

    /**
     * Adds one watcher per field. Each watcher checks its own new text and the other field of its
     * pair: code with phone, password with account. The button becomes green and clickable only
     * when both are non-empty, e.g. typing into an empty password field while the account is
     * filled enables it.
     */
    private void etListener() {
        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0 && !etPhone.getText().toString().isEmpty()) {
                    tvLogin.setClickable(true);
                    tvLogin.setBackgroundResource(R.drawable.green_c10);
                } else {
                    tvLogin.setClickable(false);
                    tvLogin.setBackgroundResource(R.drawable.gray_c10);
                }
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0 && !etAccount.getText().toString().isEmpty()) {
                    tvLogin.setBackgroundResource(R.drawable.green_c10);
                    tvLogin.setClickable(true);
                } else {

                    tvLogin.setBackgroundResource(R.drawable.gray_c10);
                    tvLogin.setClickable(false);
                }
            }
        });

        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0 && !etPwd.getText().toString().isEmpty()) {
                    tvLogin.setBackgroundResource(R.drawable.green_c10);
                    tvLogin.setClickable(true);
                } else {

                    tvLogin.setBackgroundResource(R.drawable.gray_c10);
                    tvLogin.setClickable(false);
                }
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0 && !etYzm.getText().toString().isEmpty()) {
                    tvLogin.setBackgroundResource(R.drawable.green_c10);
                    tvLogin.setClickable(true);
                } else {
                    tvLogin.setBackgroundResource(R.drawable.gray_c10);
                    tvLogin.setClickable(false);
                }
            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending tick still queued on handler when the activity is destroyed.
        handler.removeCallbacks(mRunnable);


    }

    @Override
    public void onBackPressed() {
        // Double-press exit: the first press records the time and shows a toast. A press within
        // 1000 ms of it exits the app, e.g. presses at t and t+800. A later press, such as one at
        // t+1500, shows the toast again and restarts the window from that press.
        if (time == 0) {
            time = System.currentTimeMillis();
            Toast.makeText(this, "再次点击退出", Toast.LENGTH_SHORT).show();
        } else if (System.currentTimeMillis() - time < 1000) {
            GFGJApplication.INSTANCE.exitApp();
        } else {
            Toast.makeText(this, "再次点击退出", Toast.LENGTH_SHORT).show();
            time = System.currentTimeMillis();
        }

    }
}
