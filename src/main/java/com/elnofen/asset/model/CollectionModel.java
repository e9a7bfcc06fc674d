/*
 * Paged list for one collectionId, and a delete keyed by collectionId and assetId.
 */
package com.elnofen.asset.model;

public interface CollectionModel {
    void getList(String collectionId, int pageNum, int pageSize);

    void delete(String collectionId, String assetId);
}
