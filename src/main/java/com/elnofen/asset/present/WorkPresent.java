package com.elnofen.asset.present;

/**
 * Declares a void paged approval request with a type string and a parameterless notice request.
 */
public interface WorkPresent {
    void getApprovalList(int page, String type);
    void getNotice();
}
