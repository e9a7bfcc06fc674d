/*
 * Declares one void request sending asset ids, latitude, longitude and a boxed Integer status that
 * may be null.
 */
package com.elnofen.asset.present;

import java.util.List;

public interface LocationAssetPresent {
    void sendLocation(List<String> assetIds, double latitude, double longitude, Integer status);
}
