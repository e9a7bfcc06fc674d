/*
 * Sends page size and page number to an InspectedModelImpl and passes the resulting Inspected
 * object to the screen unchanged.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.Inspected;
import com.elnofen.asset.model.InspectedModel;
import com.elnofen.asset.model.impl.InspectedModelImpl;
import com.elnofen.asset.present.InspectedListener;
import com.elnofen.asset.present.InspectedPresent;
import com.elnofen.asset.view.InspectedView;

public class InspectedPresentImpl implements InspectedPresent, InspectedListener{

    InspectedView view;
    InspectedModel model;

    public InspectedPresentImpl(Context context)
    {
        // The cast requires the Context to implement InspectedView; any other Context throws
        // ClassCastException here.
        view = (InspectedView) context;
        model = new InspectedModelImpl(context, this);
    }

    @Override
    public void showList(Inspected inspected)
    {
        view.showList(inspected);
    }

    @Override
    public void getData(int pageSize, int pageNumber)
    {
        model.getData(pageSize, pageNumber);
    }
}
