/*
 * Uploads images from a Resource list with path, userId and type; unLoadFile takes one LoadFile.
 */
package com.elnofen.asset.model;

import com.elnofen.asset.entity.LoadFile;

import java.util.List;

public interface UpLoadFileModel {
    void upLoadImage(List<LoadFile.File.Resource> resourceList, String path, long userId, String type);
    void unLoadFile(LoadFile file);
}
