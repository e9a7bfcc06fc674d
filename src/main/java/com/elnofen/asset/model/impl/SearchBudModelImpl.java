/*
 * Backs a search screen with a saved keyword history and a paged list query. getHistory loads the
 * comma-joined history from private preferences into the shared list field and hands it to the
 * listener. saveHistory updates that same list and writes it back, so getHistory must run first to
 * create the list. getResult runs the query on the io scheduler and delivers its data to the
 * listener on the main thread, dropping any earlier query still in flight.
 */
package com.elnofen.asset.model.impl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elnofen.asset.GFGJApplication;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.model.SearchBudModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.SearchBudListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchBudModelImpl implements SearchBudModel {

    SearchBudListener listener;
    Context context;
    List<String> list;
    /**
     * Holds the latest query so that a new search can cancel the previous one.
     */
    Subscription subscriptionResult;

    public SearchBudModelImpl(Context context, SearchBudListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getHistory() {
        SharedPreferences preferences = GFGJApplication.INSTANCE.getSharedPreferences("searchHis", Context.MODE_PRIVATE);
        list = new ArrayList<>();
        // An empty stored value leaves the list empty and skips showHistory entirely; a stored
        // "a,b" splits into two entries, shown in saved order.
        if (!preferences.getString("bud_history", "").isEmpty()) {
            String his = preferences.getString("bud_history", "");
            String[] strArray = his.split(",");
            for (int i = 0; i < strArray.length; i++) {
                list.add(strArray[i]);
            }
            listener.showHistory(list);
        }
    }

    @Override
    public void getResult(String keyword, int page, int pageSize) {
        // Unsubscribing first means a slow earlier response cannot overwrite the results of a
        // newer keyword.
        if (subscriptionResult != null) {
            subscriptionResult.unsubscribe();
        }
        subscriptionResult = NetworkManager.getInstance().
                getBudList(page, pageSize, null, keyword, null, null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BudList>>(context, false) {
                    @Override
                    public void onSuccess(BaseObjectModel<BudList> budListBaseObjectModel) {
                        super.onSuccess(budListBaseObjectModel);
                        listener.showResult(budListBaseObjectModel.data);
                    }
                });

    }

    @Override
    public void saveHistory(Activity activity, String search) {
        SharedPreferences sp = activity.getSharedPreferences("searchHis", Context.MODE_PRIVATE);
        // Caps history at eight entries: when the list is full, the oldest entry is dropped before
        // the new term is looked at.
        if (list.size() == 8) {
            list.remove(0);
        }
        // Appends the term only when no entry equals it: with [a, b] and "c", i reaches the last
        // index without a match and "c" is added; with "a" the loop breaks at index 0 and the list
        // is unchanged.
        int i = 0;
        while (i < list.size()) {
            if (list.get(i).equals(search)) {
                break;
            }
            if (i == list.size() - 1) {
                list.add(search);
                break;
            }
            i++;
        }
        // An empty list never enters the loop above, so the first term is added here.
        if (list.size() == 0) {
            list.add(search);
        }
        //存值
        StringBuffer stringBuffer = new StringBuffer();
        for (String temp : list) {
            if (stringBuffer.length() != 0) {
                stringBuffer.append(",");
            }
            stringBuffer.append(temp);
        }
        sp.edit().putString("bud_history", stringBuffer.toString()).apply();
    }
}
