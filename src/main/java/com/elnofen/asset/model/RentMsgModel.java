/*
 * Two fetches, getData and getPerson, each keyed by a String id.
 */
package com.elnofen.asset.model;

public interface RentMsgModel {
    void getData(String Id);

    void getPerson(String id);
}
