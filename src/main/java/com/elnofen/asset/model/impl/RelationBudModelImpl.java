package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.model.RelationBudModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.RelationBudListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads a page of entries and hides those already linked to the given dangerId.
 */
public class RelationBudModelImpl implements RelationBudModel {
    Context context;
    RelationBudListener listener;
    Subscription subscriptionResult;

    public RelationBudModelImpl(Context context, RelationBudListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getData(int pageNumber, int pageSize, String key, long dangerId) {
        // dangerId is not sent to the server. Filtering happens on the client after the page
        // arrives, so a page can show fewer than pageSize entries. For example, a page of 10 with
        // 2 matches shows 8.
        // Cancels the previous request so a slower answer for an older keyword or page is not
        // appended after the list was cleared for a newer one.
        if (subscriptionResult != null) {
            subscriptionResult.unsubscribe();
        }
        subscriptionResult = NetworkManager.getInstance()
                .getBudList(pageNumber, pageSize, 0, key, null, null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BudList>>(context, false) {

                    @Override
                    public void onSuccess(BaseObjectModel<BudList> budListBaseObjectModel) {
                        super.onSuccess(budListBaseObjectModel);
                        List<BudList.RecordsBean> budListBean = new ArrayList<>();
                        for (BudList.RecordsBean recordsBean : budListBaseObjectModel.data.getRecords()) {
                            // Records whose dangerId equals the given one are left out. All others
                            // keep their server order.
                            if (recordsBean.getDangerId() != dangerId) {
                                budListBean.add(recordsBean);
                            }
                        }
                        RelationBudModelImpl.this.listener.showData(budListBean);
                    }
                });
    }
}
