/*
 * Shows a paged, searchable list of records with checkboxes and returns the `dangerId` values of
 * the ticked records as a comma-separated string. `init` builds the adapter and requests page 1 of
 * size 10 from the presenter. It also makes load-more, pull-to-refresh and search-text changes
 * send further requests. The presenter answers through `showData`, which appends rows and advances
 * `current`. `cbNum` shows the ticked count and also acts as a select-all box. Its listener is
 * detached around each programmatic `setChecked` so that updating the display does not tick or
 * untick every row. Pressing `tv_sure` finishes the activity with result code 5.
 */
package com.elnofen.asset.ui.acitivity.home.bud;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.BudInspectAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.present.RelationBudPresent;
import com.elnofen.asset.present.impl.RelationBudPresentImpl;
import com.elnofen.asset.view.RelationBudView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RelationBudActivity extends DefaultTitleAndBackActivity implements RelationBudView {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl)
    SmartRefreshLayout rl;
    RelationBudPresent present;
    /**
     * Next page to request: it starts at 1, goes back to 1 on refresh or a new search, and is
     * incremented in `showData` after every response, even an empty one.
     */
    int current = 1;
    /**
     * The adapter is given this list, so it is changed in place with `clear` and `addAll` rather
     * than reassigned.
     */
    List<BudList.RecordsBean> listData;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Stays null until the search text first changes, so the first requests pass null as the
     * keyword.
     */
    String keyword;
    BudInspectAdapter adapter;
    /**
     * Text of the `dangers` extra; `showData` pre-ticks each record whose `dangerId` occurs in it.
     */
    String dangers;
    @BindView(R.id.cb_num)
    CheckBox cbNum;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_relation_bud;
    }

    @Override
    protected void init() {
        listData=new ArrayList<>();
        // Falling back to an empty string keeps the later `dangers.contains` call from throwing on
        // null.
        if(getIntent().getStringExtra("dangers")!=null){
            dangers=getIntent().getStringExtra("dangers");
        }else {
            dangers="";
        }
        adapter = new BudInspectAdapter(this, listData, true);
        // After a row click, recounts the ticked rows and sets the select-all box to match; with 3
        // of 3 rows ticked it becomes checked, with 2 of 3 unchecked.
        adapter.setOnClick(new BudInspectAdapter.onClick() {
            @Override
            public void onClick(int position) {
                int num=0;
                for(BudList.RecordsBean bean:listData){
                    if(bean.isCheck()){
                        num=num+1;
                    }
                }
                cbNum.setText(getString(R.string.choose_bud_num,num));
                // Without detaching first, `setChecked` would fire the select-all listener and
                // overwrite every row's state.
                cbNum.setOnCheckedChangeListener(null);
                if (listData.size() == num) {
                    cbNum.setChecked(true);
                }else {
                    cbNum.setChecked(false);
                }
                // Select-all listener: gives every row the new state b and shows either the full
                // row count or 0.
                cbNum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        for(BudList.RecordsBean bean:listData){
                            bean.setCheck(b);
                        }
                        if(b){
                            cbNum.setText(getString(R.string.choose_bud_num,listData.size()));
                        }else {
                            cbNum.setText(getString(R.string.choose_bud_num,0));
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        present = new RelationBudPresentImpl(this);
        // `getLongExtra` yields -1 when the `dangerId` extra is absent.
        present.getData(current, 10,keyword,getIntent().getLongExtra("dangerId",-1));
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // `current` has already been advanced by the previous `showData`, so this requests
                // the following page.
                present.getData(current, 10,keyword,getIntent().getLongExtra("dangerId",-1));
            }
        });
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                current = 1;
                // The list is cleared and redrawn before the request so old rows are not shown
                // while the first page loads.
                listData.clear();
                adapter.notifyDataSetChanged();
                present.getData(current, 10,keyword,getIntent().getLongExtra("dangerId",-1));
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                keyword=editable.toString();
                current = 1;
                listData.clear();
                // Each edit restarts at page 1, and `resetNoMoreData` re-enables load-more after
                // an earlier end of list.
                rl.resetNoMoreData();
                present.getData(current, 10,keyword,getIntent().getLongExtra("dangerId",-1));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with `onPageEnd` in `onPause`, so the page is timed only while in the foreground.
        StatService.onPageStart(this, getString(R.string.relate_bud));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.relate_bud));
    }

    @Override
    public void showData(List<BudList.RecordsBean> list) {
        current = current + 1;
        // An empty page means the end of the data, so further load-more is disabled until a
        // refresh or search resets it.
        if(list.size()>0){
            for(BudList.RecordsBean bean:list){
                // Pre-tick items whose dangerId, as text, appears in dangers.
                if(dangers.contains(bean.getDangerId()+"")){
                    bean.setCheck(true);
                }
            }
            listData.addAll(list);
            cbNum.setOnCheckedChangeListener(null);
            // After each appended page the select-all box shows unchecked even if every row is
            // ticked; the listener is detached so the rows keep their states.
            cbNum.setChecked(false);
            int num=0;
            for(BudList.RecordsBean bean:listData){
                if(bean.isCheck()){
                    num=num+1;
                }
            }
            cbNum.setText(getString(R.string.choose_bud_num,num));
            cbNum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    for(BudList.RecordsBean bean:listData){
                        bean.setCheck(b);
                    }
                    if(b){
                        cbNum.setText(getString(R.string.choose_bud_num,listData.size()));
                    }else {
                        cbNum.setText(getString(R.string.choose_bud_num,0));
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            rl.finishLoadMore();
        }else {
            rl.finishLoadMoreWithNoMoreData();
        }
        // Runs for both empty and non-empty pages, ending any pull-to-refresh in progress.
        rl.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_sure})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                Intent intent = new Intent();
                // Ticked `dangerId` values joined by commas: rows with ids 12 and 40 ticked give
                // "12,40", and none ticked gives "".
                StringBuffer ids = new StringBuffer();
                for (BudList.RecordsBean bean : listData) {
                    if (bean.isCheck()) {
                        if(ids.length()>0){
                            ids.append(",");
                        }
                        ids.append(bean.getDangerId());
                    }
                }
                intent.putExtra("dangerIds", ids.toString());
                setResult(5, intent);
                finish();
                break;
        }
    }
}
