/*
 * One request taking a page number and a keyword string.
 */
package com.elnofen.asset.present;

public interface ApprovalPrsent {

    void getApprovalList(int page,String keyword);
}
