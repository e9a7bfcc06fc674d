/*
 * Runs an asset search screen. Loading and saving keyword history, and paged keyword searches, go
 * through a SearchAssetModelImpl. History lists and AssetList results are passed to the
 * SearchAssetView.
 */
package com.elnofen.asset.present.impl;

import android.app.Activity;
import android.content.Context;

import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.model.impl.SearchAssetModelImpl;
import com.elnofen.asset.present.SearchAssetListener;
import com.elnofen.asset.present.SearchAssetPresent;
import com.elnofen.asset.view.SearchAssetView;

import java.util.List;

public class SearchAssetPresentImpl implements SearchAssetPresent, SearchAssetListener{

    SearchAssetView view;
    SearchAssetModelImpl model;

    public SearchAssetPresentImpl(Context context)
    {
        // The Context must implement SearchAssetView, or this cast throws ClassCastException.
        view = (SearchAssetView) context;
        model = new SearchAssetModelImpl(context, this);
    }

    @Override
    public void getHistory()
    {
        model.getHistory();
    }

    @Override
    public void getResult(String keywords, int pages, int pageSize)
    {
        model.getResult(keywords, pages, pageSize);
    }

    /**
     * The Activity is passed on each call instead of reusing the constructor's Context, so the
     * caller decides which Activity the save uses.
     */
    @Override
    public void saveHistory(Activity activity, String keywords)
    {
        model.saveHistory(activity, keywords);
    }

    @Override
    public void history(List<String> list)
    {
        view.showHistory(list);
    }

    @Override
    public void searchResult(AssetList result)
    {
        view.showResult(result);
    }
}
