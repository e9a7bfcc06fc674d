/*
 * Declares three void requests: error types for a type string, an edit commit carrying image
 * lists, id lists, remark, type id and type, and a load by id.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.images;

import java.util.List;

public interface EditBudPresent {
    void getErrorType(String type);

    void EditCommit(List<images> beforeIamges, List<images> afterImages, List<Long> beforeId, List<Long> afterId, String remark, long typeId, String type);

    void getData(long budId);
}
