/*
 * Shows a list of inspection records handed over through the launching intent under
 * "inspectListData", puts their count in the title, and opens the asset detail screen for a tapped
 * row, passing that record's assetId. Page start and end are reported to Baidu statistics from
 * onResume and onPause.
 */
package com.elnofen.asset.ui.acitivity.home.inspect;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.InspectAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.InspectList;
import com.elnofen.asset.ui.acitivity.home.AssetDetailActivity;

import java.util.ArrayList;

public class InspectAssetListActivity extends DefaultTitleAndBackActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    InspectAdapter adapter;
    ArrayList<InspectList.RecordsBean> listRecordsBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_inspect_asset_list;
    }

    @Override
    protected void init() {
        //getIntent()传递
        listRecordsBean = getIntent().getParcelableArrayListExtra("inspectListData");
        // The adapter shows the same list instance the click handler indexes, so row position i
        // maps straight to listRecordsBean.get(i).
        adapter = new InspectAdapter(this, listRecordsBean, false, false);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        //标题中填入资产数量
        tvTitle.setText(getString(R.string.choose_asset_num,listRecordsBean.size()));

        adapter.setOnClick(new InspectAdapter.onClick() {
            @Override
            public void onBox() {

            }

            @Override
            public void onContent(int i) {
                //跳转资产详情
                Intent intent = new Intent(InspectAssetListActivity.this, AssetDetailActivity.class);
                intent.putExtra("assetId",listRecordsBean.get(i).getAssetId());
                startActivity(intent);
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Start and end use the same page name so the statistics service can pair them into one
        // visit.
        StatService.onPageStart(this, getString(R.string.asset_inspect_list));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.asset_inspect_list));
    }
}
