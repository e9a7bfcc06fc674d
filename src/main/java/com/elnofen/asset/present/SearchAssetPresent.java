/*
 * Declares void requests to read history, search by query with paging, and save a key using an
 * Activity.
 */
package com.elnofen.asset.present;

import android.app.Activity;

public interface SearchAssetPresent {
    void getHistory();

    void getResult(String query, int page, int size);

    void saveHistory(Activity activity, String key);
}
