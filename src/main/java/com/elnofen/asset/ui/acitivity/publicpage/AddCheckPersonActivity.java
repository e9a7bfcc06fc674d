/*
 * Lets the user tick people from a paged list and returns the final selection to the caller. The
 * caller's earlier picks arrive in the "personData" extra, and init shows their count before
 * asking the presenter for page 1 of 10. showData pre-ticks each row whose id matches an earlier
 * pick and then appends it. Pull-to-refresh resets the page counter and the list, load-more asks
 * for the next page, and the adapter's callback keeps the count label current. Confirming builds
 * the result and returns it under the same extra key.
 */
package com.elnofen.asset.ui.acitivity.publicpage;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.ChoosePersonAdapter;
import com.elnofen.asset.base.BaseActivity;
import com.elnofen.asset.entity.Person;
import com.elnofen.asset.present.AddCheckPersonPresent;
import com.elnofen.asset.present.impl.AddCheckPersonPresentImpl;
import com.elnofen.asset.view.AddCheckPersonView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AddCheckPersonActivity extends BaseActivity implements AddCheckPersonView {

    @BindView(R.id.rv)
    RecyclerView rv;
    ChoosePersonAdapter adapter;
    /**
     * Rows of every page loaded so far. The adapter holds this same list, so rows appended here
     * appear after notifyDataSetChanged.
     */
    List<Person.RecordsBean> list;
    @BindView(R.id.tv_check_num)
    TextView tvNum;
    //已经选过的数据
    ArrayList<Person.RecordsBean> listChoose;
    AddCheckPersonPresent present;
    /**
     * Next page to request. showData advances it after every response, so once page 1 has arrived
     * it is 2 and load-more asks for page 2.
     */
    int current = 1;
    @BindView(R.id.rl)
    SmartRefreshLayout rl;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_check_person;
    }

    @Override
    protected void init() {
        list = new ArrayList<>();
        listChoose = getIntent().getParcelableArrayListExtra("personData");
        tvNum.setText(getString(R.string.choosed_num, listChoose.size()));
        adapter = new ChoosePersonAdapter(this, list);
        // Seeds the adapter's count with the number of earlier picks, matching the label set just
        // above.
        adapter.chooseNum = listChoose.size();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        present = new AddCheckPersonPresentImpl(this);
        present.getData(current, 10);

        // The adapter reports the new selected count after each tap, and only the label is updated
        // here.
        adapter.setOnClick(new ChoosePersonAdapter.onClick() {
            @Override
            public void onClick(int num) {
                tvNum.setText(getString(R.string.choosed_num, num));
            }
        });

        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                present.getData(current, 10);
            }
        });

        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and empties the list first, so the reloaded page
                // replaces the old rows instead of adding to them.
                current = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                present.getData(current, 10);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.add_check_person));

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.add_check_person));

    }

    @OnClick({R.id.iv_back, R.id.tv_sure})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                Intent intent = new Intent();
                ArrayList<Person.RecordsBean> listResult = new ArrayList<>();
                // Ticked rows from the loaded pages are returned, plus earlier picks whose row
                // was never loaded.
                for (Person.RecordsBean bean : list) {
                    if (bean.isCheck()) {
                        listResult.add(bean);
                    }
                }
                // An earlier pick whose row did get loaded is left to the first loop, so unticking
                // that row drops it from the result.
                for (Person.RecordsBean chosen : listChoose) {
                    boolean loaded = false;
                    for (Person.RecordsBean bean : list) {
                        if (bean.getId() == chosen.getId()) {
                            loaded = true;
                            break;
                        }
                    }
                    if (!loaded) {
                        listResult.add(chosen);
                    }
                }
                intent.putParcelableArrayListExtra("personData", listResult);
                // Result code 9 is the value the calling screen has to match to read "personData".
                setResult(9, intent);
                finish();
                break;
        }
    }

    @Override
    public void showData(List<Person.RecordsBean> personList) {
        // Pre-ticking happens before addAll, so restored picks are drawn checked the first time.
        // An empty page tells the layout there is no more data, and the counter still advances.
        if (personList.size() > 0) {
            for (Person.RecordsBean b1 : listChoose) {
                for (Person.RecordsBean b2 : personList) {
                    if (b2.getId() == b1.getId()) {
                        b2.setCheck(true);
                    }
                }
            }

            list.addAll(personList);
            rl.finishLoadMore();
        } else {
            rl.finishLoadMoreWithNoMoreData();
        }
        // Ends a pending refresh whichever branch ran, so the spinner stops on empty pages too.
        rl.finishRefresh();
        current++;
        adapter.notifyDataSetChanged();
    }
}
