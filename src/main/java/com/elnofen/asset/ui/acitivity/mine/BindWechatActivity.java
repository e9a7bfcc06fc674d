package com.elnofen.asset.ui.acitivity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.UnitBean;
import com.elnofen.asset.entity.WechatBindBean;
import com.elnofen.asset.present.BindWechatPersent;
import com.elnofen.asset.present.impl.BindWechatPersentImpl;
import com.elnofen.asset.ui.acitivity.MainActivity;
import com.elnofen.asset.ui.acitivity.login.ChooseUnitActivity;
import com.elnofen.asset.ui.acitivity.login.LoginAcitcity;
import com.elnofen.asset.util.ToastUtil;
import com.elnofen.asset.view.BindWechatView;

/**
 * Opened by WXEntryActivity when a WeChat login finds no linked account (extra "openId"). The
 * user signs in with account, password and management unit to link the WeChat id, and is then
 * logged in with it.
 */
public class BindWechatActivity extends DefaultTitleAndBackActivity implements BindWechatView {
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_unit)
    TextView tvUnit;

    BindWechatPersent present;
    /**
     * Tenant of the unit picked in ChooseUnitActivity; null until one is picked.
     */
    String tenantId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_wechat;
    }

    @Override
    protected void init() {
        present = new BindWechatPersentImpl(this);
    }

    @OnClick({R.id.tv_unit, R.id.tv_bind})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_unit:
                if (etAccount.getText().length() == 0) {
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.ui_input_account));
                    return;
                }
                // ChooseUnitActivity lists the units of this account and returns result 20 with "unit".
                Intent intent = new Intent(this, ChooseUnitActivity.class);
                intent.putExtra("account", etAccount.getText().toString());
                intent.putExtra("unitId", tenantId);
                startActivityForResult(intent, 20);
                break;
            case R.id.tv_bind:
                if (etAccount.getText().length() == 0) {
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.ui_input_account));
                    return;
                }
                if (etPwd.getText().length() == 0) {
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.ui_input_pwd));
                    return;
                }
                if (tenantId == null) {
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.ui_choose_unit));
                    return;
                }
                WechatBindBean bean = new WechatBindBean();
                bean.setUsername(etAccount.getText().toString());
                bean.setPassword(etPwd.getText().toString());
                bean.setOpenid(getIntent().getStringExtra("openId"));
                bean.setTenantId(tenantId);
                present.BindWechat(bean);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 20 && data != null) {
            UnitBean unit = data.getParcelableExtra("unit");
            tenantId = unit.getTenantId();
            tvUnit.setText(unit.getTenantName());
        }
    }

    @Override
    public void BindSuccess() {
        // The account is linked now, so the WeChat id logs in.
        present.LoginByWechat(getIntent().getStringExtra("openId"));
    }

    @Override
    public void BindFail() {
        ToastUtil.getInstance(this).showShortToast(getString(R.string.ui_bind_fail));
    }

    @Override
    public void LoginSuccess() {
        // As after a WeChat login in WXEntryActivity: open the main screen and close the login one.
        startActivity(new Intent(this, MainActivity.class));
        for (Activity activity : GFGJApplication.activityLinkedList) {
            if (activity instanceof LoginAcitcity) {
                activity.finish();
                GFGJApplication.activityLinkedList.remove(activity);
                break;
            }
        }
        finish();
    }

    @Override
    public void LoginFail() {
        ToastUtil.getInstance(this).showShortToast(getString(R.string.ui_login_fail));
    }
}
