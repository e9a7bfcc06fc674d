/*
 * Loads a record by budId, searches error types by keyword, and submits edits with images, files,
 * error and level ids, address and id.
 */
package com.elnofen.asset.model;

import com.elnofen.asset.entity.images;

import java.util.List;

public interface EditBudModel {
    void getData(long budId);

    void getErrorType(String keyword);

    void EditCommit(List<images> dataImage, List<images> dataFile, List<Long> dataErro, List<Long> dataLevel, String address, long id, String keyword);
}
