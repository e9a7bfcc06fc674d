/*
 * History fetch, paged keyword search, and saveHistory, which needs an Activity with the keyword.
 */
package com.elnofen.asset.model;

import android.app.Activity;

public interface SearchAssetModel {
    void getHistory();

    void getResult(String keyword, int pageNum, int pageSize);

    void saveHistory(Activity mContext, String keyword);

}
