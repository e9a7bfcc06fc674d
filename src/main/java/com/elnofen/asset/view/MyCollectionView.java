/*
 * Callbacks showing the user's collections, reporting errors, and confirming delete, add and edit,
 * each through its own method.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.CollectionBean;

import java.util.List;

/**
 * View side of MyCollectionPresentImpl.
 */
public interface MyCollectionView {
    void showCollection(List<CollectionBean> data);

    void onError(String msg);

    void deleteSuccess();

    void addSuccess();

    void editSuccess();
}
