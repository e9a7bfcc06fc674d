/*
 * Connects AddBudActivity to its layout: each annotated field is looked up by id, cast to its
 * declared type and stored on the activity. Five views (rv_bud, tv_choose, iv_check, iv_choose and
 * tv_finish) get a debouncing click listener that forwards to the activity's single onClick.
 * unbind reverses this in the same order, clearing the fields and listeners before the base class
 * unbinds the title and back views.
 */
package com.elnofen.asset.ui.acitivity.home.bud;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.elnofen.asset.base.DefaultTitleAndBackActivity_ViewBinding;

public class AddBudActivity_ViewBinding extends DefaultTitleAndBackActivity_ViewBinding {
    private AddBudActivity target;

    /**
     * References kept only so unbind can remove the click listeners after the activity's own
     * fields are cleared.
     */
    private View rvBudView;
    private View tvChooseView;
    private View ivCheckView;
    private View ivChooseView;
    private View tvFinishView;

    @UiThread
    public AddBudActivity_ViewBinding(AddBudActivity target) {
        // Without an explicit root, views are searched from the window's decor view, so this must
        // run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBudActivity_ViewBinding(final AddBudActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
        // layout change that drops one of these ids fails here at bind time.
        target.rvBudPhoto = Utils.findRequiredViewAsType(source, R.id.rv_bud_photo, "field 'rvBudPhoto'", RecyclerView.class);
        target.rvBudVideo = Utils.findRequiredViewAsType(source, R.id.rv_bud_video, "field 'rvBudVideo'", RecyclerView.class);
        target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
        target.rvPerson = Utils.findRequiredViewAsType(source, R.id.rv_person, "field 'rvPerson'", RecyclerView.class);
        // rv_bud and tv_choose are both a field and a click source, so they are found once, cast
        // for the field and then given a listener.
        View view = Utils.findRequiredView(source, R.id.rv_bud, "field 'rvBud' and method 'onClick'");
        target.rvBud = Utils.castView(view, R.id.rv_bud, "field 'rvBud'", RecyclerView.class);
        rvBudView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onClick, which
        // limits repeated dialogs or screens from one tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvBudChoose' and method 'onClick'");
        target.tvBudChoose = Utils.castView(view, R.id.tv_choose, "field 'tvBudChoose'", TextView.class);
        tvChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.etBud = Utils.findRequiredViewAsType(source, R.id.et_bud, "field 'etBud'", EditText.class);
        // iv_check, iv_choose and tv_finish only need click routing, so no activity field receives
        // them.
        view = Utils.findRequiredView(source, R.id.iv_check, "method 'onClick'");
        ivCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_choose, "method 'onClick'");
        ivChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
        tvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddBudActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBudPhoto = null;
        target.rvBudVideo = null;
        target.rvDetail = null;
        target.rvPerson = null;
        target.rvBud = null;
        target.tvNo = null;
        target.tvImgNum = null;
        target.tvBudChoose = null;
        target.ivCover = null;
        target.etBud = null;

        rvBudView.setOnClickListener(null);
        rvBudView = null;
        tvChooseView.setOnClickListener(null);
        tvChooseView = null;
        ivCheckView.setOnClickListener(null);
        ivCheckView = null;
        ivChooseView.setOnClickListener(null);
        ivChooseView = null;
        tvFinishView.setOnClickListener(null);
        tvFinishView = null;

        super.unbind();
    }
}
