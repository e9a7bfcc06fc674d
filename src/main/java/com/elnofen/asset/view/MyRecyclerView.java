/*
 * A RecyclerView subclass that adds no behaviour: all three constructors pass their arguments
 * straight to the superclass.
 */
package com.elnofen.asset.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView used from layouts (R.id.rv) in the bottom sheet and the collection dialog.
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(@NonNull Context context) {
        super(context);
    }

    /**
     * The two-argument form is the one layout inflation calls with the XML attributes, so removing
     * it would make inflating this class from a layout fail.
     */
    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
