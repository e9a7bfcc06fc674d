/*
 * Stand-in for XTabLayout (com.androidkun.xtablayout.XTabLayout): the library is not served by
 * the registries here. It hands on to material's TabLayout; its tabs are XTabLayout.Tab and its
 * listener type takes them. In layouts it takes TabLayout's attributes and TabItem children.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Every tab TabLayout makes (newTab, TabItem children, setupWithViewPager) is an XTabLayout.Tab. */
    @Override
    protected TabLayout.Tab createTabFromPool() {
        return new Tab();
    }

    @Override
    public Tab getTabAt(int index) {
        return (Tab) super.getTabAt(index);
    }

    public static class Tab extends TabLayout.Tab {
    }

    /** Taken by TabLayout's setOnTabSelectedListener / addOnTabSelectedListener. */
    public interface OnTabSelectedListener extends TabLayout.BaseOnTabSelectedListener<Tab> {
    }
}
