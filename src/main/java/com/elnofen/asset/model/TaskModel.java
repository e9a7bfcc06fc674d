/*
 * Paged task query; positionCodeList arrives as a single String, with an int degType.
 */
package com.elnofen.asset.model;

public interface TaskModel {
    void getTskList(String positionCodeList,int degType,int pageNum,int pageSize);
}
