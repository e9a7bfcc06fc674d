/*
 * Single void keyword query for choosing a unit.
 */
package com.elnofen.asset.model;

public interface ChooseUnitModel {
    void getChooseUnit(String keyword);
}
