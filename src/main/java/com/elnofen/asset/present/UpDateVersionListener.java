/*
 * Declares one callback that receives a list of UpdateMsgs.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.UpdateMsgs;

import java.util.List;

public interface UpDateVersionListener {
    void showData(List<UpdateMsgs> data);
}
