/*
 * Receives three results: a list of InspectDetail items, an ErrorCode, and a signal that carries
 * no data.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.ErrorCode;
import com.elnofen.asset.entity.InspectDetail;

import java.util.List;

public interface AddBudListener {

    void showDetail(List<InspectDetail> inspectDetails);

    void showBudType(ErrorCode errorCode);

    void onSuccsee();
}
