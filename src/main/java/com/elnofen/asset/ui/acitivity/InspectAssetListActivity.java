/*
 * Shows a list of asset records handed over by the previous screen and opens an asset's detail
 * when one is tapped. init reads the parcelable list stored under "data", wraps it in an
 * InspectAdapter and titles the screen with the record count. It also registers a handler that
 * starts AssetDetailActivity with the tapped record's asset id. The back icon finishes the
 * activity.
 */
package com.elnofen.asset.ui.acitivity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.InspectAdapter;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.entity.InspectList;

import java.util.ArrayList;

public class InspectAssetListActivity extends BaseActivity{
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    InspectAdapter adapter;

    ArrayList<InspectList.RecordsBean> listRecordsBean;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_inspect_asset_list;
    }

    @Override
    protected void init() {
        // The extra must be present: the list goes straight to the adapter, and its size is used
        // for the title without a null check.
        listRecordsBean = getIntent().getParcelableArrayListExtra("data");
        adapter = new InspectAdapter(InspectAssetListActivity.this,listRecordsBean,false);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        tvTitle.setText("已选择"+listRecordsBean.size()+"处资产");
        adapter.setOnClick(new InspectAdapter.onClick() {
            @Override
            public void onBox() {

            }

            @Override
            public void onContent(int position) {

                Intent intent = new Intent(InspectAssetListActivity.this,AssetDetailActivity.class);
                // position indexes listRecordsBean, the same list the adapter shows, so the id
                // matches the tapped row.
                intent.putExtra("id",listRecordsBean.get(position).getAssetId());
                startActivity(intent);
            }
        });

    }

    @OnClick({R.id.iv_back})
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
