/*
 * Declares one void paged list request with an integer type argument.
 */
package com.elnofen.asset.present;

public interface DealListPresent {
    void getList(int page, int size, int type);
}
