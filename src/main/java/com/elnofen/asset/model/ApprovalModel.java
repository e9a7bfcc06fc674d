/*
 * One void query taking a page number and keyword, with no page size argument.
 */
package com.elnofen.asset.model;

public interface ApprovalModel {
    void getApprovalList(int pageNum,String keyword);
}
