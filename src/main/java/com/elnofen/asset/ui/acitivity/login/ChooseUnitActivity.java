/*
 * Lets the user pick a management unit from a list fetched for the "account" extra, filter it by
 * name and return the choice to the caller. The presenter delivers units to showList, which stores
 * them in list (all units) and copies them into listShow (what the adapter displays). The search
 * action rebuilds listShow from list. Tapping a row returns that unit as the "unit" extra with
 * result code 20 and closes the screen.
 */
package com.elnofen.asset.ui.acitivity.login;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.ChooseUnitAdapter;
import com.elnofen.asset.base.DefaultTitleAndBackActivity;
import com.elnofen.asset.entity.UnitBean;
import com.elnofen.asset.listener.AdapterListener;
import com.elnofen.asset.present.ChooseUnitPresent;
import com.elnofen.asset.present.impl.ChooseUnitPresentImp;
import com.elnofen.asset.view.ChooseUnitView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择管理单位
 */
public class ChooseUnitActivity extends DefaultTitleAndBackActivity implements ChooseUnitView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_search)
    EditText etSearch;

    ChooseUnitAdapter adapter;
    ChooseUnitPresent present;
    List<UnitBean> list;
    /**
     * Filtered copy of list that the adapter is bound to; it is cleared and refilled in place, so
     * the adapter keeps the same reference.
     */
    List<UnitBean> listShow;
    String keyword;


    @Override
    protected void init() {
        present=new ChooseUnitPresentImp(this);
        list=new ArrayList<>();
        listShow=new ArrayList<>();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // peekDecorView can return null when the window has no decor yet, hence the
                    // check before using its token.
                    View view = getWindow().peekDecorView();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    //搜索
                    keyword=etSearch.getText().toString();
                    listShow.clear();
                    // An empty keyword shows every unit; otherwise a case-sensitive substring
                    // match on the tenant name is used, so "Bei" keeps a name containing "Bei" but
                    // not one containing only "bei".
                    if (keyword.isEmpty()){
                        listShow.addAll(list);
                    }else {
                        for (UnitBean bean: list){
                            if (bean.getTenantName().contains(keyword)){
                                listShow.add(bean);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    return true;
                }
                return false;
            }
        });

        adapter=new ChooseUnitAdapter(this,listShow);
        adapter.setListener(new AdapterListener() {
            @Override
            public void onClick(int position) {
                Intent intent=new Intent();
                // position refers to listShow, not list, because the adapter displays the filtered
                // list.
                intent.putExtra("unit",listShow.get(position));
                // The caller receives result code 20 with the unit object as the "unit" extra.
                setResult(20,intent);
                finish();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        present.getChooseUnit(getIntent().getStringExtra("account"));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_choose_unit;
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, getString(R.string.choose_manager_unit));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, getString(R.string.choose_manager_unit));
    }

    @Override
    public void showList(List<UnitBean> data) {
        // A null or empty response leaves both lists untouched.
        if (data==null||data.size()<=0)return;
        list.addAll(data);
        // Marks as checked the first unit whose tenant id equals the "unitId" extra; any later
        // unit with the same id stays unchecked.
        for (UnitBean bean:list){
            if (bean.getTenantId().equals(getIntent().getStringExtra("unitId"))){
                bean.setCheck(true);
                break;
            }
        }
        // After loading, every unit is shown, whatever is typed in the search box.
        listShow.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
