/*
 * Declares callbacks for a list of history strings and for an AssetList result.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.AssetList;

import java.util.List;

public interface SearchAssetListener {
    void history(List<String> data);

    void searchResult(AssetList data);
}
