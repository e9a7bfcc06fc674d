/*
 * Declares a paged list request by key and a delete taking two string ids, both returning nothing.
 */
package com.elnofen.asset.present;

public interface CollectionPresent {
    void getList(String key, int page, int size);

    void getDelete(String collectionId,String container_id);
}
