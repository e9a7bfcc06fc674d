/*
 * Single void fetch of one record by its long id.
 */
package com.elnofen.asset.model;

public interface DealDatailModel {
    void getData(long id);
}
