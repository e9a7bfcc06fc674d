/*
 * Delivers an AssetList result, and a delete signal with no data.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.AssetList;

public interface CollectionListener {

    void showList(AssetList assetLists);

    void delete();
}
