/*
 * Declares one void request that loads data for a contract id string.
 */
package com.elnofen.asset.present;

public interface ContractPresent {
    void getData(String contractId);
}
