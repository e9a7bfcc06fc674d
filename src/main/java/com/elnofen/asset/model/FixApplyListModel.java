/*
 * Paged query narrowed by two ints, flag and type.
 */
package com.elnofen.asset.model;

public interface FixApplyListModel {
    void getData(int pageNum, int pageSize, int flag, int type);
}
