/*
 * Declares a void load by integer type, page and second type string, and a watchMsg call by id.
 */
package com.elnofen.asset.present;

public interface MsgListPresent {
    void getData(int type,int page,String type2);
    void watchMsg(String id);
}
