/*
 * Receives asset detail results: base info, an images list, one AssetList record, CollectionBean
 * entries, a completion signal, a Bitmap, and an error message string.
 */
package com.elnofen.asset.present;

import android.graphics.Bitmap;

import com.elnofen.asset.entity.AssetBaseInfo;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.entity.images;

import java.util.List;

public interface AssetDetailListener {

    void getBaseMsg(AssetBaseInfo assetBaseInfo);

    void images(List<images> list);

    void showsingleData(AssetList.RecordsBean assetBaseInfo);

    void showCollection(List<CollectionBean> assetBaseInfo);

    void CommitSuccess();

    void getSharePic(Bitmap bit);

    void onError(String msg);
}
