/*
 * Requests keyed by a long id, except images, which take a String id.
 */
package com.elnofen.asset.present;

import java.util.List;

public interface AssetDetailPresent {


    void getBaseMsg(long id);

    void getImages(String id);

    void getBaseData(long id);

    void getColletionData();

    /**
     * Takes two separate lists of long ids.
     */
    void collectAsset(List<Long> id, List<Long> dataIds);

}
