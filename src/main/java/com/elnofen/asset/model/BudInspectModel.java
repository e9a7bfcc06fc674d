/*
 * Paged query by int deptCode and userName, plus editData and a delete by long id.
 */
package com.elnofen.asset.model;

public interface BudInspectModel {
    void getData(int pageNum, int pageSize,int deptCode,String  userName);
    void editData();
     void deleteData(long id);

}
