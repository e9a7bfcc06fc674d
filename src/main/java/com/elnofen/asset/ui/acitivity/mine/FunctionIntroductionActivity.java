/*
 * Shows a list of update entries in a RecyclerView. init builds an empty list, hands that same
 * list to UpdateAdapter, and asks UpdateVersionPresentImp for data, which comes back through
 * showData. Tapping a row opens UpDateDetailActivity with that entry's version name and
 * description as extras. onResume and onPause bracket the page for StatService under one string
 * resource.
 */
package com.elnofen.asset.ui.acitivity.mine;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.UpdateAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.UpdateMsgs;
import com.elnofen.asset.listener.AdapterListener;
import com.elnofen.asset.present.UpdateVersionPresent;
import com.elnofen.asset.present.impl.UpdateVersionPresentImp;
import com.elnofen.asset.view.UpDateVersionView;

import java.util.ArrayList;
import java.util.List;

public class FunctionIntroductionActivity extends DefaultTitleAndBackActivity implements UpDateVersionView {
    @BindView(R.id.rv)
    RecyclerView rv;

    UpdateAdapter adapter;
    List<UpdateMsgs> list;
    UpdateVersionPresent present;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_function_introduction;
    }

    @Override
    protected void init() {
        // The adapter and the click handler both read this one list instance, so showData must add
        // into it rather than replace it.
        list = new ArrayList<>();
        adapter = new UpdateAdapter(this, list);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        present = new UpdateVersionPresentImp(this);
        present.getData();
        adapter.setListener(new AdapterListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(FunctionIntroductionActivity.this, UpDateDetailActivity.class);
                // position indexes the shared list, so it names the same entry the adapter draws
                // at that row.
                intent.putExtra("updateTitle", list.get(position).getVersionName());
                intent.putExtra("updateDes", list.get(position).getDesc());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.function_introduction));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same page name as onPageStart in onResume, so the two analytics calls pair up.
        StatService.onPageEnd(this, getString(R.string.function_introduction));

    }

    @Override
    public void showData(List<UpdateMsgs> list) {
        // A null or empty result leaves the list as it is, but the adapter is still notified. New
        // entries are appended after any already there, so a second call adds to the first instead
        // of replacing it.
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
}
