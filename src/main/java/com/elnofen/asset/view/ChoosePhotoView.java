/*
 * Delivers a no-argument upload success, the list of images and an error message.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.images;

import java.util.List;

/**
 * View side of ChoosePhotoPresentImpl.
 */
public interface ChoosePhotoView {
    void uploadSuccess();

    void showPhoto(List<images> list);

    void onError(String msg);
}
