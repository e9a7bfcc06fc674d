/*
 * One paged keyword query with a type, two time strings and a deptId that may be null.
 */
package com.elnofen.asset.present;

public interface AssetLocationPresent {
    void getAssetData(String keyword, int pageNum, int pageSize,int type,String minAreaTime,String maxAreaTime,Integer deptId);

}
