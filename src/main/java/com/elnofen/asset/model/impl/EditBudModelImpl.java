/*
 * Uploads an edited record's local photo and video files one at a time through OssSetting, then
 * posts the edited record as JSON through NetworkManager.EditBud and calls listener.onCommit on
 * success. EditCommit fills a bean, stores the lists in fields, resets the send lists and computes
 * total, shows the progress dialog when there are items, and starts sendPhoto at index 0.
 * sendPhoto walks the photos and hands off to sendVideo, which walks the videos and then calls
 * send. Each upload callback re-enters the same method with the next index, so files go strictly
 * in order. getErrorType and getData are separate lookups forwarded to the listener.
 */
package com.elnofen.asset.model.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.elnofen.asset.base.BaseListModel;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.dialog.UploadFileDialog;
import com.elnofen.asset.entity.BudList;
import com.elnofen.asset.entity.EditBudBean;
import com.elnofen.asset.entity.ErrorType;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.model.EditBudModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.EditBudListener;
import com.elnofen.asset.util.OssSetting;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditBudModelImpl implements EditBudModel {
    Context context;
    EditBudListener listener;
    UploadFileDialog dialog;
    /**
     * State shared by the upload chain: EditCommit sets listPhoto and listVideo, sendPhoto and
     * sendVideo read them, and the two send lists collect the final entries (uploaded URLs or
     * entries kept as given) that send puts into the bean.
     */
    List<images> listPhoto;
    List<images> listVideo;
    List<images> listPhotoSend;
    List<images> listVideoSend;
    /**
     * Count of photos plus videos, used only for the dialog percentage; with 3 photos and 2
     * videos, total is 5.
     */
    int total;

    public EditBudModelImpl(Context context, EditBudListener listener) {
        this.context = context;
        this.listener = listener;
        this.dialog = new UploadFileDialog(context);
    }

    @Override
    public void EditCommit(List<images> listPhoto, List<images> listVideo, List<Long> delImageIds, List<Long> delVideoIds, String type, long id, String remark) {
        EditBudBean editBudBean = new EditBudBean();
        this.listVideo = listVideo;
        this.listPhoto = listPhoto;
        listPhotoSend = new ArrayList<>();
        listVideoSend = new ArrayList<>();
        editBudBean.setDangerImage(listPhoto);
        editBudBean.setDangerVideo(listVideo);
        editBudBean.setChildType(type);
        editBudBean.setId(id);
        editBudBean.setRemark(remark);
        editBudBean.setDelImageIds(delImageIds);
        editBudBean.setDelVideoIds(delVideoIds);
        total = listPhoto.size() + listVideo.size();
        if (total > 0) {
            dialog.show();
        }
        // Called even when both lists are empty: sendPhoto falls through to sendVideo and then to
        // send, so the edit is still posted, without the dialog.
        sendPhoto(0, editBudBean);
    }

    @Override
    public void getErrorType(String code) {
        NetworkManager.getInstance()
                .getDictByCode(code, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<ErrorType>>(context) {
                    @Override
                    public void onSuccess(BaseListModel<ErrorType> o) {
                        super.onSuccess(o);
                        listener.showErrorType(o.getList());
                    }
                });
    }

    @Override
    public void getData(long id) {
        NetworkManager.getInstance()
                .getBudDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<BudList.RecordsBean>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<BudList.RecordsBean> o) {
                        super.onSuccess(o);
                        listener.showData(o.data);
                    }
                });
    }

    private void sendPhoto(int num, EditBudBean editBudBean) {
        // A one-element array lets the anonymous upload callback read and advance the index, which
        // a plain local int could not do.
        final int[] current = {num};
        if (total > 0) {
            // Integer percent of items already handled; with total 4 and num 2 this gives 2*100/4
            // = 50.
            dialog.setProgress(num * 100 / total);
        }
        if (listPhoto != null && listPhoto.size() > 0) {
            // Remote entries advance i and current[0] together. The first local file starts an
            // upload and returns, and its callback resumes the walk by calling sendPhoto again
            // with the next index.
            for (int i = current[0]; i < listPhoto.size(); i++) {
                // local files (absolute paths) are uploaded first, remote ones are kept as they are
                if (listPhoto.get(i).getFilePath().startsWith("/")) {
                    OssSetting.getInstance().uploadFile(context, listPhoto.get(current[0]).getFilePath(), new OssSetting.UploadCallback() {
                        @Override
                        public void onUploadCallback(String url) {
                            // Pairs the URL returned by the upload with the original file name.
                            listPhotoSend.add(new images(url, listPhoto.get(current[0]).getFileName()));
                            current[0]++;
                            if (current[0] < listPhoto.size()) {
                                sendPhoto(current[0], editBudBean);
                            } else {
                                // After the last photo, the chain moves to the videos if there are
                                // any, otherwise it posts straight away.
                                if (listVideo != null && listVideo.size() > 0) {
                                    sendVideo(0, editBudBean);
                                } else {
                                    send(editBudBean);
                                }
                            }
                        }
                    });
                    return;
                } else {
                    listPhotoSend.add(listPhoto.get(current[0]));
                    // When the last photo is remote, the walk hands off to sendVideo, and break
                    // ends the loop so the hand-off happens once.
                    if (current[0] == listPhoto.size() - 1) {
                        sendVideo(0, editBudBean);
                        break;
                    }
                    current[0]++;
                }
            }
        } else {
            sendVideo(0, editBudBean);
        }
    }

    private void sendVideo(int num, EditBudBean editBudBean) {
        final int[] current = {num};
        if (total > 0) {
            // Videos are counted after all photos: with 3 photos and 2 videos, video index 1
            // reports (1+3)*100/5 = 80.
            dialog.setProgress((num + listPhoto.size()) * 100 / total);
        }
        if (listVideo != null && listVideo.size() > 0) {
            for (int i = current[0]; i < listVideo.size(); i++) {
                // Same walk as sendPhoto: local paths are uploaded one per call, and other entries
                // are copied into listVideoSend.
                if (listVideo.get(current[0]).getFilePath().startsWith("/")) {
                    OssSetting.getInstance().uploadFile(context, listVideo.get(current[0]).getFilePath(), new OssSetting.UploadCallback() {
                        @Override
                        public void onUploadCallback(String url) {
                            listVideoSend.add(new images(url, listVideo.get(current[0]).getFileName()));
                            current[0]++;
                            if (current[0] < listVideo.size()) {
                                sendVideo(current[0], editBudBean);
                            } else {
                                // The last video upload ends the chain by posting the edit.
                                send(editBudBean);
                            }
                        }
                    });
                    return;
                } else {
                    listVideoSend.add(listVideo.get(current[0]));
                    if (current[0] == listVideo.size() - 1) {
                        send(editBudBean);
                        break;
                    }
                    current[0]++;
                }
            }
        } else {
            send(editBudBean);
        }
    }


    /**
     * Closes the progress dialog, trims the upload URLs, swaps the send lists into the bean, and
     * posts it as JSON.
     */
    public void send(EditBudBean editBudBean) {
        dialog.dismiss();
        for (images img : listPhotoSend) {
            // Keeps the text before "Expires", so "a.jpg?Expires=1&Signature=x" becomes "a.jpg?",
            // dropping the expiring query parameters.
            if (img.getFilePath().contains("?Expires")) {
                img.setFilePath(img.getFilePath().substring(0, img.getFilePath().indexOf("Expires")));
            }
        }
        for (images img : listVideoSend) {
            if (img.getFilePath().contains("?Expires")) {
                img.setFilePath(img.getFilePath().substring(0, img.getFilePath().indexOf("Expires")));
            }
        }
        // The bean now carries the send lists and no longer the input lists set in EditCommit.
        editBudBean.setDangerImage(listPhotoSend);
        editBudBean.setDangerVideo(listVideoSend);
        Gson gson = new Gson();
        String route = gson.toJson(editBudBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), route);
        NetworkManager.getInstance()
                .EditBud(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Object>>(context) {
                    @Override
                    public void onSuccess(BaseObjectModel<Object> o) {
                        super.onSuccess(o);
                        // The listener hears only of success; failures are left to BaseSubscriber.
                        listener.onCommit();
                    }
                });
    }
}
