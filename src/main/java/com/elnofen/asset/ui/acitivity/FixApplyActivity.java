/*
 * Collects a repair application for one danger: it shows the current user's nickname and an
 * optional address, and lets the user pick related dangers on RelationBudActivity. Six required
 * text fields are checked in order before a FixBud with handle 4 is built and passed to the
 * presenter. Related dangers come back as a comma-separated string under result code 5; it is
 * counted for the label and sent unchanged. On success the screen returns result code 5 with a
 * "refresh" extra and closes.
 */
package com.elnofen.asset.ui.acitivity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.entity.FixBud;
import com.elnofen.asset.present.FixApplyPresent;
import com.elnofen.asset.present.impl.FixApplyPresentImpl;
import com.elnofen.asset.view.FixApplyView;

public class FixApplyActivity extends BaseActivity implements FixApplyView {
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_applyer)
    TextView tvApplyer;

    /**
     * Null until RelationBudActivity returns; it is passed back to that screen on the next open
     * and put into the Fix.
     */
    String relationDangers;
    @BindView(R.id.et_project)
    EditText etProject;
    @BindView(R.id.et_fix_type)
    EditText etFixType;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_date)
    EditText etdate;
    @BindView(R.id.et_fix_unit)
    EditText etFixUnit;
    @BindView(R.id.et_remark)
    EditText etRemark;

    FixApplyPresent present;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fix_apply;
    }

    @Override
    protected void init() {
        tvApplyer.setText(GFGJApplication.INSTANCE.getUser_2().getNickname());
        if (getIntent().getStringExtra("address") != null) {
            tvAddress.setText(getIntent().getStringExtra("address"));
        }
        present = new FixApplyPresentImpl(this);
    }

    @OnClick({R.id.iv_back,R.id.tv_about,R.id.tv_commit})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_about:
                Intent i = new Intent(this, RelationBudActivity.class);
                // -1 is the default when the launching intent has no dangerId, and the same
                // default reaches the FixBud.
                i.putExtra("dangerId", getIntent().getLongExtra("dangerId", -1));
                i.putExtra("dangers",relationDangers);
                startActivityForResult(i, 5);
                break;
            case R.id.tv_commit:
                // Checks stop at the first empty field in this order; the remark is the only
                // optional field.
                if (etProject.getText().length() == 0) {
                    Toast.makeText(this, "未填整改项目", Toast.LENGTH_SHORT).show();
                } else if (etFixType.getText().length() == 0) {
                    Toast.makeText(this, "未填维修类型", Toast.LENGTH_SHORT).show();
                } else if (etArea.getText().length() == 0) {
                    Toast.makeText(this, "未填维修面积", Toast.LENGTH_SHORT).show();
                } else if (etMoney.getText().length() == 0) {
                    Toast.makeText(this, "未填送审金额", Toast.LENGTH_SHORT).show();
                } else if (etdate.getText().length() == 0) {
                    Toast.makeText(this, "未填质保期", Toast.LENGTH_SHORT).show();
                } else if (etFixUnit.getText().length() == 0) {
                    Toast.makeText(this, "未填施工单位", Toast.LENGTH_SHORT).show();
                } else {
                    // Every value is sent as the raw typed text, with no parsing of money, area or
                    // period.
                    FixBud bud = new FixBud();
                    bud.setDangerId(getIntent().getLongExtra("dangerId", -1));
                    bud.setHandle(4);
                    FixBud.Fix fix = new FixBud.Fix();
                    fix.setApplyMoney(etMoney.getText().toString());
                    fix.setArea(etArea.getText().toString());
                    fix.setBuildCompany(etFixUnit.getText().toString());
                    fix.setDangers(relationDangers);
                    fix.setPeriod(etdate.getText().toString());
                    fix.setProject(etProject.getText().toString());
                    fix.setRemark(etRemark.getText().toString());
                    fix.setType(etFixType.getText().toString());
                    bud.setFix(fix);
                    present.applyFix(bud);
                }
                break;
        }
    }

    @Override
    public void onSuccess() {
        Intent intent = new Intent();
        intent.putExtra("refresh", "refresh");
        setResult(5, intent);
        finish();
    }

    @Override
    public void onError(String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 5 with a non-null "dangerIds" is handled. The count is the number of
        // comma pieces, e.g. "3,7,9" shows 3; an empty string resets the label to its placeholder
        // in the lighter grey.
        if (resultCode == 5 && data.getStringExtra("dangerIds") != null) {
            relationDangers = data.getStringExtra("dangerIds");
            if (relationDangers==null || relationDangers.isEmpty()){
                tvAbout.setText("请选择");
                tvAbout.setTextColor(Color.parseColor("#999999"));
            }else {
                tvAbout.setText("已选择" + relationDangers.split(",").length + "处隐患");
                tvAbout.setTextColor(Color.parseColor("#666666"));
            }


        }
    }


}
