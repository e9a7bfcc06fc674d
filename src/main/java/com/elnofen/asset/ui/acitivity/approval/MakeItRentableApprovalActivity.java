/*
 * Shows the pause reason and the affected rent-unit count from ApprovaMakeItUnrentableData, then
 * loads UnrentData rows for the process into a RecyclerView. init inflates the layout, adds
 * vertical padding to llContent and binds RentableAdapter to the list field.
 * showApprovaMakeItUnrentableData fills the text views and copies the rent-unit ids for the asset
 * row's click handler. It then starts a network request whose results are appended to that same
 * list on the main thread.
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.approval.RentableAdapter;
import com.elnofen.asset.base.ApprovalActivity;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.UnrentData;
import com.elnofen.asset.entity.process.ApprovaMakeItUnrentableData;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.util.DpUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MakeItRentableApprovalActivity extends ApprovalActivity {

    TextView tvMakeItUnrentableReason;
    TextView tvAssetNum;
    RentableAdapter adapterList;
    RecyclerView rv;
    List<UnrentData> list;
    ArrayList<String> listId;
    LinearLayout llAsset;

    @Override
    protected void init() {
        super.init();
        llContent.addView(LayoutInflater.from(this).inflate(R.layout.activity_make_it_rentable_approval,null));

        // Padding is given in dp and converted to pixels: 14 on top, 22 at the bottom and none at
        // the sides.
        llContent.setPadding(0,DpUtil.dpToPx(this,14.0F),0, DpUtil.dpToPx(this,22.0F));

        tvMakeItUnrentableReason = (TextView) findViewById(R.id.tv_make_it_unrentable_reason);
        tvAssetNum = (TextView) findViewById(R.id.tv_asset_num);
        rv = (RecyclerView) findViewById(R.id.rv);

        // Rows are later added to this same list instance, followed by notifyDataSetChanged,
        // rather than by handing the adapter a new list.
        list = new ArrayList<>();
        adapterList = new RentableAdapter(this,list);
        rv.setAdapter(adapterList);
        rv.setLayoutManager(new LinearLayoutManager(this));

        llAsset = (LinearLayout) findViewById(R.id.ll_asset);

        llAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listId is set only when the response had ids, so without them the row ignores
                // clicks. typeId 0 is sent with the ids to the list screen.
                if(listId!=null){
                    Intent intent = new Intent(MakeItRentableApprovalActivity.this,ApprovalListActivity.class);
                    intent.putExtra("approval_id",getString(R.string.rent_units));
                    intent.putStringArrayListExtra("rentUnitIds",listId);

                    intent.putExtra("typeId",0);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void showApprovaMakeItUnrentableData(ApprovaMakeItUnrentableData approvaMakeItUnrentableData) {

        if(approvaMakeItUnrentableData.getProcessData().getData().getPauseReason()!=null && !approvaMakeItUnrentableData.getProcessData().getData().getPauseReason().isEmpty()){
            tvMakeItUnrentableReason.setText(approvaMakeItUnrentableData.getProcessData().getData().getPauseReason());
        }else{
            tvMakeItUnrentableReason.setText("-");
        }

        // The count is the id list size plus R.string.place, so 4 ids give "4" and that text. The
        // ids are copied into a new ArrayList because putStringArrayListExtra takes an
        // ArrayList<String>.
        if(approvaMakeItUnrentableData.getProcessData().getData().getIds()!=null){
            tvAssetNum.setText(approvaMakeItUnrentableData.getProcessData().getData().getIds().size()+getString(R.string.place));

            listId = new ArrayList<>();
            listId.addAll(approvaMakeItUnrentableData.getProcessData().getData().getIds());

        }else{
            tvAssetNum.setText("0"+getString(R.string.place));
        }

        // The request runs on the io scheduler, and its results are delivered on the main thread
        // where the adapter is updated. The request is keyed by the processInstanceId from the
        // launching intent.
        NetworkManager.getInstance().getUnrentData(intentReciver.getStringExtra("processInstanceId")).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<List<UnrentData>>>(this){
            @Override
            public void onNext(BaseObjectModel<List<UnrentData>> listBaseObjectModel) {
                super.onNext(listBaseObjectModel);
                // Rows are added only when the code is "0" and the list is non-empty. They are
                // appended, so each call of this method adds its results to the rows already
                // shown.
                if(listBaseObjectModel.code.equals("0")){
                    if(listBaseObjectModel.data!=null && listBaseObjectModel.data.size()>0){
                        list.addAll(listBaseObjectModel.data);
                        adapterList.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
