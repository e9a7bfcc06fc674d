/*
 * Shows a paged, searchable list of assets where the user ticks one or more rows and then opens a
 * follow-up screen for the ticked ones. The presenter is asked for pages of 10 through
 * getAssetData and answers through refreshData or onError; refreshData appends to the shared list
 * and advances current. The row callbacks, the select-all box cbNum and the search all keep the
 * count label and the enabled state of tvSupplementBud in step with the check flags on the list
 * items. Whenever cbNum must change without ticking or unticking every row, its listener is
 * removed first and reattached through setCheckBox.
 */
package com.elnofen.asset.ui.acitivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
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

/**
 * Describe：资产选择
 */
public class AssetChooseActivity extends BaseActivity implements AssetInspectView {

    @BindView(R.id.et_search)
    EditText etSearch;//按条件搜索
    @BindView(R.id.rl)
    SmartRefreshLayout rl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.cb_num)
    CheckBox cbNum; //多选
    @BindView(R.id.tv_supplement_bud)
    TextView tvSupplementBud;
    /**
     * The adapter is built over this same list object, so it is cleared and appended in place and
     * never replaced.
     */
    List<InspectList.RecordsBean> list; //资产列表
    InspectAdapter adapter;
    AssetInspectPresent present;
    /**
     * Next page to request: reset to 1 by refresh and search, and advanced in refreshData after
     * every response, including an empty one.
     */
    int current = 1; //资产列表页
    /**
     * Stays null until the search text first changes, and is passed to the presenter as it is.
     */
    String keyWord; // 搜索关键字
    @Override
    protected int setLayoutId() {
        return R.layout.activity_asset_choose;
    }
    @Override
    protected void init() {
        present = new AssetInspectPresentImpl(this);
        // Starts disabled because no row is ticked yet.
        setButton(tvSupplementBud, false);
        // Load-more asks for page current with page size 10; the last argument 0 is passed
        // unchanged in every call here.
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                present.getAssetData(keyWord, current, 10, 0);
            }
        });
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and empties the list first, so the response replaces
                // the rows instead of being appended to them.
                current = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                // cbNum still has its listener here, so unticking it also runs the select-all
                // listener, which unticks every row and disables the button.
                cbNum.setChecked(false);
                setButton(tvSupplementBud, false);
                cbNum.setText(getString(R.string.choose_asset_num, 0));
                present.getAssetData(keyWord, current, 10, 0);
            }
        });
        list = new ArrayList<>();
        adapter = new InspectAdapter(this, list, true);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        present = new AssetInspectPresentImpl(this);
        // Requests the first page as soon as the screen is set up.
        present.getAssetData(keyWord, current, 10, 0);
        //数据点击
        adapter.setOnClick(new InspectAdapter.onClick() {
            @Override
            public void onContent(int position) {
                // Toggles the tapped row, then recounts. For example, with 3 rows and 2 ticked,
                // num is 2 and check is false, so the label shows 2, the button is enabled and
                // cbNum is cleared silently, which keeps both ticks.
                list.get(position).setCheck(!list.get(position).isCheck());
                adapter.notifyDataSetChanged();
                int num = 0;
                boolean check = true;
                for (InspectList.RecordsBean bean : list) {
                    if (bean.isCheck()) {
                        num++;
                    } else {
                        check = false;
                    }
                }
                cbNum.setText(getString(R.string.choose_asset_num, num));
                if (num > 0) {
                    setButton(tvSupplementBud, true);
                } else {
                    setButton(tvSupplementBud, false);
                }
                // When every row is ticked, cbNum is ticked with its listener attached; the
                // listener then ticks all rows again, which changes nothing, and sets the label to
                // list.size().
                if (check) {
                    cbNum.setChecked(check);
                } else {
                    // Detaching first keeps setChecked(false) from running the select-all
                    // listener, which would clear every row tick; setCheckBox reattaches it
                    // afterwards.
                    cbNum.setOnCheckedChangeListener(null);
                    cbNum.setChecked(check);
                    setCheckBox();
                }
            }
            @Override
            public void onBox() {
                int num = 0;
                boolean check = true;
                for (InspectList.RecordsBean bean : list) {
                    if (bean.isCheck()) {
                        num++;
                    } else {
                        check = false;
                    }
                }
                cbNum.setText(getString(R.string.choose_asset_num, num));
                if (num > 0) {
                    setButton(tvSupplementBud, true);
                } else {
                    setButton(tvSupplementBud, false);
                }
                if (check) {
                    cbNum.setChecked(check);
                } else {
                    cbNum.setOnCheckedChangeListener(null);
                    cbNum.setChecked(check);
                    setCheckBox();
                }
            }
        });
        // Attaches the select-all listener for the first time.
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
                // Each text change, deletions included, starts a new search: the list is cleared,
                // the page goes back to 1, and resetNoMoreData re-enables load-more after an
                // earlier empty page ended it.
                list.clear();
                adapter.notifyDataSetChanged();
                cbNum.setChecked(false);
                setButton(tvSupplementBud, false);//补建台账
                current = 1;
                rl.resetNoMoreData();
                keyWord = s.toString();
                present.getAssetData(keyWord, current, 10, 0);
                cbNum.setText(getString(R.string.choose_asset_num, 0));
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        cbNum.setChecked(false);
        for (InspectList.RecordsBean bean : list) {
            bean.setCheck(false);
            adapter.notifyDataSetChanged();
            cbNum.setText(getString(R.string.choose_asset_num, 0));
            setButton(tvSupplementBud,false);
        }
        // setResult does not finish this screen; result code 5 with extra refresh="refresh"
        // reaches this screen's caller only when it finishes.
        Intent intent = new Intent();
        intent.putExtra("refresh", "refresh");
        setResult(5, intent);
    }
    @OnClick({R.id.iv_back, R.id.tv_supplement_bud})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_supplement_bud://补建台账
                // Collects the ticked rows in list order.
                ArrayList<InspectList.RecordsBean> beans = new ArrayList<>();
                for (InspectList.RecordsBean bean : list) {
                    if (bean.isCheck()) {
                        beans.add(bean);
                    }
                }
                // Exactly one ticked row goes to AddBudActivity as a single Parcelable under
                // "data". Every other count, including several rows, goes to AddBudPlentyActivity
                // as an ArrayList under the same key. Both use request code 5.
                if (beans.size() == 1) {
                    //单选补建台账
                    Intent intentBud = new Intent(this, AddBudActivity.class);
                    // The cast throws ClassCastException unless RecordsBean implements Parcelable.
                    intentBud.putExtra("data", (Parcelable) beans.get(0));
                    startActivityForResult(intentBud, 5);
                } else {
                    //多选补建台账
                    Intent intent = new Intent(this, AddBudPlentyActivity.class);
                    intent.putExtra("data", beans);
                    startActivityForResult(intent, 5);
                }
                break;
        }
    }

    @Override
    public void refreshData(InspectList records) {
        // The page counter advances even when the page is empty.
        current++;
        if (records.getRecords().size() != 0) {
            list.addAll(records.getRecords());
            rl.finishLoadMore();
            // cbNum is cleared silently, so existing row ticks stay while the box no longer claims
            // that every row, including the newly added ones, is ticked.
            cbNum.setOnCheckedChangeListener(null);
            cbNum.setChecked(false);
            setCheckBox();
        } else {
            // An empty page marks the end; further load-more is blocked until the search calls
            // resetNoMoreData.
            rl.finishLoadMoreWithNoMoreData();
        }
        // Called on every successful response, so a refresh spinner stops whether the page had
        // rows or not.
        rl.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {
        // Stops both indicators; current is not advanced, so the next load-more asks for the same
        // page again.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        rl.finishRefresh();
        rl.finishLoadMore();
    }
    //多选的状态监听
    private void setCheckBox() {
        cbNum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (InspectList.RecordsBean bean : list) {
                        bean.setCheck(true);
                    }
                    adapter.notifyDataSetChanged();
                    cbNum.setText(getString(R.string.choose_asset_num, list.size()));
                    setButton(tvSupplementBud, true);
                } else {
                    for (InspectList.RecordsBean bean : list) {
                        bean.setCheck(false);
                    }
                    adapter.notifyDataSetChanged();
                    cbNum.setText(getString(R.string.choose_asset_num, 0));
                    setButton(tvSupplementBud, false);
                }
            }
        });
    }
    /**
     * Sets clickability together with the look, so a disabled button ignores taps and does not
     * only look gray.
     */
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
}
