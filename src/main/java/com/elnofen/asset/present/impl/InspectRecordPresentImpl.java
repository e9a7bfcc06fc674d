/*
 * Forwards a paged request for one asset's inspection records, chosen by asset id and inspection
 * type, to an InspectRecordModelImpl. It then shows the returned InspectRecord on the screen.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.InspectRecord;
import com.elnofen.asset.model.InspectRecordModel;
import com.elnofen.asset.model.impl.InspectRecordModelImpl;
import com.elnofen.asset.present.InspectRecordListener;
import com.elnofen.asset.present.InspectRecordPresent;
import com.elnofen.asset.view.InspectRecordView;

public class InspectRecordPresentImpl implements InspectRecordPresent, InspectRecordListener{

    InspectRecordView view;
    InspectRecordModel model;

    public InspectRecordPresentImpl(Context context)
    {
        // The Context has to implement InspectRecordView; otherwise construction fails with
        // ClassCastException.
        view = (InspectRecordView) context;
        model = new InspectRecordModelImpl(context, this);
    }

    @Override
    public void showData(InspectRecord recordBean)
    {
        view.showData(recordBean);
    }

    @Override
    public void getList(long assetId, int inspectType, int pageSize)
    {
        model.getList(assetId, inspectType, pageSize);
    }
}
