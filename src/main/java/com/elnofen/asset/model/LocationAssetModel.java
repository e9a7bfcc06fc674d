/*
 * Sends a String list with latitude, longitude and a boxed Integer isTake.
 */
package com.elnofen.asset.model;

import java.util.List;

public interface LocationAssetModel {
    void sendLocation(List<String> list,double latitude, double longitude,Integer isTake);
}
