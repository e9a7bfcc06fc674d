/*
 * Declares six callbacks: a header record, detail and ErrorType lists, an image count, a
 * parameterless finish, and an ErrorCode.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.ErrorCode;
import com.elnofen.asset.entity.ErrorType;
import com.elnofen.asset.entity.InspectDetail;
import com.elnofen.asset.entity.InspectList;

import java.util.List;

public interface InspectListener {
    void showTitle(InspectList.RecordsBean detail);
    void showDetail(List<InspectDetail> detail);
    void showErrorType(List<ErrorType> detail);
    /**
     * Receives only a count, not the images themselves.
     */
    void showImageNum(int size);
    void finish();
    void errorType(ErrorCode data);
}
