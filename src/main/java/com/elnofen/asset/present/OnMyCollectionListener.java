/*
 * Declares callbacks for a loaded CollectionBean list, an error message, and separate delete, add
 * and edit success signals.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.CollectionBean;

import java.util.List;

public interface OnMyCollectionListener {
    void showCollection(List<CollectionBean> data);


    void onError(String msg);

    void deleteSuccess();

    void addSuccess();

    void editSuccess();
}
