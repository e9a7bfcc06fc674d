/*
 * Lists the assets or rent units attached to an approval and opens an asset's detail screen on
 * tap. init maps the approval_id text from the intent to a branch number, builds that branch's
 * list and adapter, and asks the ApprovalListPresentImp presenter for data. It also sets a click
 * listener that reads the asset id from the same list. The presenter answers through the
 * ApprovalListView methods, and each show method writes to its own adapter. That adapter is only
 * created in the matching branch of init.
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.approval.ApprovalAssetEnvaluateAdapter;
import com.elnofen.asset.adapter.approval.ApprovalAssetNormalAdapter;
import com.elnofen.asset.adapter.approval.ApprovalAssetPriceAdapter;
import com.elnofen.asset.adapter.approval.ApprovalRentUnitAdapter;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.entity.process.EvaluationAssetBean;
import com.elnofen.asset.entity.process.MortgageAssetBean;
import com.elnofen.asset.entity.process.NormalAssetBean;
import com.elnofen.asset.entity.process.RentUnitListData;
import com.elnofen.asset.listener.AdapterListener;
import com.elnofen.asset.model.ApprovalListPresent;
import com.elnofen.asset.present.impl.ApprovalListPresentImp;
import com.elnofen.asset.ui.acitivity.home.AssetDetailActivity;
import com.elnofen.asset.view.ApprovalListView;

import java.util.ArrayList;
import java.util.List;

public class ApprovalListActivity extends BaseActivity implements ApprovalListView{
    @BindView(R.id.rv)
    RecyclerView rv;


    /**
     * Only one adapter and list pair is created per screen, chosen by the branch in init; the
     * other fields remain null.
     */
    ApprovalAssetPriceAdapter adapterPrice;
    List<MortgageAssetBean> listPrice;

    ApprovalAssetEnvaluateAdapter adapterEnvaluate;
    List<EvaluationAssetBean> listEvaluation;

    ApprovalAssetNormalAdapter adapterNormal;
    List<NormalAssetBean> listNormal;

    ApprovalRentUnitAdapter adapterRent;
    List<RentUnitListData> listRent;

    ApprovalListPresent present;



    @Override
    protected int setLayoutId() {
        return R.layout.activity_approval_list;
    }

    @Override
    protected void init() {
        present = new ApprovalListPresentImp(ApprovalListActivity.this);
        // The value -1 means no label matched, which leads to the default branch.
        int approvalID = -1;
        String value = getIntent().getStringExtra("approval_id");
        // A switch on a String throws NullPointerException when the approval_id extra is absent,
        // so every caller must put it. AssetSplitActivity passes an empty string, which matches no
        // case and so reaches the default branch.
        switch (value) {
            case "抵押价：":
                approvalID = 0;
                break;
            case "融资金额：":
                approvalID = 1;
                break;
            case "披露价值：":
                approvalID = 2;
                break;
            case "资产评估审核":
                approvalID = 3;
                break;
            case "租赁单元":
                approvalID = 4;
                break;
        }

        // Branches 0 to 2 share the price adapter and differ only in the label, which is passed on
        // to both the adapter and the presenter.
        switch (approvalID) {
            case 0:
            case 1:
            case 2:
                listPrice = new ArrayList<>();
                adapterPrice = new ApprovalAssetPriceAdapter(ApprovalListActivity.this, listPrice, getIntent().getStringExtra("approval_id"));
                rv.setAdapter(adapterPrice);
                // The adapter is attached before data is requested, so the results delivered
                // through showData find it in place.
                rv.setLayoutManager(new LinearLayoutManager(ApprovalListActivity.this));

                // These items are loaded by label and process instance id, the pair that
                // AnnounceInActivity's row click supplies.
                present.getList(getIntent().getStringExtra("approval_id"), getIntent().getStringExtra("processInstanceId"));

                adapterPrice.setListener(new AdapterListener() {
                    @Override
                    public void onClick(int position) {
                        Intent i = new Intent(ApprovalListActivity.this, AssetDetailActivity.class);
                        i.putExtra("assetId", listPrice.get(position).getAssetId());
                        startActivity(i);
                    }
                });
                break;
            case 3:
                listEvaluation = new ArrayList<>();
                adapterEnvaluate = new ApprovalAssetEnvaluateAdapter(ApprovalListActivity.this, listEvaluation);
                rv.setAdapter(adapterEnvaluate);
                rv.setLayoutManager(new LinearLayoutManager(ApprovalListActivity.this));

                // Evaluation items are loaded by the process instance id alone.
                present.getEvaluationList(getIntent().getStringExtra("processInstanceId"));

                adapterEnvaluate.setListener(new AdapterListener() {
                    @Override
                    public void onClick(int position) {
                        Intent i = new Intent(ApprovalListActivity.this, AssetDetailActivity.class);
                        i.putExtra("assetId", listEvaluation.get(position).getAssetId());
                        startActivity(i);
                    }
                });

                break;
            case 4:
                listRent = new ArrayList<>();
                adapterRent = new ApprovalRentUnitAdapter(ApprovalListActivity.this, listRent);
                rv.setAdapter(adapterRent);
                rv.setLayoutManager(new LinearLayoutManager(ApprovalListActivity.this));

                // Rent units are loaded from the id list, and typeId defaults to 0 when that extra
                // is missing.
                present.getUnitList(getIntent().getStringArrayListExtra("rentUnitIds"), getIntent().getIntExtra("typeId", 0));

                adapterRent.setListener(new AdapterListener() {
                    @Override
                    public void onClick(int position) {
                        Intent i = new Intent(ApprovalListActivity.this, AssetDetailActivity.class);
                        i.putExtra("assetId", listRent.get(position).getAssetId());
                        startActivity(i);
                    }
                });
                break;
            default:
                listNormal = new ArrayList<>();
                adapterNormal = new ApprovalAssetNormalAdapter(ApprovalListActivity.this, listNormal);
                rv.setAdapter(adapterNormal);
                rv.setLayoutManager(new LinearLayoutManager(ApprovalListActivity.this));

                // The fallback loads by a single asset id, which AssetSplitActivity supplies.
                present.getNormal(getIntent().getStringExtra("assetId"));

                adapterNormal.setListener(new AdapterListener() {
                    @Override
                    public void onClick(int position) {
                        Intent i = new Intent(ApprovalListActivity.this, AssetDetailActivity.class);
                        i.putExtra("assetId", listNormal.get(position).getAssetId());
                        startActivity(i);
                    }
                });
                break;
        }

    }

    /**
     * Only the back arrow is bound here, and it closes this screen.
     */
    @OnClick({R.id.iv_back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showData(List<MortgageAssetBean> pageData) {
        // A non-empty page is handed to add together with getCurrent() plus one; an empty or null
        // page only triggers a redraw.
        if(pageData != null && pageData.size() > 0){
            adapterPrice.add(adapterPrice.getCurrent() + 1, pageData);
        }else{
            adapterPrice.notifyDataSetChanged();
        }
    }

    @Override
    public void showEvaluationData(List<EvaluationAssetBean> pageData) {
        if(pageData != null && pageData.size() > 0){
            adapterEnvaluate.add(adapterEnvaluate.getCurrent() + 1, pageData);
        }else{
            adapterEnvaluate.notifyDataSetChanged();
        }
    }

    @Override
    public void showNormalData(List<NormalAssetBean> pageData) {
        // Unlike showData and showEvaluationData, this method and showRentData redraw after adding
        // as well as when the page is empty.
        if(pageData != null && pageData.size() > 0){
            adapterNormal.add(adapterNormal.getCurrent() + 1, pageData);
        }
        adapterNormal.notifyDataSetChanged();
    }

    @Override
    public void showRentData(List<RentUnitListData> pageData) {
        if(pageData != null && pageData.size() > 0){
            adapterRent.add(adapterRent.getCurrent() + 1, pageData);
        }
        adapterRent.notifyDataSetChanged();
    }
}
