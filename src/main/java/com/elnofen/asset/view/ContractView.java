/*
 * Single callback handing the screen the loaded EditConstractBeforBean to display.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.process.EditConstractBeforBean;

/**
 * View side of ContractPresentImp.
 */
public interface ContractView {
    void showData(EditConstractBeforBean bean);
}
