/*
 * Wraps a records list of RentCalcCustomVo; when unfilled, getRecords returns null.
 */
package com.elnofen.asset.entity.process;

import java.util.List;

public class DefineRent {
    private List<RentCalcCustomVo> records;

    public List<RentCalcCustomVo> getRecords() {
        return records;
    }
}
