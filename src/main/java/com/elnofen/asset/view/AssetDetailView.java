/*
 * Callbacks for an asset's detail screen: base info, an image list, a single record, collections,
 * a commit success, a share Bitmap and an error message.
 */
package com.elnofen.asset.view;

import android.graphics.Bitmap;

import com.elnofen.asset.entity.AssetBaseInfo;
import com.elnofen.asset.entity.AssetList;
import com.elnofen.asset.entity.CollectionBean;
import com.elnofen.asset.entity.images;

import java.util.List;

/**
 * View side of AssetDetailPresentImpl.
 */
public interface AssetDetailView {
    void getBaseMsg(AssetBaseInfo assetBaseInfo);

    void showListImage(List<images> list);

    void showsingleData(AssetList.RecordsBean bean);

    void showCollection(List<CollectionBean> list);

    void CommitSuccess();

    void getSharePic(Bitmap bitmap);

    void onError(String msg);
}
