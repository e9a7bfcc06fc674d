/*
 * Shows a paged, searchable list of assets to inspect and lets the user tick records one by one or
 * all at once with a header check box, then opens the single, batch or route screen for the ticked
 * records. The presenter is asked for a page with the current keyword and page number, and answers
 * through refreshData or onError; each answer is appended to the list that the adapter displays.
 * Typing a search, pulling to refresh and a "refresh" result from a child screen all clear the
 * list and the selection and reset the page counter to 1 before asking again. Whenever the header
 * box must change state without touching the items, its listener is detached and then reattached
 * with setCheckBox.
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
import com.elnofen.asset.adapter.InspectAdapter;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.entity.InspectList;
import com.elnofen.asset.present.AssetInspectPresent;
import com.elnofen.asset.present.impl.AssetInspectPresentImpl;
import com.elnofen.asset.view.AssetInspectView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AssetInspectActivity extends BaseActivity implements AssetInspectView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_spected)
    TextView tvSpected;
    @BindView(R.id.rl)
    SmartRefreshLayout rl;
    @BindView(R.id.rv)
    RecyclerView rv;
    AssetInspectPresent present;
    /**
     * Stays null until the search text first changes, so the first loads send a null keyword.
     */
    String keyWord;
    /**
     * Page number for the next request: starts at 1, and refreshData advances it after every
     * answer.
     */
    int current = 1;
    /**
     * The adapter gets this same list, so adding to it or clearing it and then notifying the
     * adapter updates the screen; each record's check flag holds the selection.
     */
    List<InspectList.RecordsBean> list;
    InspectAdapter adapter;
    @BindView(R.id.cb_num)
    CheckBox cbNum;
    @BindView(R.id.tv_roadline)
    TextView tvRoadLine;
    @BindView(R.id.tv_spect)
    TextView tvSpect;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_asset_inspect;
    }

    @Override
    protected void init() {
        // Nothing is selected yet, so both action buttons start disabled.
        setButton(tvSpect, false);
        setButton(tvRoadLine, false);
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Uses the page already advanced by the last refreshData: after page 1 arrives,
                // current is 2, so this asks for page 2 with 10 rows.
                present.getAssetData(keyWord, current, 10, 0);

            }
        });
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh throws away the rows and the selection and starts again from page 1.
                list.clear();
                adapter.notifyDataSetChanged();
                cbNum.setChecked(false);
                setButton(tvSpect, false);
                setButton(tvRoadLine, false);
                cbNum.setText(getString(R.string.choose_asset_num, 0));
                current=1;
                present.getAssetData(keyWord, current, 10, 0);

            }
        });
        list = new ArrayList<>();
        adapter = new InspectAdapter(this, list,true);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        present = new AssetInspectPresentImpl(this);
        present.getAssetData(keyWord, current, 10, 0);
        adapter.setOnClick(new InspectAdapter.onClick() {
            @Override
            public void onContent(int position) {
                // Flips the tapped record, then counts the selection again over the whole list.
                list.get(position).setCheck(!list.get(position).isCheck());
                adapter.notifyDataSetChanged();
                // i counts ticked records, and cb stays true only if every record is ticked: with
                // 3 records and 2 ticked, i=2 and cb=false, so both buttons are enabled but the
                // header stays unchecked.
                int i = 0;
                boolean cb = true;
                for (InspectList.RecordsBean date : list) {
                    if (!date.isCheck()) {
                        cb = false;
                    } else {
                        i++;
                    }
                }
                cbNum.setText(getString(R.string.choose_asset_num, i));
                setButton(tvSpect, i > 0);
                setButton(tvRoadLine, i > 1);
                // When every record is ticked, checking the header with its listener attached runs
                // the select-all branch, which rewrites the label and buttons from list.size().
                if (cb) {
                    cbNum.setChecked(cb);
                } else {
                    // Detaching first keeps the clear-all branch of the header listener from
                    // unticking the records the user has chosen; setCheckBox then attaches it
                    // again.
                    cbNum.setOnCheckedChangeListener(null);
                    cbNum.setChecked(cb);
                    setCheckBox();
                }

            }

            @Override
            public void onBox() {
                int i = 0;
                boolean cb = true;
                for (InspectList.RecordsBean date : list) {
                    if (!date.isCheck()) {
                        cb = false;
                    } else {
                        i++;
                    }
                }
                cbNum.setText(getString(R.string.choose_asset_num, i));

                setButton(tvSpect, i > 0);
                setButton(tvRoadLine, i > 1);


                if (cb) {
                    cbNum.setChecked(cb);
                } else {
                    cbNum.setOnCheckedChangeListener(null);
                    cbNum.setChecked(cb);
                    setCheckBox();
                }
            }
        });
        // Attaches the header listener for the first time.
        setCheckBox();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reloads from page 1 with the new text as the keyword; resetNoMoreData
                // allows loading more again after an earlier empty page ended paging.
                list.clear();
                adapter.notifyDataSetChanged();
                cbNum.setChecked(false);
                setButton(tvSpect, false);
                setButton(tvRoadLine, false);
                current = 1;
                rl.resetNoMoreData();
                keyWord = s.toString();
                present.getAssetData(keyWord, current, 10, 0);
                cbNum.setText(getString(R.string.choose_asset_num, 0));

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.tv_roadline, R.id.tv_spect, R.id.tv_spected})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // Clearing a non-empty field fires afterTextChanged, which reloads with an empty
                // keyword.
                if (etSearch.getText().length() != 0) {
                    etSearch.setText("");
                }
                break;
            case R.id.tv_roadline:
                // Collects the ticked records in list order and hands them to the map screen; its
                // result comes back under request code 5.
                List<InspectList.RecordsBean> assetCheckList = new ArrayList<>();
                for (InspectList.RecordsBean date : list) {
                    if (date.isCheck()) {
                        assetCheckList.add(date);
                    }
                }
                Intent intent = new Intent(AssetInspectActivity.this, AssetInspectMapActivity.class);
                intent.putExtra("data", (ArrayList<InspectList.RecordsBean>) assetCheckList);
                startActivityForResult(intent, 5);
                break;
            case R.id.tv_spect:
                //跳转到单个盘点页面
                int i = 0;
                for (InspectList.RecordsBean date : list) {
                    if (date.isCheck()) {
                        i++;
                    }
                }
                // One ticked record goes as a single extra to the single-inspection screen;
                // otherwise every ticked record goes as a list to the batch screen.
                if (i == 1) {
                    //执行单个盘点逻辑
                    Intent intent1 = new Intent(AssetInspectActivity.this, InspectActivity.class);
                    for (InspectList.RecordsBean date : list) {
                        if (date.isCheck()) {
                            intent1.putExtra("data", date);
                            break;
                        }
                    }
                    startActivityForResult(intent1, 5);
                } else {
                    List<InspectList.RecordsBean> assetList = new ArrayList<>();
                    Intent intent2 = new Intent(AssetInspectActivity.this, InspectPlentyActivity.class);
                    for (InspectList.RecordsBean date : list) {
                        if (date.isCheck()) {
                            assetList.add(date);
                        }
                    }
                    intent2.putExtra("data", (ArrayList<InspectList.RecordsBean>) assetList);
                    startActivityForResult(intent2, 5);
                }

                break;
            case R.id.tv_spected:
                // Started without asking for a result, so coming back from it never reloads this
                // list.
                startActivity(new Intent(AssetInspectActivity.this, InspectedActivity.class));
                break;
        }
    }

    @Override
    public void refreshData(InspectList date) {
        // The counter advances before the size check, so even an empty answer moves it on.
        ++current;
        if (date.getRecords().size() != 0) {
            list.addAll(date.getRecords());
            rl.finishLoadMore();
            // New records arrive unticked, so the header must read unchecked; detaching its
            // listener keeps the clear-all branch from unticking the records already chosen.
            cbNum.setOnCheckedChangeListener(null);
            cbNum.setChecked(false);

            setCheckBox();

        } else {
            // An empty page stops further load-more until resetNoMoreData is called.
            rl.finishLoadMoreWithNoMoreData();

        }
        // Runs in both branches, so a pull-to-refresh spinner stops whether or not rows came back.
        rl.finishRefresh();
        adapter.notifyDataSetChanged();

    }


    @Override
    public void onError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Checking the header ticks every record, enables the single button, and enables the route
     * button only when there is more than one record; unchecking it clears every tick and disables
     * both.
     */
    private void setCheckBox() {
        cbNum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (InspectList.RecordsBean date : list) {
                        date.setCheck(true);
                    }
                    adapter.notifyDataSetChanged();
                    cbNum.setText(getString(R.string.choose_asset_num, list.size()));
                    setButton(tvSpect, true);
                    setButton(tvRoadLine, list.size() > 1);


                } else {
                    for (InspectList.RecordsBean date : list) {
                        date.setCheck(false);
                    }
                    adapter.notifyDataSetChanged();
                    cbNum.setText(getString(R.string.choose_asset_num, 0));
                    setButton(tvSpect, false);
                    setButton(tvRoadLine, false);
                }

            }
        });
    }


    /**
     * Enabled views get their own background (blue for the route button, green for the single
     * button) and white text; disabled views turn gray. The clickable flag decides whether taps
     * reach onClick.
     */
    public void setButton(TextView textView, boolean clickable) {
        textView.setClickable(clickable);
        if (clickable) {
            if (textView.equals(tvRoadLine)) {
                textView.setBackgroundResource(R.drawable.blue_c5);
            }
            if (textView.equals(tvSpect)) {
                textView.setBackgroundResource(R.drawable.green_c5);
            }
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            textView.setBackgroundResource(R.drawable.gray_f0_c5);
            textView.setTextColor(Color.parseColor("#999999"));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新页面
        if (requestCode == 5) {
            if (data != null) {
                if ("refresh".equals(data.getStringExtra("refresh"))) {
                    list.clear();
                    cbNum.setChecked(false);
                    setButton(tvSpect, false);
                    setButton(tvRoadLine, false);
                    cbNum.setText(getString(R.string.choose_asset_num, 0));
                    current = 1;
                    rl.resetNoMoreData();
                    present.getAssetData(keyWord, current, 10, 0);

                }
            }
        }
    }
}
