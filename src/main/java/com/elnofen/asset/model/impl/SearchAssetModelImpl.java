/*
 * Backs an asset search screen: it keeps a search history in shared preferences and runs
 * location-based searches. getHistory reads the saved history into the list field, and saveHistory
 * edits that same list and writes it back. getHistory must therefore run before saveHistory, or
 * list is still null. getResult waits for a location fix from GetGPSUtil before requesting assets
 * near that position, and it keeps the subscription so the next search can cancel it.
 */
package com.elnofen.asset.model.impl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.amap.api.location.AMapLocation;
import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.model.SearchAssetModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.SearchAssetListener;
import com.elnofen.asset.util.GetGPSUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchAssetModelImpl implements SearchAssetModel {
    Context context;
    SearchAssetListener listener;
    Subscription subscriptionResult;

    List<String> list;

    public SearchAssetModelImpl(Context context, SearchAssetListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getHistory() {
        SharedPreferences sp = GFGJApplication.INSTANCE.getSharedPreferences("searchHis", Context.MODE_PRIVATE);
        list = new ArrayList<>();
        String saveString = sp.getString("asset_history", "");
        // History is stored as one comma-joined string, so a saved keyword containing a comma
        // comes back as several entries. When nothing is saved, the listener is not called at all.
        if (!saveString.isEmpty()) {
            String[] s = saveString.split(",");
            for (int i = 0; i < s.length; i++) {
                list.add(s[i]);
            }
            listener.history(list);
        }
    }

    @Override
    public void getResult(String keyWord, int pageNumber, int pageSize) {
        // The previous search is cancelled before the new location is requested. The replacement
        // subscription is stored only once the location callback runs.
        if (subscriptionResult != null) {
            subscriptionResult.unsubscribe();
        }
        GetGPSUtil.getInstance().setCallback(new GetGPSUtil.Callback() {
            @Override
            public void callback(AMapLocation aMapLocation) {
                SearchAssetModelImpl.this.subscriptionResult = NetworkManager.getInstance()
                        .getAssetList(null, keyWord, pageNumber, pageSize, aMapLocation.getLongitude() + "", aMapLocation.getLatitude() + "", null, null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new BaseSubscriber<BaseObjectModel<AssetList>>(SearchAssetModelImpl.this.context, false) {
                            @Override
                            public void onSuccess(BaseObjectModel<AssetList> assetListBaseObjectModel) {
                                super.onSuccess(assetListBaseObjectModel);
                                SearchAssetModelImpl.this.listener.searchResult(assetListBaseObjectModel.data);
                            }
                        });
            }
        });
        GetGPSUtil.getInstance().getGpsWithGD(context);
    }

    @Override
    public void saveHistory(Activity context, String value) {
        SharedPreferences sp = context.getSharedPreferences("searchHis", Context.MODE_PRIVATE);
        // With 8 entries, the oldest is dropped before the duplicate check, so saving a value
        // already present still shrinks the list to 7. The loop adds value only when it reaches
        // the last index without a match. An empty list skips the loop and is filled by the size-0
        // check below. For example, [a, b] with c becomes [a, b, c], and [a, b] with b stays [a,
        // b].
        if (list.size() == 8) {
            list.remove(0);
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(value)) {
                break;
            }
            if (i == list.size() - 1) {
                list.add(value);
                break;
            }
        }
        if (list.size() == 0) {
            list.add(value);
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (String str : list) {
            if (stringBuffer.length() != 0) {
                stringBuffer.append(",");
            }
            stringBuffer.append(str);
        }
        // Writes to the same searchHis file that getHistory reads, but opens it through the
        // Activity passed in rather than the application.
        sp.edit().putString("asset_history", stringBuffer.toString()).apply();
    }
}
