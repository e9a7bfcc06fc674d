/*
 * One paged asset query; searchType is a boxed Integer, so the signature accepts null.
 */
package com.elnofen.asset.model;

public interface AssetLocationModel {
    void getAssetData(String keyword, int bindLocation, int pageNum, int pageSize, String deptCode, String positionCode,Integer searchType);
}
