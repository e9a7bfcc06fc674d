/*
 * Template base for fragments: onCreateView inflates setLayoutId(), binds the ButterKnife fields
 * to the new view and calls init() before returning it, and onDestroyView releases the bindings.
 */
package com.elnofen.asset.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates setLayoutId(), binds the views to the fragment and then calls init().
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // init runs before onCreateView returns, so getView() is still null here; init should use
        // the bound fields.
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbound together with the view, since the fragment can outlive its view and have
        // onCreateView called again.
        unbinder.unbind();
    }

    protected abstract int setLayoutId();

    protected abstract void init();
}
