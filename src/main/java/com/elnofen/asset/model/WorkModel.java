/*
 * Approval list by page number and type, plus an argument-free notice fetch.
 */
package com.elnofen.asset.model;

public interface WorkModel {
    void getApprovalList(int pageNum,String type);
    void getNotice();
}
