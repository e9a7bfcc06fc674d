/*
 * Three calls: fetch images by asset and task id strings, and two loads that take id lists of Long
 * or Integer, images entries and an Integer bizType that may be null.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.images;

import java.util.List;

public interface ChoosePhotoPresent {

    void getAssetImage(String assetId,String taskId);
    void loadImage(List<Long> fileIds,List<images> type,List<Long> taskId,Integer bizType);

    void loadFileurl(List<Integer> fileids,List<images> type,Integer bizType);
}
