/*
 * Bottom-anchored dialog that lists FixType entries in a vertical RecyclerView above a cancel row.
 * The caller's list and click callback go straight to a FixTypeAdapter, which handles item taps.
 * The dialog itself handles only cancel, and it does not dismiss when an item is picked.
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

import com.elnofen.asset.R;
import com.elnofen.asset.adapter.FixTypeAdapter;
import com.elnofen.asset.entity.FixType;

import java.util.List;

public class FixTypeDialog extends Dialog {
    RecyclerView rv;
    TextView tvCancle;
    List<FixType> list;
    FixTypeAdapter adapter;

    public FixTypeDialog(@NonNull Context context, List<FixType> list, FixTypeAdapter.onClick onClick) {
        super(context);
        setContentView(R.layout.dialog_fix_type);
        this.list = list;
        rv = findViewById(R.id.rv_type);
        tvCancle = findViewById(R.id.tv_cancle);
        // The adapter gets the same list reference held in this.list, so later changes to that
        // list show once the adapter is notified.
        adapter = new FixTypeAdapter(context, list);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnClick(onClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window styling happens in onCreate: full width, transparent background, and pinned to
        // the bottom edge.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.BOTTOM);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
