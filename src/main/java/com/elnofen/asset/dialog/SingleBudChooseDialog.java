/*
 * Bottom dialog for picking several ErrorType entries. It has a vertical list of all types on top,
 * a flex row of the chosen ones below, a count and a confirm button. Both lists share the same
 * ErrorType objects, and each type's check flag mirrors whether it sits in listChoose. Tapping a
 * type in the top list adds or removes it, and deleting a chosen chip unchecks and removes it.
 * setListChoose may supply names to preselect; show rebuilds the selection from those names every
 * time, and confirm passes the selection to the listener.
 */
package com.elnofen.asset.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.elnofen.asset.R;
import com.elnofen.asset.adapter.BudChooseAdapter;
import com.elnofen.asset.adapter.BudTypeSmallAdapter;
import com.elnofen.asset.entity.ErrorCode;
import com.elnofen.asset.entity.ErrorType;

import java.util.ArrayList;
import java.util.List;

public class SingleBudChooseDialog extends Dialog {
    RecyclerView rvType, rvChoose;
    TextView tvSure, tvNum;
    Context context;
    List<ErrorType> listSmallShow;
    List<ErrorType> listChoose;
    BudTypeSmallAdapter smallAdapter;
    BudChooseAdapter chooseAdapter;
    ErrorCode errorCode;
    onClick onClick;
    ArrayList<String> listBudChoose;

    public SingleBudChooseDialog(@NonNull Context context, List<ErrorType> list) {
        super(context);
        this.context = context;
        this.errorCode = errorCode;
        setContentView(R.layout.dialog_single_bud_choose);
        rvType = findViewById(R.id.rv_small_type);
        rvChoose = findViewById(R.id.rv_choose);
        tvNum = findViewById(R.id.tv_num);
        tvSure = findViewById(R.id.tv_sure);
        // A new list holding the caller's own ErrorType objects, so the setCheck calls below
        // change the caller's objects too. A null or empty input leaves it empty.
        listSmallShow = new ArrayList<>();
        if (list != null && list.size() > 0) {
            listSmallShow.addAll(list);
        }
        listChoose = new ArrayList<>();
        smallAdapter = new BudTypeSmallAdapter(context, listSmallShow);
        rvType.setAdapter(smallAdapter);
        rvType.setLayoutManager(new LinearLayoutManager(context));
        chooseAdapter = new BudChooseAdapter(context, listChoose);
        rvChoose.setAdapter(chooseAdapter);
        // Vertical scrolling is turned off so the chosen chips lay out in full inside the
        // surrounding layout.
        rvChoose.setLayoutManager(new FlexboxLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getData();
        smallAdapter.setOnClick(new BudTypeSmallAdapter.onClick() {
            @Override
            public void onClick(boolean click, ErrorType errorType) {
                // Removal finds the entry through ErrorType.equals. After each change both
                // adapters refresh and the count text is redrawn.
                if (click) {
                    listChoose.add(errorType);
                } else {
                    listChoose.remove(errorType);
                }
                tvNum.setText(context.getString(R.string.choosed_num, listChoose.size()));
                chooseAdapter.notifyDataSetChanged();
                smallAdapter.notifyDataSetChanged();
            }
        });
        chooseAdapter.setOnClick(new BudChooseAdapter.onClick() {
            @Override
            public void delete(int position) {
                // Looks the type up by value before removing it, because the removal shifts
                // positions. Only the first match is unchecked.
                for (ErrorType errorType : listSmallShow) {
                    if (listChoose.get(position).getValue().equals(errorType.getValue())) {
                        errorType.setCheck(false);
                        break;
                    }
                }
                listChoose.remove(position);
                smallAdapter.notifyDataSetChanged();
                chooseAdapter.notifyDataSetChanged();
                tvNum.setText(context.getString(R.string.choosed_num, listChoose.size()));
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    // Hands over the live listChoose rather than a copy, and leaves the dialog
                    // open.
                    onClick.sure(listChoose);
                }
            }
        });
    }

    public void getData() {
    }

    public void setOnClick(SingleBudChooseDialog.onClick onClick) {
        this.onClick = onClick;
    }

    /**
     * The names are stored for the next show call and are not applied until then.
     */
    public void setListChoose(ArrayList<String> listBudChoose) {
        this.listBudChoose = listBudChoose;
    }

    @Override
    public void show() {
        super.show();
        // The selection is reset on each show: clear it, uncheck all types, then re-check by name.
        // Names ["A","C"] over types A, B and C give listChoose [A, C] and a count of 2. A
        // repeated name adds its type twice, and names with no matching type are skipped.
        listChoose.clear();
        for (ErrorType type : listSmallShow) {
            type.setCheck(false);
        }
        if (listBudChoose != null && listBudChoose.size() > 0) {
            for (String s : listBudChoose) {
                for (ErrorType type : listSmallShow) {
                    if (type.getName().equals(s)) {
                        type.setCheck(true);
                        listChoose.add(type);
                        break;
                    }
                }

            }
        }
        chooseAdapter.notifyDataSetChanged();
        smallAdapter.notifyDataSetChanged();
        tvNum.setText(context.getString(R.string.choosed_num, listChoose.size()));
    }

    public interface onClick {
        void sure(List<ErrorType> listChoose);
    }
}
