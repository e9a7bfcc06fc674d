/*
 * Presenter callbacks: a list of InspectDetail, an ErrorCode passed to showBudType, and a
 * no-argument success signal.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.ErrorCode;
import com.elnofen.asset.entity.InspectDetail;

import java.util.List;

/**
 * View side of AddBudPresentImpl.
 */
public interface AddbudView {
    void showDetail(List<InspectDetail> inspectDetails);

    void showBudType(ErrorCode errorCode);

    void onSuccsee();
}
