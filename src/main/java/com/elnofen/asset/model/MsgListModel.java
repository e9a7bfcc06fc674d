/*
 * Paged list filtered by a code, and watchMsg for one String id.
 */
package com.elnofen.asset.model;

public interface MsgListModel {
    void getData(int pageNum, int pageSize, String code);
    void watchMsg(String id);
}
