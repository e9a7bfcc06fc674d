/*
 * Single callback handing the screen the Inspected data to list.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.Inspected;

/**
 * View side of InspectedPresentImpl.
 */
public interface InspectedView {
    void showList(Inspected data);
}
