/*
 * Paged load filtered by an int dateTime and a class string, an edit, and a delete by id.
 */
package com.elnofen.asset.present;

public interface BudInspectPresent {


    void getData(int pageNum,int pageSize,  int dateTime,String assetClass);

    void editData();

    void deleteData(long id);
}
