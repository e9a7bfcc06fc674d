/*
 * Same three operations and signatures as SearchAssetModel, including the Activity-based
 * saveHistory.
 */
package com.elnofen.asset.model;

import android.app.Activity;

public interface SearchBudModel {
    void getHistory();

    void getResult(String keyword, int pageNum, int pageSize);

    void saveHistory(Activity mContext, String keyword);

}
