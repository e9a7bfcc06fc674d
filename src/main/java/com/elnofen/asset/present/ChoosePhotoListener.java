/*
 * Signals upload completion, delivers a list of images, or reports an error message string.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.images;

import java.util.List;

public interface ChoosePhotoListener {

    void uploadSuccess();

    void showPhoto(List<images> list);

    void onError(String msg);
}
