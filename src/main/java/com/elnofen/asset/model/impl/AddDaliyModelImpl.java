/*
 * Submits a daily note after uploading its media. commit reads the note's images and videos, and
 * the chain uploads them one at a time, images first and then videos, with each OssSetting
 * callback starting the next upload. send then replaces the note's media lists with the uploaded
 * entries and posts the note as JSON. The chain shares the input lists, the result lists, total
 * and a dialog through fields, and each commit resets all of them.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.dialog.UploadFileDialog;
import com.elnofen.asset.entity.BudDaily;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.model.AddDaliyModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.AddDaliyListener;
import com.elnofen.asset.util.OssSetting;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddDaliyModelImpl implements AddDaliyModel {
    Context context;
    AddDaliyListener listener;
    UploadFileDialog dialog;
    List<images> listPhoto;
    List<images> listPhotoSend;
    List<images> listVideo;
    List<images> listVideoSend;
    int total;

    public AddDaliyModelImpl(Context context, AddDaliyListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void commit(BudDaily budDaily) {
        // A new dialog is created for each commit and shown at once, whether or not there are
        // files.
        dialog = new UploadFileDialog(context);
        dialog.show();
        // New result lists for each commit, so entries from a previous note are not included.
        listPhotoSend = new ArrayList<>();
        listVideoSend = new ArrayList<>();
        // The media come from the note itself; send overwrites these lists on the same object with
        // the uploaded entries.
        listPhoto = budDaily.getImages();
        listVideo = budDaily.getVideos();
        total = listPhoto.size() + listVideo.size();
        if (total > 0) {
            dialog.show();
        }
        sendBudPhoto(0, budDaily);
    }

    // Uploads the images one after another, then continues with the videos
    private void sendBudPhoto(int i, BudDaily budDaily) {
        if (total > 0) {
            // Percentage of files done. For example, image 2 of 5 files gives 40.
            dialog.setProgress(i * 100 / total);
        }
        if (listPhoto != null && listPhoto.size() > 0) {
            OssSetting.getInstance().uploadFile(context, listPhoto.get(i).getFilePath(), new OssSetting.UploadCallback() {
                @Override
                public void onUploadCallback(String path) {
                    // Each result pairs the path returned by the upload with the original file
                    // name, keeping the input order.
                    listPhotoSend.add(new images(path, listPhoto.get(i).getFileName()));
                    if (i < listPhoto.size() - 1) {
                        sendBudPhoto(i + 1, budDaily);
                    } else {
                        if (listVideo != null && listVideo.size() > 0) {
                            sendBudVideo(0, budDaily);
                        } else {
                            send(budDaily);
                        }
                    }
                }
            });
        } else {
            sendBudVideo(0, budDaily);
        }
    }

    // Uploads the videos one after another, then submits the note
    private void sendBudVideo(int i, BudDaily budDaily) {
        if (total > 0) {
            // By this point every image is uploaded, so all of them count toward the progress. For
            // example, 2 images, video 1 and 5 files give 60.
            dialog.setProgress((listPhoto.size() + i) * 100 / total);
        }
        if (listVideo != null && listVideo.size() > 0) {

            OssSetting.getInstance().uploadFile(context, listVideo.get(i).getFilePath(), new OssSetting.UploadCallback() {
                @Override
                public void onUploadCallback(String path) {
                    listVideoSend.add(new images(path, listVideo.get(i).getFileName()));
                    if (i < listVideo.size() - 1) {
                        sendBudVideo(i + 1, budDaily);
                    } else {
                        send(budDaily);
                    }
                }
            });
        } else {
            send(budDaily);
        }
    }

    private void send(BudDaily budDaily) {
        // The dialog closes before the request starts, so nothing is shown while the note is
        // posted.
        dialog.dismiss();
        // Swaps in the uploaded entries before serialization, so the JSON carries the upload
        // results.
        budDaily.setImages(listPhotoSend);
        budDaily.setVideos(listVideoSend);

        Gson gson = new Gson();
        String body = gson.toJson(budDaily);
        RequestBody meBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        NetworkManager.getInstance().addNote(meBody).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Object>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<Object> model) {
                        super.onSuccess(model);
                        // The listener is notified only when the server reports success.
                        listener.onSuccess();
                    }
                });
    }
}
