/*
 * Shows one status tab of a paged, searchable list of bud records and lets the user open, edit or
 * delete entries. init sets up the list and listeners and asks the presenter for page 1. The
 * presenter answers through showData, which appends the page, advances current and reports this
 * tab's total to the host activity. Search, the clear icon, pull-to-refresh, deletion and the
 * public refresh each reset current to 1 and clear list before fetching again, while load-more
 * fetches the next page with the same keyword. The adapter and the click handlers share list, so
 * positions index straight into it.
 */
package com.elnofen.asset.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.BudInspectAdapter;
import com.elnofen.asset.base.BaseFragment;
import com.elnofen.asset.dialog.WarnDialog;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.present.BudInspectPresent;
import com.elnofen.asset.present.impl.BudInspectPresentImpl;
import com.elnofen.asset.ui.acitivity.home.bud.BudDetailActivity;
import com.elnofen.asset.ui.acitivity.home.bud.BudInspectActivity;
import com.elnofen.asset.ui.acitivity.home.bud.EditBudActivity;
import com.elnofen.asset.util.DpUtil;
import com.elnofen.asset.view.BudInspectView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BudInspectEditFragment extends BaseFragment implements BudInspectView {
    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.rl)
    SmartRefreshLayout rl;
    @BindView(R.id.ll_no_bud)
    LinearLayout llNoBud;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Tab selector sent with every page request and reused as the request code for started
     * activities. The value 0 also turns on the swipe menu and the empty-state view.
     */
    int status;
    BudInspectPresent present;
    /**
     * Next one-based page to request. showData increments it after each response, so once page 1
     * arrives it is 2 and load-more asks for page 2.
     */
    int current = 1;
    List<BudList.RecordsBean> list;
    BudInspectAdapter adapter;
    /**
     * Search text sent with refresh and load-more. It is null until the first search, and the
     * clear icon sets it to an empty string.
     */
    String keyWord;

    /**
     * Confirmation dialog for the latest delete. onDelete dismisses it, so it must already be
     * assigned when the presenter reports a deletion.
     */
    WarnDialog dialog;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * A fragment the system rebuilds through this constructor reads status back from its
     * arguments in init.
     */
    public BudInspectEditFragment() {
    }

    public BudInspectEditFragment(int status) {
        this.status = status;
        // The field alone would be lost when the fragment is recreated; init always takes the
        // value from these arguments.
        Bundle args = new Bundle();
        args.putInt("status", status);
        setArguments(args);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_bud_inspect;
    }

    @Override
    protected void init() {
        // Arguments must be present here; a fragment built without them has no status to read.
        status = getArguments().getInt("status");
        // Keeps the keyboard closed when the screen opens, even though a search field is present.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        list = new ArrayList<>();
        // Status 0 starts with the empty-state view shown and the list hidden until showData finds
        // records. It is also the only tab given a swipe menu creator.
        if (status == 0) {
            llNoBud.setVisibility(View.VISIBLE);
            rl.setVisibility(View.GONE);
            rv.setSwipeMenuCreator(new SwipeMenuCreator() {
                @Override
                public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                    // A 5 dp transparent item at menu index 0 acts as a gap before the buttons.
                    // This shifts edit to index 1 and delete to index 2.
                    SwipeMenuItem empty = new SwipeMenuItem(getContext());
                    empty.setBackground(android.R.color.transparent);
                    empty.setWidth(DpUtil.dpToPx(getContext(),5));
                    rightMenu.addMenuItem(empty);
                    SwipeMenuItem edit = new SwipeMenuItem(getContext());
                    edit.setImage(R.mipmap.icon_edit);
                    edit.setText(getString(R.string.edit));
                    edit.setTextColor(getResources().getColor(R.color.white));
                    edit.setTextSize(12);
                    edit.setWidth(200);
                    edit.setBackground(R.drawable.yellow_c10_half);
                    edit.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(edit);
                    SwipeMenuItem delete = new SwipeMenuItem(getContext());
                    delete.setImage(R.mipmap.icon_delete_white);
                    delete.setText(getString(R.string.delete));
                    delete.setTextColor(getResources().getColor(R.color.white));
                    delete.setTextSize(12);
                    delete.setWidth(200);
                    delete.setBackground(R.drawable.red_c10_half);
                    delete.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(delete);
                }
            });
        }else{
            llNoBud.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);
        }
        rv.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();
                // getPosition is the index within the opened menu, so with the status 0 menu, 1 is
                // edit and 2 is delete. A tap on the spacer at 0 matches no case and only closes
                // the menu.
                int direction = menuBridge.getPosition();
                switch (direction){
                    case 1:
                        // Started from the host activity rather than the fragment, so the result
                        // goes to the activity's onActivityResult with status as the request code.
                        getActivity().startActivityForResult(new Intent(getActivity(),EditBudActivity.class).putExtra("dangerId",list.get(adapterPosition).getDangerId()),status);
                        break;
                    case 2:
                        dialog = new WarnDialog(getContext(), getString(R.string.are_you_sure_delete_bud),getString(R.string.cancle)
                                ,getString(R.string.delete), Color.parseColor("#FF604A"));
                        dialog.setOnClick(new WarnDialog.onClick() {
                            @Override
                            public void leftClick() {
                                dialog.dismiss();
                            }

                            @Override
                            public void rightClick() {
                                // Deletion runs only after confirmation, and the dialog stays open
                                // until onDelete dismisses it.
                                present.deleteData(list.get(adapterPosition).getDangerId());
                            }
                        });
                        dialog.show();
                        break;
                }
            }
        });
        rv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The size check stops a tap from indexing into a list that a pending reload has
                // just emptied.
                if (list.size() > 0) {
                    Intent i1 = new Intent(getActivity(), BudDetailActivity.class);
                    i1.putExtra("budData", list.get(i));
                    startActivityForResult(i1, status);
                }
            }
        });
        // The adapter reads this same list instance, so changes to list appear only after
        // notifyDataSetChanged.
        adapter = new BudInspectAdapter(getContext(), list,false);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        present = new BudInspectPresentImpl(getContext(), this);
        // The first load passes null as the keyword, with current still 1.
        present.getData(current, 10, status, null);
        rl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests page current, which the previous showData has already advanced.
                present.getData(current, 10, status, keyWord);
            }
        });
        rl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the page and clearing rows before the fetch keeps the new page 1 from
                // being appended after the old rows.
                current = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                present.getData(current, 10, status, keyWord);
            }
        });
        // Row clicks reported by the adapter open the same detail screen as the list's own item
        // click.
        adapter.setOnClick(new BudInspectAdapter.onClick() {
            @Override
            public void onClick(int position) {
                if (list.size() > 0) {
                    Intent i = new Intent(getActivity(), BudDetailActivity.class);
                    i.putExtra("budData", list.get(position));
                    startActivityForResult(i, status);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // autoRefresh runs the refresh listener above, which fetches page 1 with the
                    // new keyword. resetNoMoreData lets load-more work again after an earlier
                    // empty page.
                    keyWord = etSearch.getText().toString();
                    list.clear();
                    current = 1;
                    rl.resetNoMoreData();
                    rl.autoRefresh();
                    // The keyboard is hidden through the window's decor view, which can be null
                    // before the window is set up.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    View v1 = getActivity().getWindow().peekDecorView();
                    if (null != v1) {
                        imm.hideSoftInputFromWindow(v1.getWindowToken(), 0);
                    }
                    // Returning true consumes the search action; any other action is left to
                    // default handling.
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field holds text.
                if (s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showData(BudList list) {
        ((BudInspectActivity) getActivity()).setNum(status,list.getTotal());
        // current advances on every response, empty or not.
        current++;
        if (list.getRecords().size() > 0) {
            rl.finishLoadMore();
            this.list.addAll(list.getRecords());
        } else {
            // An empty page stops paging until search, delete or refresh calls resetNoMoreData.
            rl.finishLoadMoreWithNoMoreData();
        }
        // finishRefresh runs on every response, so the refresh spinner ends whichever path started
        // the load.
        rl.finishRefresh();
        adapter.notifyDataSetChanged();
        // Only status 0 toggles the empty-state view; other tabs keep the list visible even when
        // it is empty.
        if (status == 0){
            if (this.list.size()>0){
                llNoBud.setVisibility(View.GONE);
                rl.setVisibility(View.VISIBLE);
            }else{
                llNoBud.setVisibility(View.VISIBLE);
                rl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDelete() {
        // Reloads from page 1 with the current keyword.
        list.clear();
        current = 1;
        rl.resetNoMoreData();
        present.getData(current, 10, status, keyWord);
        // Dismissed once the reload request is sent; the deleted row disappears when showData
        // delivers the new page.
        dialog.dismiss();
    }

    /**
     * Reloads from page 1 with the current keyword.
     */
    public void refresh() {
        // Unlike the search and clear paths, this fetches directly without autoRefresh, so no
        // refresh spinner is triggered.
        current = 1;
        list.clear();
        rl.resetNoMoreData();
        present.getData(current, 10, status, keyWord);
    }

    @OnClick({R.id.iv_delete})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Clearing an already empty field does nothing, so no extra reload is started.
                if (etSearch.getText().length() != 0) {
                    etSearch.setText("");
                    keyWord = "";
                    // autoRefresh runs the refresh listener, which fetches page 1 with the now
                    // empty keyword.
                    rl.autoRefresh();
                }
                break;
        }
    }

    @Override
    public void onEdit() {
    }
}
