/*
 * Five void loads plus upLoadHead, which takes one file_url string.
 */
package com.elnofen.asset.model;

public interface MineModel {
    void getInspetcList();

    void getCollectionList();

    void getMsg(String msgId);

    void getUser();

    void getInspect(long userId, String s, String s1);

    void upLoadHead(String file_url);
}
