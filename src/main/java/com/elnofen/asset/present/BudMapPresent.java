/*
 * getMapData takes four doubles plus an error type id string; getType takes no arguments; getList
 * pages around a start point.
 */
package com.elnofen.asset.present;

public interface BudMapPresent {
    void getMapData(double max, double min, double max1, double min1,
                           String errorTypeId);

    void getType();

    void getList(double startLatitude,double startLongitude,String keyword,int pageNum,int pageSize);
}
