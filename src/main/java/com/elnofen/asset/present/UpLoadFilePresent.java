/*
 * Declares void requests to upload resources along with a model string, long id and type, and an
 * unLoadFile call taking a LoadFile.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.LoadFile;

import java.util.List;

public interface UpLoadFilePresent {
    void upLoadImage(List<LoadFile.File.Resource> onlyImages, String model, long budId, String type);

    void unLoadFile(LoadFile baseFiles);
}
