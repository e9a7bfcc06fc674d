/*
 * Single callback handing the screen the InspectRecord it displays.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.InspectRecord;

/**
 * View side of InspectRecordPresentImpl.
 */
public interface InspectRecordView {
    void showData(InspectRecord bean);
}
