/*
 * Lets the user file a repair application. It shows the current user's nickname and an optional
 * address, loads the repair types through the presenter, and collects project, type, area, money,
 * period, unit and remark. showFixType builds the type dialog once the types arrive. Tapping the
 * about field opens RelationBudActivity, and the related ids it returns are applied in
 * onActivityResult. Commit validates the form, packs it into a FixBud and hands it to the
 * presenter; onSuccess returns result code 5 with a "refresh" extra and closes the screen.
 */
package com.elnofen.asset.ui.acitivity.home;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.FixTypeAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.dialog.FixTypeDialog;
import com.elnofen.asset.entity.FixBud;
import com.elnofen.asset.entity.FixType;
import com.elnofen.asset.present.FixApplyPresent;
import com.elnofen.asset.present.impl.FixApplyPresentImpl;
import com.elnofen.asset.ui.acitivity.home.bud.RelationBudActivity;
import com.elnofen.asset.util.EditUtil;
import com.elnofen.asset.util.ToastUtil;
import com.elnofen.asset.view.FixApplyView;

import java.util.List;

public class FixApplyActivity extends DefaultTitleAndBackActivity implements FixApplyView {


    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_applyer)
    TextView tvApplyer;
    FixApplyPresent present;
    /**
     * Comma-separated ids returned from RelationBudActivity. It stays null until a pick comes back
     * and is sent as it is in the request.
     */
    String relationDangers;
    @BindView(R.id.et_project)
    EditText etProject;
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
    @BindView(R.id.tv_fix_type)
    TextView tvFixType;
    /**
     * Built only when showFixType runs, so it stays null until the types have loaded.
     */
    FixTypeDialog dialog;
    /**
     * Holds the chosen type's value, as distinct from the display name shown in tvFixType.
     */
    String fixType = "";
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
        present.getFixType();

        etArea.setFilters(new InputFilter[]{EditUtil.getFilter()});
        etdate.setFilters(new InputFilter[]{EditUtil.getFilter()});
        etMoney.setFilters(new InputFilter[]{EditUtil.getFilter()});
    }


    @OnClick({R.id.tv_about, R.id.tv_commit, R.id.iv_fix_type,R.id.tv_fix_type})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_fix_type:
            case R.id.tv_fix_type:
                // Clicks before the types arrive do nothing, because the dialog does not exist
                // yet.
                if (dialog != null){
                    dialog.show();
                }
                break;
            case R.id.tv_about:
                Intent intent = new Intent(this, RelationBudActivity.class);
                // Forwards the dangerId extra (-1 if absent) and the current selection. The picked
                // ids come back through onActivityResult, which checks for code 5.
                intent.putExtra("dangerId", getIntent().getLongExtra("dangerId", -1));
                intent.putExtra("dangers", relationDangers);
                startActivityForResult(intent, 5);
                break;
            case R.id.tv_commit:

                // Checks run in this order and stop at the first failure with a toast: project,
                // type, area, money. Unit, period and remark may be left empty.
                if (etProject.getText().length() == 0) {
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.no_deal_project));
                    return;
                }
                // If the type label still shows the please_choose text, no type was picked from
                // the dialog.
                if (tvFixType.getText().equals(getString(R.string.please_choose))){
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.no_fix_type));
                    return;
                }
                if (etArea.getText().length() == 0) {
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.no_fix_area));
                    return;
                }
                if (etMoney.getText().length() == 0) {
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.no_apply_money));
                    return;
                }
                FixBud fixBud = new FixBud();
                // dangerId falls back to -1 when the launching intent has none.
                fixBud.setDangerId(getIntent().getLongExtra("dangerId",-1));
                fixBud.setHandle(4);

                FixBud.Fix fix = new FixBud.Fix();
                fix.setApplyMoney(etMoney.getText().toString());
                fix.setArea(etArea.getText().toString());
                fix.setBuildCompany(etFixUnit.getText().toString());
                fix.setDangers(relationDangers);
                fix.setPeriod(etdate.getText().toString());
                fix.setProject(etProject.getText().toString());
                fix.setRemark(etRemark.getText().toString());
                // Sends the stored type value, not its display name.
                fix.setType(fixType);
                fixBud.setFix(fix);
                present.applyFix(fixBud);



                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.apply_fix));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.apply_fix));
    }

    @Override
    public void onSuccess() {
        Intent intent = new Intent();
        intent.putExtra("refresh", "refresh");
        // Hands result code 5 with a "refresh" extra back to the caller, then closes the screen.
        setResult(5, intent);
        ToastUtil.showTips(this, getString(R.string.commit_success), R.mipmap.icon_finish);
        finish();
    }

    @Override
    public void showFixType(List<FixType> list1) {

        dialog  = new FixTypeDialog(this, list1, new FixTypeAdapter.onClick() {
            @Override
            public void onClick(int pos) {
                tvFixType.setText(list1.get(pos).getName());
                // Keeps the type's value for the request while the label shows its name. For
                // example, picking position 2 sets both from list1.get(2).
                fixType = list1.get(pos).getValue();
                tvFixType.setTextColor(getResources().getColor(R.color.text_gray));
                dialog.dismiss();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 5 with a dangerIds extra is applied; any other return keeps the
        // previous selection.
        if (resultCode == 5 && data.getStringExtra("dangerIds") != null) {
            relationDangers = data.getStringExtra("dangerIds");
            if (relationDangers == null || relationDangers.isEmpty()) {
                tvAbout.setText(getString(R.string.please_choose));
                tvAbout.setTextColor(getResources().getColor(R.color.text_light_gray));
            } else {
                // The label shows how many ids were picked, found by splitting on commas: "3,7,9"
                // gives 3.
                tvAbout.setText(getString(R.string.choose_bud_num, relationDangers.split(",").length));
                tvAbout.setTextColor(getResources().getColor(R.color.text_gray));
            }
        }
    }
}
