/*
 * Four void list queries, filtered by keyword, process_code, or a position list with an int mark.
 */
package com.elnofen.asset.model;

import java.util.List;

public interface ApprovalListModel {
    void getList(String keyword,String process_code);
   void getNormal(String keyword);
   void getEvaluationList(String keyword);
   void getUnitList(List<String> positionList,int mark);
}
