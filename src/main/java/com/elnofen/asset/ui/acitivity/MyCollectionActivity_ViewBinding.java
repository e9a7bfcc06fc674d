/*
 * Connects MyCollectionActivity to its layout. The constructor finds rv, iv and tv under the given
 * root view, assigns them to the activity's fields, and sends back and add button clicks to the
 * activity's onClick. The one-argument form uses the window's decor view as the root, so the
 * content view must already be set. unbind undoes all of this and may run only once.
 */
package com.elnofen.asset.ui.acitivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnofen.asset.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyCollectionActivity_ViewBinding implements Unbinder {
    private MyCollectionActivity target;

    private View ivBackView;
    private View ivAddView;

    public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the text names the field in
        // that error.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeRecyclerView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so a double tap does not open two add dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyCollectionActivity target = this.target;
        // A second unbind fails here instead of clearing views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.iv = null;
        target.tv = null;

        // Listeners are removed as well, so the views no longer call into the activity after
        // unbind.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
    }
}
