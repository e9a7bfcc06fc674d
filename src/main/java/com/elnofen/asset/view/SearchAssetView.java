/*
 * Callbacks for asset search: the saved history strings, the matching AssetList, and a message to
 * show.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.AssetList;

import java.util.List;

/**
 * View side of SearchAssetPresentImpl.
 */
public interface SearchAssetView {
    void showHistory(List<String> data);

    void showResult(AssetList data);

    void showMessage(String msg);
}
