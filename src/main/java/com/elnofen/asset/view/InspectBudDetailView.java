/*
 * Single callback handing the screen the InspectBudDetail it displays.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.InspectBudDetail;

/**
 * View side of InspectBudDetailPresentImpl.
 */
public interface InspectBudDetailView {
    void showData(InspectBudDetail detail);
}
