/*
 * Declares one callback that receives an InspectRecord.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.InspectRecord;

public interface InspectRecordListener {
    void showData(InspectRecord bean);
}
