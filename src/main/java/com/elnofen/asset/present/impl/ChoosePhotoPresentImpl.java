/*
 * Presenter for the photo picker. It asks the model for an asset's existing images and hands new
 * image uploads to it. It then relays the model's replies to the view: the photo list, an error
 * message, or upload success.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.images;
import com.elnofen.asset.model.ChoosePhotoModel;
import com.elnofen.asset.model.impl.ChoosePhotoModelImpl;
import com.elnofen.asset.present.ChoosePhotoListener;
import com.elnofen.asset.present.ChoosePhotoPresent;
import com.elnofen.asset.view.ChoosePhotoView;

import java.util.List;

public class ChoosePhotoPresentImpl implements ChoosePhotoListener,ChoosePhotoPresent {
    ChoosePhotoView view;
    ChoosePhotoModel model;

    public ChoosePhotoPresentImpl(Context context) {
        // The cast requires the Context to implement ChoosePhotoView, or construction throws
        // ClassCastException.
        this.view = (ChoosePhotoView)context;
        model = new ChoosePhotoModelImpl(context, this);
    }

    @Override
    public void showPhoto(List<images> pics) {
        view.showPhoto(pics);
    }

    @Override
    public void onError(String msg) {
        view.onError(msg);
    }

    @Override
    public void uploadSuccess() {
        view.uploadSuccess();
    }

    @Override
    public void getAssetImage(String assetId, String businessId) {
        // Both ids are Strings and are passed on as given, so a null or empty id reaches the model
        // unchanged.
        model.getAssetImage(assetId, businessId);
    }

    @Override
    public void loadImage(List<Long> pics, List<images> inpics, List<Long> filepaths,Integer photoType) {
        // The three lists and photoType reach the model unchanged. photoType is a boxed Integer,
        // so a null value is forwarded rather than rejected.
        model.loadImage(pics,inpics,filepaths, photoType);
    }

    @Override
    public void loadFileurl(List<Integer> pics, List<images> inpics, Integer photoType) {
    }
}
