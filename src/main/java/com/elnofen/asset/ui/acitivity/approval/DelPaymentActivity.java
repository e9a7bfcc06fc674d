/*
 * Shows a payment-deletion approval inside the shared approval screen. showApprovalDelPaymentData
 * joins the process data's ids into one comma-separated string and fetches the rent history for
 * them. The records are shown in rvDetail through ChargeDetailAdapter, using a horizontal grid
 * whose onMeasure limits its own height. The asset row opens ApprovalListActivity with the stored
 * ids once they are known.
 */
package com.elnofen.asset.ui.acitivity.approval;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.ChargeDetailAdapter;
import com.elnofen.asset.base.ApprovalActivity;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.process.ApprovalDelPaymentData;
import com.elnofen.asset.entity.process.ChargeDetailData;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DelPaymentActivity extends ApprovalActivity {

    TextView tvAssetNum;
    RecyclerView rvDetail;
    ChargeDetailAdapter adapterCharge;
    LinearLayout llAsset;
    /**
     * Adapter data: a null entry at position 0 followed by the fetched records.
     */
    List<ChargeDetailData.RecordsBean> list;
    ArrayList<String> listId;
    @Override
    protected void init() {
        super.init();
        llContent.addView(LayoutInflater.from(this).inflate(R.layout.activity_del_payment, null));
        tvAssetNum=(TextView) findViewById(R.id.tv_asset_num);
        rvDetail=(RecyclerView) findViewById(R.id.rv_detail);
        llAsset=(LinearLayout) findViewById(R.id.ll_asset);
        llAsset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listId!=null){
                    Intent intent=new Intent(DelPaymentActivity.this,ApprovalListActivity.class);
                    intent.putExtra("approval_id", getString(R.string.rent_units));
                    intent.putStringArrayListExtra("rentUnitIds",listId);
                    intent.putExtra("typeId", 2);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showApprovalDelPaymentData(ApprovalDelPaymentData data) {
        // A null or empty id list skips the request entirely and only shows a count of 0.
        if (data.getProcessData().getData().getIds()!=null&&data.getProcessData().getData().getIds().size()>0){
            StringBuilder ids=new StringBuilder();
            for (String id:data.getProcessData().getData().getIds()){
                // The comma goes before every id except the first, e.g. ids a, b, c become
                // "a,b,c".
                if (ids.length()>0){
                    ids.append(",");
                }
                ids.append(id);
            }
            // The count comes from dealIds, not from ids, so it can differ from the number of ids
            // sent in the request.
            if (data.getProcessData().getData().getDealIds()!=null){
                tvAssetNum.setText(data.getProcessData().getData().getDealIds().size()+getString(R.string.place));
            }else {
                tvAssetNum.setText(0+getString(R.string.place));
            }
            listId=new ArrayList<>();
            listId.addAll(data.getProcessData().getData().getIds());
            // The request runs on the io scheduler and its result arrives on the main thread,
            // where the adapter and layout manager are set.
            NetworkManager.getInstance().getRecordHistoryRent(ids.toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseObjectModel<ChargeDetailData>>(this){
                        @Override
                        public void onNext(BaseObjectModel<ChargeDetailData> model) {
                            super.onNext(model);
                            if (model.code.equals("0")){
                                if (model.data.getRecords()!=null&&model.data.getRecords().size()>0){
                                    list=new ArrayList<ChargeDetailData.RecordsBean>();
                                    // The null is inserted before the records, so record k is at
                                    // adapter position k + 1.
                                    list.add(null);
                                    list.addAll(model.data.getRecords());
                                    adapterCharge=new ChargeDetailAdapter(DelPaymentActivity.this, list);
                                    rvDetail.setAdapter(adapterCharge);
                                    // 14 spans with horizontal orientation: items fill the grid
                                    // along the cross axis in groups of 14 and the list scrolls
                                    // sideways.
                                    GridLayoutManager gridLayoutManager=new GridLayoutManager(DelPaymentActivity.this, 14,
                                            LinearLayoutManager.HORIZONTAL, false) {
                                        @Override
                                        public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                                            super.onMeasure(recycler, state, widthSpec, heightSpec);
                                            // Only every third item (positions 0, 3, 6, ...) adds
                                            // to the height estimate.
                                            int heightRatio=3;
                                            int width = rvDetail.getMeasuredWidth();
                                            int height = rvDetail.getMeasuredHeight();

                                            int count = state.getItemCount();
                                            int childHeightSum=0;
                                            for (int i = 0; i < count; i++) {
                                                View child = recycler.getViewForPosition(i);
                                                if(child!=null) {
                                                    // sum the heights of the first item of each group of three until the view height is filled
                                                    if (childHeightSum<height&&i%heightRatio==0){
                                                        RecyclerView.LayoutParams dLayoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                                                        // Measures the child against the parent's specs
                                                        // minus padding, so getMeasuredHeight is valid
                                                        // before it is added to the sum.
                                                        int cw = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft()+getPaddingRight(),dLayoutParams.width);
                                                        int ch = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop()+getPaddingBottom(),dLayoutParams.height);
                                                        child.measure(cw,ch);
                                                        childHeightSum += child.getMeasuredHeight() + dLayoutParams.bottomMargin+ dLayoutParams.topMargin;

                                                    }
                                                    // Each view borrowed from the recycler is returned
                                                    // after measuring, so this pass adds no views to the
                                                    // layout.
                                                    recycler.recycleView(child);
                                                }
                                                // Height is the smaller of the available height and
                                                // the summed rows; in the example above, min(100,
                                                // 120) gives 100.
                                                setMeasuredDimension(width, Math.min(height, childHeightSum));
                                            }

                                        }
                                    };
                                    rvDetail.setLayoutManager(gridLayoutManager);
                                }
                            }else {
                                // Any non-"0" code shows the server's message as a toast and
                                // leaves the list unchanged.
                                ToastUtil.getInstance(DelPaymentActivity.this).showShortToast(model.msg);
                            }
                        }
                    });
        }else {
            // Without ids, listId stays null and the asset row does nothing when tapped.
            tvAssetNum.setText(0+getString(R.string.place));
        }

    }
}
