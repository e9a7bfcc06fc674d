/*
 * Template base for activities: onCreate sets the layout from setLayoutId() and binds the
 * ButterKnife fields, init() runs in onPostCreate, and onDestroy releases the bindings.
 */
package com.elnofen.asset.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout from setLayoutId() and binds the views in onCreate. init() runs in onPostCreate,
 * so a subclass's own onCreate body (e.g. mapView.onCreate) has run before it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before binding, because ButterKnife finds the annotated
        // views in it.
        setContentView(setLayoutId());
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Every @BindView field is bound by this point, so init may use them.
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate.
        unbinder.unbind();
    }

    protected abstract int setLayoutId();

    protected abstract void init();
}
