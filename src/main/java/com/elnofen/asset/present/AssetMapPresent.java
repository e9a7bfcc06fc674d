/*
 * getList takes two doubles, page size before page number, and a base string; getNum and getPrice
 * each take four doubles.
 */
package com.elnofen.asset.present;

public interface AssetMapPresent {
     void getList(double per,double per2,int pageSize,int pageNum,String base);

     void getNum(double max, double min, double max1, double min1, String base);

     void getPrice(double max, double min, double max1, double min1);
}
