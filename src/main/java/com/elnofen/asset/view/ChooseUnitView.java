/*
 * Receives the UnitBean list for the view to show.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.UnitBean;

import java.util.List;

/**
 * View side of ChooseUnitPresentImp.
 */
public interface ChooseUnitView {
    void showList(List<UnitBean> unitBeans);
}
