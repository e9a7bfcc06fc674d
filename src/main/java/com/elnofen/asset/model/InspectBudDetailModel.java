/*
 * Single void fetch of one record by long budId.
 */
package com.elnofen.asset.model;

public interface InspectBudDetailModel {
    void getData(long budId);
}
