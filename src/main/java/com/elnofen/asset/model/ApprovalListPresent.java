/*
 * Same four method names as ApprovalListModel; here getList names its second argument status.
 */
package com.elnofen.asset.model;

import java.util.List;

public interface ApprovalListPresent {
   void getNormal(String keyword);
   void getList(String keyword,String status);
   void getEvaluationList(String keyword);
   void getUnitList(List<String> unitCodeList,int mark);
}
