/*
 * Uploads a set of local files to object storage one at a time, then registers the resulting URLs
 * with the server. upLoadImage opens a progress dialog, records the count in total and starts
 * uploadOSS at index 0. Each successful upload swaps that resource's local path for its download
 * URL and only then starts the next, so uploads never overlap. After the last file, the resources
 * are wrapped in a LoadFile with the tag, relation id and tenant id and posted as JSON by
 * unLoadFile, which closes the dialog and reports success or failure to the listener.
 */
package com.elnofen.asset.model.impl;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.elnofen.asset.base.BaseObjectModel;
import com.elnofen.asset.dialog.UploadFileDialog;
import com.elnofen.asset.entity.LoadFile;
import com.elnofen.asset.model.UpLoadFileModel;
import com.elnofen.asset.net.BaseSubscriber;
import com.elnofen.asset.net.NetworkManager;
import com.elnofen.asset.present.UpLoadFileListener;
import com.elnofen.asset.util.OssSetting;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpLoadFileModelImpl implements UpLoadFileModel {


    UpLoadFileListener listener;
    Context context;
    /**
     * Created once with the model and reused by every upload run.
     */
    UploadFileDialog dialog;
    int total = 0;

    public UpLoadFileModelImpl(Context context, UpLoadFileListener listener) {
        this.context = context;
        this.listener = listener;
        dialog = new UploadFileDialog(context);
    }

    @Override
    public void upLoadImage(List<LoadFile.File.Resource> stringList, String tag, long id,String tenantId) {
        dialog.show();
        // total is read by uploadOSS to compute progress, so it is set before the first upload
        // starts; the list needs at least one resource because index 0 is read at once.
        total = stringList.size();
        uploadOSS(0, stringList, tag, id,tenantId);
    }

    @Override
    public void unLoadFile(LoadFile loadFile) {
        dialog.dismiss();
        String json = new Gson().toJson(loadFile);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        NetworkManager.getInstance().
                upLoadFile(requestBody).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).subscribe(new BaseSubscriber<BaseObjectModel<Object>>(context) {
            @Override
            public void onSuccess(BaseObjectModel<Object> iBudPage) {
                super.onSuccess(iBudPage);
                listener.Success();
            }

            // A failed post goes through the base failure handling and is reported to the listener.
            @Override
            public void onFail(BaseObjectModel<Object> budBaseObjectModel) {
                super.onFail(budBaseObjectModel);
                listener.onFail("上传失败！");
            }
        });
    }

    private void uploadOSS(final int index, List<LoadFile.File.Resource> stringList, String tag, long id,String tenantId) {
        if (total > 0) {
            // Integer percent of files already finished: with four files, index 2 gives 2 * 100 /
            // 4 = 50.
            dialog.setProgress((index * 100 / total));
        }
        OssSetting.getInstance().uploadFile(context, stringList.get(index).getFilePath(), new OssSetting.UploadCallback() {
            @Override
            public void onUploadCallback(String downUrl) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null URL stops the chain at this file; files after it are not uploaded
                        // and nothing is posted.
                        if (downUrl == null) {
                            listener.onFail("上传失败！");
                            dialog.dismiss();
                            return;
                        } else {//上传成功
                            stringList.get(index).setFilePath(downUrl);
                            if (index < stringList.size() - 1) {
                                uploadOSS(index + 1, stringList, tag, id,tenantId);
                            } else {
                                LoadFile loadFile = new LoadFile();
                                LoadFile.File file = new LoadFile.File();
                                file.setMenuCode(tag);
                                file.setResources(stringList);
                                List<LoadFile.File> files = new ArrayList<>();
                                files.add(file);
                                loadFile.setTenantId(tenantId);
                                loadFile.setFiles(files);
                                // The numeric id is sent as a string.
                                loadFile.setRelationId(id + "");
                                unLoadFile(loadFile);
                            }
                        }
                    }
                });
            }
        });
    }
}
