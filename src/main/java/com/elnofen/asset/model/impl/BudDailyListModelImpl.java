/*
 * Loads a paged list of daily records for one id and the detail of a single record, delivering
 * both to the BudDailyListListener on the Android main thread. The two methods are independent,
 * and each makes one request on the RxJava IO scheduler.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.entity.BudDailyList;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.model.BudDailyListModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.BudDailyListListener;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BudDailyListModelImpl implements BudDailyListModel {
    Context context;
    /**
     * Called only from onSuccess handlers, so failed requests never reach it from this class.
     */
    BudDailyListListener listListener;

    public BudDailyListModelImpl(Context context, BudDailyListListener listListener) {
        this.context = context;
        this.listListener = listListener;
    }

    @Override
    public void getData(int current, int size, long id) {
        // The page number, page size and id are passed to the request unchanged, and the returned
        // data goes to showData as is.
        Observable<BaseObjectModel<BudDailyList>> observable = NetworkManager.getInstance().getBudDailyList(current, size, id);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                subscribe(new BaseSubscriber<BaseObjectModel<BudDailyList>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<BudDailyList> budDailyListBaseObjectModel) {
                        super.onSuccess(budDailyListBaseObjectModel);
                        listListener.showData(budDailyListBaseObjectModel.data);
                    }
                });
    }

    @Override
    public void getBudDetail(long id) {
        // Fetches one record by id as a BudList.RecordsBean, the same request
        // BudDetailModelImpl.getBudDetail makes, and passes its data to showBudDetail.
        Observable<BaseObjectModel<BudList.RecordsBean>> observable = NetworkManager.getInstance().getBudDetail(id);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BudList.RecordsBean>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<BudList.RecordsBean> recordsBeanBaseObjectModel) {
                        super.onSuccess(recordsBeanBaseObjectModel);
                        listListener.showBudDetail(recordsBeanBaseObjectModel.data);
                    }
                });

    }
}
