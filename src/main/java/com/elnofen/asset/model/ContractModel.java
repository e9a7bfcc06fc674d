/*
 * Single void fetch keyed by a String contractId.
 */
package com.elnofen.asset.model;

public interface ContractModel {
    void getData(String contractId);
}
