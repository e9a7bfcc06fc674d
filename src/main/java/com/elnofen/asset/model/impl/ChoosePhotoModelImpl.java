/*
 * Uploads a set of asset photos and then submits their paths, with the id lists and a type, as one
 * JSON request, showing progress in an UploadFileDialog. Images whose path starts with "/" are
 * treated as local files and are sent one at a time through OssSetting; the others are kept as
 * they are. loadImage starts the chain, uploadOSS walks the list by index and moves to the next
 * local image after each upload finishes, and loadFileurl sends the final request. The needSave
 * list collects images in list order and is shared by the whole chain.
 */
package com.elnofen.asset.model.impl;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.elnofen.asset.base.BaseListModel;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.dialog.UploadFileDialog;
import com.elnofen.asset.entity.AssetImage;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.model.ChoosePhotoModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.ChoosePhotoListener;
import com.elnofen.asset.util.OssSetting;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChoosePhotoModelImpl implements ChoosePhotoModel {
    Context context;
    ChoosePhotoListener listener;
    /**
     * Number of images in the current batch. loadImage sets it, and it is the divisor for the
     * progress percentage.
     */
    int total;
    UploadFileDialog dialog;

    public ChoosePhotoModelImpl(Context context, ChoosePhotoListener listener) {
        this.context = context;
        this.listener = listener;
        dialog = new UploadFileDialog(context);
    }

    @Override
    public void getAssetImage(String assetRecivceId, String taskId) {
        // Loads the images already stored for the given receive id and task and passes the list to
        // showPhoto.
        NetworkManager.getInstance().getAssetImage(assetRecivceId, taskId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<images>>(context) {
                    @Override
                    public void onSuccess(BaseListModel<images> result) {
                        super.onSuccess(result);
                        listener.showPhoto(result.getList());
                    }
                });
    }

    @Override
    public void loadImage(List<Long> list, List<images> imageList, List<Long> idList, Integer type) {
        List<images> needSave = new ArrayList<>();
        // Remote images before the first local one are copied into needSave in order, and the
        // upload chain then starts at that local index. Example: remote, remote, local gives a
        // needSave holding the first two and an upload starting at index 2.
        if (imageList.size() > 0) {
            if (imageList.get(0).getFilePath().startsWith("/")) {
                uploadOSS(0, list, imageList, needSave, idList, type);
            } else {
                for (int i = 0; i < imageList.size(); i++) {
                    if (imageList.get(i).getFilePath().startsWith("/")) {
                        uploadOSS(i, list, imageList, needSave, idList, type);
                        break;
                    }
                    needSave.add(imageList.get(i));
                    // Reached only when no image is local, so the whole list is submitted without
                    // any upload.
                    if (i == imageList.size() - 1) {
                        loadFileurl(list, needSave, idList, type);
                    }
                }
            }
        } else {
            // An empty list still sends a request, with an empty image list, and the dialog is not
            // shown.
            loadFileurl(list, needSave, idList, type);
        }
        total = imageList.size();
        if (total>0){
            dialog.show();
        }
    }

    @Override
    public void loadFileurl(List<Long> list, List<images> imageList, List<Long> idList, Integer type) {
        List<Long> list1 = new ArrayList<>();
        list1.addAll(list);
        List<images> imageList1 = new ArrayList<>();
        for (images im : imageList) {
            if (!im.getFilePath().endsWith(".png") || !im.getFilePath().endsWith(".jpg")) {
                // Anything after the first ".png" or ".jpg" is cut off, so "a/b.png?x=1" becomes
                // "a/b.png". The image objects are changed in place.
                if (im.getFilePath().contains(".png")) {
                    im.setFilePath(im.getFilePath().substring(0, im.getFilePath().indexOf(".png")) + ".png");
                }
                if (im.getFilePath().contains(".jpg")) {
                    im.setFilePath(im.getFilePath().substring(0, im.getFilePath().indexOf(".jpg")) + ".jpg");
                }
            }
            imageList1.add(im);
        }

        AssetImage image = new AssetImage(list1, imageList1, idList, type);
        String json = new Gson().toJson(image);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        NetworkManager.getInstance().uploadAssetImage(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Object>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<Object> result) {
                        super.onSuccess(result);
                        listener.uploadSuccess();
                    }

                    @Override
                    public void onNext(BaseObjectModel<Object> o) {
                        super.onNext(o);
                        dialog.dismiss();
                    }

                    // A failed request emits no response, so the dialog is closed here too.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dialog.dismiss();
                    }
                });
    }

    // Uploads local images (paths starting with "/") one after another, keeping remote ones, then submits the list.
    private void uploadOSS(final int index, final List<Long> list, final List<images>  imageList, final List<images>  needSave, final List<Long> idList, final Integer type) {
        if (total > 0) {
            // Progress is the share of images before this index, in whole percent. With total 4,
            // index 2 shows 50 and index 0 shows 0.
            dialog.setProgress((index * 100) / total);
        }
        if (imageList.size() > 0) {
            // The context must be an Activity, because the upload result is posted back with
            // runOnUiThread. All changes to the lists and the next step run on the UI thread.
            OssSetting.getInstance().uploadFile(context, imageList.get(index).getFilePath(), new OssSetting.UploadCallback() {
                @Override
                public void onUploadCallback(final String path) {
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            images spimg = imageList.get(index);
                            // The local path is replaced with the path returned by the upload
                            // before the image is added to needSave.
                            spimg.setFilePath(path);
                            needSave.add(spimg);
                            // A null path ends the chain: an error is reported, the dialog closes,
                            // and loadFileurl is not called.
                            if (path == null) {
                                listener.onError("上传失败！");
                                dialog.dismiss();
                                return;
                            }
                            // After a successful upload, the next local image is uploaded and any
                            // remote images before it are appended to needSave. The request is
                            // sent once needSave holds as many images as imageList.
                            if (index < imageList.size() - 1) {
                                int next = index + 1;
                                if (imageList.get(next).getFilePath().startsWith("/")) {
                                    uploadOSS(next, list, imageList, needSave, idList, type);
                                } else {
                                    for (int i = next; i < imageList.size(); i++) {
                                        if (imageList.get(i).getFilePath().startsWith("/")) {
                                            uploadOSS(i, list, imageList, needSave, idList, type);
                                            break;
                                        }
                                        needSave.add(imageList.get(i));
                                        if (needSave.size() == imageList.size()) {
                                            loadFileurl(list, needSave, idList, type);
                                        }
                                    }
                                }
                            } else {
                                // The uploaded image was the last one, so the batch is complete.
                                loadFileurl(list, needSave, idList, type);
                            }
                        }
                    });

                }
            });
        }else {
            loadFileurl(list, needSave, idList, type);
        }
    }
}
