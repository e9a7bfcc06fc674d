/*
 * Callbacks for the inspection screen: the header record, the InspectDetail rows, the ErrorType
 * choices, the count of attached images, the end of the inspection, and the ErrorCode passed to
 * BudType.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.ErrorCode;
import com.elnofen.asset.entity.ErrorType;
import com.elnofen.asset.entity.InspectDetail;
import com.elnofen.asset.entity.InspectList;

import java.util.List;

/**
 * View side of InspectPresentImpl.
 */
public interface InspectView {
    void showTitle(InspectList.RecordsBean detail);

    void showDetail(List<InspectDetail> detail);

    void showErrorType(List<ErrorType> detail);

    void showImageNum(int size);

    void finishInspect();

    void BudType(ErrorCode data);
}
