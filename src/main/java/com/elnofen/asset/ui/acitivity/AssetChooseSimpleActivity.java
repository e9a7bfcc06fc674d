/*
 * Reuses the asset-choice layout as a picker that returns the ids of the ticked assets. Pages of
 * 10 are requested through FixAssetPresent.getData and delivered to showData. showData appends the
 * page, pre-ticks rows whose deal id is listed in the comma-separated "data" extra, and resyncs
 * the label, the button and cbNum. The confirm button returns the ticked rows' asset ids, joined
 * by commas, under "data" with result code 5 and then finishes. As in the other chooser, cbNum's
 * listener is detached around silent changes and reattached through setCbNum.
 */
package com.elnofen.asset.ui.acitivity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.FixAssetAdapter;
import com.elnofen.asset.base.BaseActivity;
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

public class AssetChooseSimpleActivity extends BaseActivity implements FixAssetView {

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
    List<FixAssetList.RecordsBean> listData;
    FixAssetAdapter assetAdapter;
    FixAssetPresent present;
    int current = 1;
    String keyWord;
    /**
     * Ids from the "data" extra split on commas; it stays null when there is no extra, and then no
     * row is pre-ticked.
     */
    String[] chooseId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_asset_choose;
    }

    @Override
    protected void init() {
        // The shared layout's action button is relabeled as a confirm button.
        tvSupplementBud.setText(getString(R.string.sure));
        listData = new ArrayList<>();
        assetAdapter = new FixAssetAdapter(this, listData, true);
        rv.setAdapter(assetAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        setButton(tvSupplementBud, false);


        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                present.getData(current, 10, keyWord, null);
            }
        });
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 with an empty list. Reloaded rows get ticks only from
                // chooseId, so ticks the user made before the refresh are lost.
                current = 1;
                listData.clear();
                assetAdapter.notifyDataSetChanged();
                present.getData(current, 10, keyWord, null);
            }
        });

        present = new FixAssetPresentImpl(this);
        present.getData(current, 10, keyWord, null);
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                present.getData(current, 10, keyWord, null);
            }
        });
        setCbNum();
        assetAdapter.setOnClick(new FixAssetAdapter.onClick() {
            @Override
            public void onClick(int position) {
                // Recounts ticked rows without changing any of them, then updates the label and
                // the button from the count.
                int size = 0;
                for (FixAssetList.RecordsBean bean : listData) {
                    if (bean.isCheck()) {
                        size++;
                    }
                }
                cbNum.setText(getString(R.string.choose_asset_num, size));
                if (size > 0) {
                    setButton(tvSupplementBud, true);
                } else {
                    setButton(tvSupplementBud, false);
                }
                // Detached so that setting cbNum here does not tick or untick every row; setCbNum
                // reattaches it.
                cbNum.setOnCheckedChangeListener(null);
                // For example, 5 rows with 5 ticked tick the box, and 4 ticked leave it clear; an
                // empty list also gives 0 == 0 and ticks it.
                if (size == listData.size()) {
                    cbNum.setChecked(true);
                } else {
                    cbNum.setChecked(false);
                }
                setCbNum();
            }
        });
        if (getIntent().getStringExtra("data") != null) {
            chooseId = getIntent().getStringExtra("data").split(",");
        }
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyWord = s.toString();
                listData.clear();
                assetAdapter.notifyDataSetChanged();
                current = 1;
                present.getData(current, 10, keyWord, null);
            }
        });

    }

    public void setButton(TextView textView, boolean status) {
        textView.setClickable(status);
        if (status) {
            textView.setBackgroundResource(R.drawable.green_c5);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            textView.setBackgroundResource(R.drawable.gray_f0_c5);
            textView.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public void showData(FixAssetList fixAssetList) {
        // Only a non-empty page is appended and scanned; an empty page marks the end of the data
        // for load-more.
        if (fixAssetList.getRecords().size() > 0) {
            listData.addAll(fixAssetList.getRecords());
            // Ids are compared as strings with getDealId() + "", so "12" matches deal id 12. The
            // newly loaded page is scanned, so rows from earlier pages keep their state.
            if (chooseId != null) {
                for (FixAssetList.RecordsBean bean : fixAssetList.getRecords()) {
                    for (String s : chooseId) {
                        if (s.equals(bean.getDealId() + "")) {
                            bean.setCheck(true);
                            break;
                        }
                    }
                }
            }
            rl.finishLoadMore();

        } else {
            rl.finishLoadMoreWithNoMoreData();
        }
        rl.finishRefresh();
        // The page counter advances after every response, including an empty one.
        current++;
        // Recounts over all loaded rows, so ticks kept from earlier pages and the new pre-ticks
        // both count.
        int size = 0;
        for (FixAssetList.RecordsBean bean : listData) {
            if (bean.isCheck()) {
                size++;
            }
        }
        cbNum.setText(getString(R.string.choose_asset_num, size));
        if (size > 0) {
            setButton(tvSupplementBud, true);
        } else {
            setButton(tvSupplementBud, false);
        }
        // Same silent cbNum sync as in the row callback; an empty list leaves the box ticked
        // because 0 equals 0.
        cbNum.setOnCheckedChangeListener(null);
        if (size == listData.size()) {
            cbNum.setChecked(true);
        } else {
            cbNum.setChecked(false);
        }
        setCbNum();
        assetAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {
        // Only shows the message; current is unchanged, so the next load-more asks for the same
        // page.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.iv_back, R.id.tv_supplement_bud})
    void onOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_supplement_bud:
                // Builds a comma-separated id list: for example, ticked assets 7 and 9 give "7,9",
                // and no ticked row gives an empty string.
                Intent intent = new Intent();
                StringBuffer buffer = new StringBuffer();
                for (FixAssetList.RecordsBean bean : listData) {
                    if (bean.isCheck()) {
                        if (buffer.length() > 0) {
                            buffer.append(",");
                        }
                        buffer.append(bean.getAssetId());

                    }
                }
                intent.putExtra("data", buffer.toString());
                // Result code 5 with the id string reaches the caller once finish runs.
                setResult(5, intent);
                finish();
                break;
        }
    }

    private void setCbNum() {
        // Sets every loaded row to the box's new state; the label then shows listData.size() or 0,
        // and the button is enabled or disabled to match.
        cbNum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (FixAssetList.RecordsBean bean : listData) {
                    bean.setCheck(isChecked);
                }
                assetAdapter.notifyDataSetChanged();
                if (isChecked) {
                    cbNum.setText(getString(R.string.choose_asset_num, listData.size()));
                    setButton(tvSupplementBud, true);
                } else {
                    cbNum.setText(getString(R.string.choose_asset_num, 0));
                    setButton(tvSupplementBud, false);
                }
            }
        });
    }
}
