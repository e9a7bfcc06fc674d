/*
 * Lets the user pick sub-types from a two-level tree taken from an ErrorCode. The dialog shows a
 * left list of top-level types, a right list of the current type's sub-types, and a bottom list of
 * chips for everything picked so far. getData turns the tree into ErrorType items, keeping
 * sub-types in listSmall keyed by top-level code, and code names the group now shown in
 * listSmallShow. Callers pass earlier picks with setListChoose before each show, which rebuilds
 * every check mark from them. The confirm button hands listChoose to the listener.
 */
package com.elnofen.asset.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.BudChooseAdapter;
import com.elnofen.asset.adapter.BudTypeApater;
import com.elnofen.asset.adapter.BudTypeSmallAdapter;
import com.elnofen.asset.entity.ErrorCode;
import com.elnofen.asset.entity.ErrorType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class BudChooseDialog extends Dialog {

    RecyclerView rvBigType;
    RecyclerView rvType;
    RecyclerView rvChoose;
    TextView tvNum;
    TextView tvSure;
    Context context;
    /**
     * Top-level types in tree order; getData marks the first one checked.
     */
    public List<ErrorType> listBig;
    ArrayList<ErrorType> listBudChoose;
    /**
     * Sub-type lists keyed by top-level code. The same ErrorType objects are kept across shows, so
     * their check flags carry the selection state.
     */
    public Map<String, List<ErrorType>> listSmall;
    /**
     * Holds the right list's contents. It is cleared and refilled rather than replaced, because
     * smallAdapter holds this list object.
     */
    List<ErrorType> listSmallShow;
    List<ErrorType> listChoose;

    BudTypeApater bigAdapter;
    BudTypeSmallAdapter smallAdapter;
    BudChooseAdapter chooseAdapter;

    onClick onClick;

    ErrorCode errorCode;

    String code;

    public BudChooseDialog(@NonNull Context context, ErrorCode errorCode) {
        super(context);
        this.context = context;
        this.errorCode = errorCode;
        setContentView(R.layout.dialog_bud_choose);
        rvBigType = findViewById(R.id.rv_big_type);
        rvType = findViewById(R.id.rv_small_type);
        rvChoose = findViewById(R.id.rv_choose);
        tvNum = findViewById(R.id.tv_num);
        tvSure = findViewById(R.id.tv_sure);

        listBig = new ArrayList<>();
        listSmall = new ArrayMap<>();
        listSmallShow = new ArrayList<>();
        listChoose = new ArrayList<>();
        bigAdapter = new BudTypeApater(context, listBig);
        rvBigType.setAdapter(bigAdapter);
        rvBigType.setLayoutManager(new LinearLayoutManager(context));

        smallAdapter = new BudTypeSmallAdapter(context, listSmallShow);
        rvType.setAdapter(smallAdapter);
        rvType.setLayoutManager(new LinearLayoutManager(context));

        chooseAdapter = new BudChooseAdapter(context, listChoose);
        rvChoose.setAdapter(chooseAdapter);
        // The chip list wraps its items with flexbox and never scrolls on its own.
        FlexboxLayoutManager budcfas = new FlexboxLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvChoose.setLayoutManager(budcfas);
        // Full width, a transparent background and bottom gravity make the dialog sit at the
        // bottom edge of the screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs when the dialog is first created, which happens inside the first show() call.
        getData();

        bigAdapter.setOnClick(new BudTypeApater.onClick() {
            @Override
            public void onClick(String code) {
                // Remembers the chosen group so that later refreshes in delete and show reload the
                // same sub-types.
                BudChooseDialog.this.code = code;
                listSmallShow.clear();
                listSmallShow.addAll(listSmall.get(code));
                smallAdapter.notifyDataSetChanged();
            }
        });

        smallAdapter.setOnClick(new BudTypeSmallAdapter.onClick() {
            @Override
            public void onClick(boolean ishave, ErrorType data) {
                // ishave tells whether the tapped sub-type was just checked. The chip list and the
                // counter follow it.
                if (ishave) {
                    listChoose.add(data);
                } else {
                    listChoose.remove(data);
                }
                tvNum.setText(context.getString(R.string.choosed_num, listChoose.size()));
                chooseAdapter.notifyDataSetChanged();
                smallAdapter.notifyDataSetChanged();
            }
        });

        chooseAdapter.setOnClick(new BudChooseAdapter.onClick() {
            @Override
            public void delete(int i) {
                // Unchecks every sub-type in every group whose value equals the removed chip's
                // value, since matching is by value. listChoose.get(i) is read here, before the
                // chip is removed further down.
                for (List<ErrorType> t : listSmall.values()) {
                    for (ErrorType errorType : t) {
                        if (errorType.getValue().equals(listChoose.get(i).getValue())) {
                            errorType.setCheck(false);
                        }
                    }
                }
                listSmallShow.clear();
                listSmall.get(code);
                listSmallShow.addAll(listSmall.get(code));
                smallAdapter.notifyDataSetChanged();

                listChoose.remove(i);
                chooseAdapter.notifyDataSetChanged();
                tvNum.setText(context.getString(R.string.choosed_num, listChoose.size()));
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.sure(listChoose);
                }
            }
        });
    }

    public void setOnClick(onClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Fills the top-level list from errorCode's children, then builds one sub-type list per child,
     * even an empty one, so listSmall has an entry for every top-level code. The child whose val
     * equals the first top-level item's value becomes the current group and is shown at once.
     */
    public void getData() {
        if (errorCode.getChildren() != null) {
            for (ErrorCode.ChildrenBeanX beanX : errorCode.getChildren()) {
                ErrorType errorType = new ErrorType();
                errorType.setCode(beanX.getCode());
                errorType.setName(beanX.getName());
                errorType.setValue(beanX.getVal());
                listBig.add(errorType);
            }
            listBig.get(0).setCheck(true);
            bigAdapter.notifyDataSetChanged();
            for (ErrorCode.ChildrenBeanX beanX : errorCode.getChildren()) {
                List<ErrorType> list = new ArrayList<>();
                if (beanX.getChildren() != null) {
                    for (ErrorCode.ChildrenBeanX.ChildrenBean childrenBean : beanX.getChildren()) {
                        ErrorType smallType = new ErrorType();
                        smallType.setCode(childrenBean.getCode());
                        smallType.setName(childrenBean.getName());
                        smallType.setValue(childrenBean.getVal());
                        list.add(smallType);
                    }
                }
                listSmall.put(beanX.getCode(), list);
                if (beanX.getVal().equals(listBig.get(0).getValue())) {
                    code = beanX.getCode();
                    listSmallShow.addAll(list);
                    smallAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void setListChoose(ArrayList<ErrorType> listBudChoose) {
        this.listBudChoose = listBudChoose;
    }

    @Override
    public void show() {
        // super.show() comes first because on the first show it triggers onCreate, and so getData,
        // which fills listSmall before the loops below read it.
        super.show();
        // Works in two passes: every check flag is cleared, then a sub-type is checked when any
        // earlier pick has an equal value. Objects.equals also lets two null values match.
        for (List<ErrorType> list : listSmall.values()) {
            for (ErrorType data : list) {
                data.setCheck(false);
            }
        }


        for (List<ErrorType> list : listSmall.values()) {
            for (ErrorType errorType1 : list) {
                for (ErrorType errorType : listBudChoose) {
                    if (Objects.equals(errorType1.getValue(), errorType.getValue())) {
                        errorType1.setCheck(true);
                    }
                }
            }
        }

        // The right list and listChoose are refreshed only when the current group has sub-types,
        // while the counter is updated either way. listChoose receives the items of listBudChoose
        // themselves, not the matching sub-type objects.
        if (listSmallShow != null && listSmall != null && listSmall.get(code) != null && listSmall.get(code).size() > 0) {
            listSmallShow.clear();
            listSmallShow.addAll(listSmall.get(code));

            listChoose.clear();
            listChoose.addAll(listBudChoose);
            smallAdapter.notifyDataSetChanged();
            chooseAdapter.notifyDataSetChanged();
        }
        tvNum.setText(context.getString(R.string.choosed_num, listChoose.size()));
    }

    public interface onClick {
        void sure(List<ErrorType> listChoose);
    }
}
