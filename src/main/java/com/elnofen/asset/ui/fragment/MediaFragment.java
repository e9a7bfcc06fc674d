package com.elnofen.asset.ui.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elnofen.asset.R;
import com.elnofen.asset.base.BaseFragment;
import com.elnofen.asset.util.ImgUtil;

public class MediaFragment extends BaseFragment {

    @BindView(R.id.iv)
    PhotoView iv;
    String img;

    public MediaFragment() {
    }

    /**
     * This constructor keeps img in the arguments, and init reads it back from them with no null
     * check.
     */
    public MediaFragment(String img) {
        this.img = img;
        Bundle args = new Bundle();
        args.putString("img", img);
        setArguments(args);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_media;
    }

    @Override
    protected void init() {
        img = getArguments().getString("img");
        iv.enable();
        // Local paths and full URLs go straight to Glide; anything else is resolved by ImgUtil
        if (img.startsWith("/") || img.startsWith("http")) {
            // The same icon shows while loading and when loading fails.
            Glide.with(iv).load(img).apply(new RequestOptions().placeholder(R.mipmap.icon_no_load).error(R.mipmap.icon_no_load)).into(iv);
        } else {
            ImgUtil.LoadImg(getActivity(), img, iv);
        }
    }
}
