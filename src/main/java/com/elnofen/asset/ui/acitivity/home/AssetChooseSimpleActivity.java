/*
 * Shows a searchable, paged list of fixed assets for multiple choice and returns the chosen deal
 * ids to the caller. FixAssetPresentImpl loads pages of 10 by keyword and calls showData. showData
 * appends each page, pre-checks records whose deal id is in the "fixChooseId" extra and advances
 * the page counter. Refresh and search reset the counter to 1 and clear the list before loading
 * again. Row clicks, the select-all checkbox and showData all keep the selected count, the confirm
 * button state and the checkbox in step. Confirming returns the checked ids, comma-joined, with
 * result code 5.
 */
package com.elnofen.asset.ui.acitivity.home;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.FixAssetAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.FixAssetList;
import com.elnofen.asset.present.FixAssetPresent;
import com.elnofen.asset.present.impl.FixAssetPresentImpl;
import com.elnofen.asset.view.FixAssetView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AssetChooseSimpleActivity extends DefaultTitleAndBackActivity implements FixAssetView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl)
    SmartRefreshLayout rl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.cb_num)
    CheckBox cbNum;
    @BindView(R.id.tv_supplement_bud)
    TextView tvSupplementBud;
    FixAssetAdapter assetAdapter;
    List<FixAssetList.RecordsBean> listData;
    String keyWord;
    /**
     * Page number the next request asks for; it starts at 1 and is raised by one after every
     * showData, even an empty page.
     */
    int current=1;
    FixAssetPresent present;
    /**
     * Deal ids that were chosen before, read from the intent and used to pre-check records as
     * pages arrive.
     */
    String[] chooseId;
    @Override
    protected void init() {
        tvSupplementBud.setText(getString(R.string.sure));
        listData=new ArrayList<>();
        // The adapter works on this same list instance, so clearing or adding to listData must be
        // followed by a notify call.
        assetAdapter=new FixAssetAdapter(this,listData,true);
        rv.setAdapter(assetAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The confirm button starts disabled until at least one record is checked.
        setButton(tvSupplementBud,false);
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                present.getData(current,10,keyWord,null);
            }
        });
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and empties the list before reloading with the
                // current keyword.
                current=1;
                listData.clear();
                assetAdapter.notifyDataSetChanged();
                present.getData(current,10,keyWord,null);
            }
        });
        // The presenter is created here; the refresh and load-more listeners above call it later,
        // so it must exist before any of them can fire.
        present=new FixAssetPresentImpl(this);
        present.getData(current,10,keyWord,null);
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                present.getData(current,10,keyWord,null);
            }
        });
        setCbNum();
        assetAdapter.setOnClick(new FixAssetAdapter.onClick() {
            @Override
            public void onClick(int position) {
                // Recounts checked records after a row tap and updates the label and button from
                // that count.
                int num=0;
                for (FixAssetList.RecordsBean recordsBean:listData){
                    if (recordsBean.isCheck()){
                        num++;
                    }
                }
                cbNum.setText(getString(R.string.choose_asset_num,num));
                if (num>0){
                    setButton(tvSupplementBud,true);
                }else {
                    setButton(tvSupplementBud,false);
                }
                // The listener is removed before setChecked, so syncing the box does not run the
                // select-all handler, which would check or clear every row. setCbNum puts it back
                // afterwards.
                cbNum.setOnCheckedChangeListener(null);
                // The box is checked only when every loaded row is checked; with an empty list and
                // zero checked it also ends up checked.
                if (num==listData.size()){
                    cbNum.setChecked(true);
                }else {
                    cbNum.setChecked(false);
                }
                setCbNum();
            }

        });
        if (getIntent().getStringExtra("fixChooseId")!=null){
            // A value such as "3,7" becomes ["3","7"], which showData compares against each
            // record's deal id.
            chooseId=getIntent().getStringExtra("fixChooseId").split(",");

        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new search; returning true consumes
                // it, and other actions fall through.
                if (actionId== EditorInfo.IME_ACTION_SEARCH){
                    keyWord=v.getText().toString();
                    listData.clear();
                    assetAdapter.notifyDataSetChanged();
                    current=1;
                    present.getData(current,10,keyWord,null);
                    return true;
                }
                return false;
            }
        });
    }
    public void setButton(final TextView textView, boolean click){
        // A non-clickable view receives no clicks, so disabling also blocks onOnclick.
        textView.setClickable(click);
        if (click){
            textView.setBackgroundResource(R.drawable.green_c5);
            textView.setTextColor(getResources().getColor(R.color.white));
        }else {
            textView.setBackgroundResource(R.drawable.gray_f0_c5);
            textView.setTextColor(getResources().getColor(R.color.text_light_gray));
        }
    }

    @Override
    public void showData(FixAssetList assetLists) {
        // An empty page ends loading with the no-more-data state; a non-empty page ends load-more
        // normally.
        if (assetLists.getRecords().size()>0){
            listData.addAll(assetLists.getRecords());
            if (chooseId!=null){
                // Only the new page's records are compared. The deal id is turned into a string,
                // so id 7 matches "7", and the inner loop stops at the first match.
                for (FixAssetList.RecordsBean recordsBean:assetLists.getRecords()){
                    for (String assetId:chooseId){
                        if (assetId.equals(recordsBean.getDealId()+"")){
                            recordsBean.setCheck(true);
                            break;}
                    }
                }

            }
            rl.finishLoadMore();
        }else {
            rl.finishLoadMoreWithNoMoreData();
        }
        // The refresh indicator is closed for both empty and non-empty pages.
        rl.finishRefresh();
        current+=1;
        // Same count, label, button and checkbox sync as after a row tap, now covering the newly
        // added and pre-checked records.
        int num=0;
        for (FixAssetList.RecordsBean recordsBean:listData){
            if (recordsBean.isCheck()){
                num++;
            }
        }
        cbNum.setText(getString(R.string.choose_asset_num,num));
        if (num>0){
            setButton(tvSupplementBud,true);
        }else {
            setButton(tvSupplementBud,false);
        }
        cbNum.setOnCheckedChangeListener(null);
        if (num==listData.size()){
            cbNum.setChecked(true);
        }else {
            cbNum.setChecked(false);
        }
        setCbNum();
        assetAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_supplement_bud)
    void onOnclick(View view){
        // The switch handles only the confirm button bound to this method.
        switch (view.getId()){
            case R.id.tv_supplement_bud:
                Intent intent=new Intent();
                StringBuffer sb=new StringBuffer();
                // Only checked records among the pages loaded so far are returned, in list order.
                for (FixAssetList.RecordsBean recordsBean:listData){
                    if (recordsBean.isCheck()){
                        if (sb.length()>0){
                            sb.append(",");
                        }
                        sb.append(recordsBean.getDealId());
                    }
                }
                intent.putExtra("fixChooseId",sb.toString());
                // The caller receives result code 5 with the joined ids under "fixChooseId", the
                // same key this screen reads on entry.
                setResult(5,intent);
                finish();
                break;
        }
    }
    private  void setCbNum(){
        // The select-all box sets every loaded record to its own state. When checked with an empty
        // list, the button stays disabled because the size is zero.
        cbNum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (FixAssetList.RecordsBean recordsBean:listData){
                    recordsBean.setCheck(isChecked);
                }
                assetAdapter.notifyDataSetChanged();
                if (isChecked){
                    cbNum.setText(getString(R.string.choose_asset_num,listData.size()));
                    setButton(tvSupplementBud,listData.size()>0);
                }else {
                    cbNum.setText(getString(R.string.choose_asset_num,0));
                    setButton(tvSupplementBud,false);
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_asset_choose;
    }
}
