/*
 * Fetches fix types and sends an application built from seven strings plus a Long id list.
 */
package com.elnofen.asset.model;

import java.util.List;

public interface FixAssetWithChooseModel {
    void getFixType();
    void sendFixApply(String s,String keyword,String reason,
                                                String time,String address,String receid,String remark, List<Long> list);

}
