/*
 * Declares one void, paged list request that also takes a type string.
 */
package com.elnofen.asset.present;

public interface CopyToMePresent {
    void getList(int page,  int size, String type);
}
