package com.elnofen.asset.ui.acitivity.home;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.FixTypeAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.dialog.FixTypeDialog;
import com.elnofen.asset.entity.FixType;
import com.elnofen.asset.present.FixAssetWithChoosePresent;
import com.elnofen.asset.present.impl.FixAssetWithChoosePresentImpl;
import com.elnofen.asset.util.EditUtil;
import com.elnofen.asset.util.ToastUtil;
import com.elnofen.asset.view.FixAssetWithChooseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fix application for assets picked in AssetChooseSimpleActivity. The presenter's model checks
 * project, type, area and money.
 */
public class FixApplyWithChooseActivity extends DefaultTitleAndBackActivity implements FixAssetWithChooseView {
    @BindView(R.id.tv_asset)
    TextView tvAsset;
    @BindView(R.id.tv_applyer)
    TextView tvApplyer;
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

    FixAssetWithChoosePresent present;
    FixTypeDialog dialog;
    /**
     * Stays empty until a type is picked. The value sent is the item's value, not its shown name.
     */
    String fixType = "";
    /**
     * Chosen asset ids joined by commas, as AssetChooseSimpleActivity returns them; null until
     * assets are chosen.
     */
    String fixChooseId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fix_apply_with_choose;
    }

    @Override
    protected void init() {
        tvApplyer.setText(GFGJApplication.INSTANCE.getUser_2().getNickname());
        present = new FixAssetWithChoosePresentImpl(this);
        present.getFixType();

        etArea.setFilters(new InputFilter[]{EditUtil.getFilter()});
        etdate.setFilters(new InputFilter[]{EditUtil.getFilter()});
        etMoney.setFilters(new InputFilter[]{EditUtil.getFilter()});
    }

    @OnClick({R.id.tv_asset, R.id.tv_commit, R.id.iv_fix_type, R.id.tv_fix_type})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_fix_type:
            case R.id.tv_fix_type:
                if (dialog != null) {
                    dialog.show();
                }
                break;
            case R.id.tv_asset:
                // The current choice goes along so the chooser opens with it ticked.
                Intent intent = new Intent(this, AssetChooseSimpleActivity.class);
                intent.putExtra("fixChooseId", fixChooseId);
                startActivityForResult(intent, 5);
                break;
            case R.id.tv_commit:
                if (fixChooseId == null || fixChooseId.isEmpty()) {
                    ToastUtil.getInstance(this).showShortToast(getString(R.string.tip_choose_asset));
                    return;
                }
                List<Long> ids = new ArrayList<>();
                for (String id : fixChooseId.split(",")) {
                    ids.add(Long.valueOf(id));
                }
                present.sendFixApply(etProject.getText().toString(), fixType, etArea.getText().toString(),
                        etMoney.getText().toString(), etdate.getText().toString(), etFixUnit.getText().toString(),
                        etRemark.getText().toString(), ids);
                break;
        }
    }

    @Override
    public void onSuccess() {
        Intent intent = new Intent();
        intent.putExtra("refresh", "refresh");
        setResult(5, intent);
        ToastUtil.showTips(this, getString(R.string.commit_success), R.mipmap.icon_finish);
        finish();
    }

    @Override
    public void onError(String message) {
        ToastUtil.getInstance(this).showShortToast(message);
    }

    @Override
    public void showFixType(List<FixType> list1) {
        // A pick sets the label, the value sent and the text colour, then closes the dialog.
        dialog = new FixTypeDialog(this, list1, new FixTypeAdapter.onClick() {
            @Override
            public void onClick(int pos) {
                tvFixType.setText(list1.get(pos).getName());
                fixType = list1.get(pos).getValue();
                tvFixType.setTextColor(getResources().getColor(R.color.text_gray));
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 5 && data != null && data.getStringExtra("fixChooseId") != null) {
            fixChooseId = data.getStringExtra("fixChooseId");
            if (fixChooseId.isEmpty()) {
                tvAsset.setText(getString(R.string.please_choose));
                tvAsset.setTextColor(getResources().getColor(R.color.text_light_gray));
            } else {
                tvAsset.setText(getString(R.string.choose_asset_num, fixChooseId.split(",").length));
                tvAsset.setTextColor(getResources().getColor(R.color.text_gray));
            }
        }
    }
}
