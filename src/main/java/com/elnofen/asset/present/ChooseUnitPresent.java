/*
 * One request taking a keyword string.
 */
package com.elnofen.asset.present;

public interface ChooseUnitPresent {

    void getChooseUnit(String keyword);
}
