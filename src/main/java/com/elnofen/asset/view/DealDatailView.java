/*
 * Single callback handing the screen the FixApplyDetail it displays.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.FixApplyDetail;

/**
 * View side of DealDetailPresentImpl.
 */
public interface DealDatailView {
    void showData(FixApplyDetail detail);
}
