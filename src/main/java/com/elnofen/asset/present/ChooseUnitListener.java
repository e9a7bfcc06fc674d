/*
 * Single callback delivering a list of UnitBean entries.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.UnitBean;

import java.util.List;

public interface ChooseUnitListener {

    void showList(List<UnitBean> unitBeans);
}
