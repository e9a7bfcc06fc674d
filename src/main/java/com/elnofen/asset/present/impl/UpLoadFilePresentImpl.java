/*
 * Presenter for file uploads. upLoadImage and unLoadFile are passed unchanged to an
 * UpLoadFileModelImpl, and the model's Success and onFail callbacks come back through this object
 * to the view.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.LoadFile;
import com.elnofen.asset.model.UpLoadFileModel;
import com.elnofen.asset.model.impl.UpLoadFileModelImpl;
import com.elnofen.asset.present.UpLoadFileListener;
import com.elnofen.asset.present.UpLoadFilePresent;
import com.elnofen.asset.view.UpLoadFileView;

import java.util.List;

public class UpLoadFilePresentImpl implements UpLoadFileListener, UpLoadFilePresent {
    UpLoadFileView view;
    UpLoadFileModel model;

    public UpLoadFilePresentImpl(Context context) {
        // The context itself serves as the view, so it must implement UpLoadFileView or this cast
        // throws ClassCastException.
        this.view = (UpLoadFileView) context;
        this.model = new UpLoadFileModelImpl(context, this);
    }

    @Override
    public void Success() {
        view.Success();
    }

    @Override
    public void onFail(String msg) {
        view.onFail(msg);
    }

    @Override
    public void upLoadImage(List<LoadFile.File.Resource> file, String orderCode, long taskId, String origin) {
        model.upLoadImage(file,orderCode,taskId,origin);
    }

    @Override
    public void unLoadFile(LoadFile loadFile) {
        model.unLoadFile(loadFile);
    }
}
