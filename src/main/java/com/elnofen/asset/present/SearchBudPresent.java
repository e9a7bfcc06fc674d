/*
 * Declares void requests to read history, search by keyword with paging, and save a key using an
 * Activity.
 */
package com.elnofen.asset.present;

import android.app.Activity;

public interface SearchBudPresent {
    void getHistory();

    void getResult(String keyword, int page, int size);

    void saveHistory(Activity activity, String key);
}
