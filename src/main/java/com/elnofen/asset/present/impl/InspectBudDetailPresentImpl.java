/*
 * Passes a detail request by id from the screen to an InspectBudDetailModelImpl and shows the
 * InspectBudDetail that comes back through showData.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.InspectBudDetail;
import com.elnofen.asset.model.InspectBudDetailModel;
import com.elnofen.asset.model.impl.InspectBudDetailModelImpl;
import com.elnofen.asset.present.InspectBudDetailListener;
import com.elnofen.asset.present.InspectBudDetailPresent;
import com.elnofen.asset.view.InspectBudDetailView;

public class InspectBudDetailPresentImpl implements InspectBudDetailPresent, InspectBudDetailListener{

    InspectBudDetailView view;
    InspectBudDetailModel model;

    public InspectBudDetailPresentImpl(Context context)
    {
        // The Context must itself implement InspectBudDetailView; otherwise this cast throws
        // ClassCastException when the presenter is built.
        view = (InspectBudDetailView) context;
        model = new InspectBudDetailModelImpl(context, this);
    }

    @Override
    public void showData(InspectBudDetail detail)
    {
        view.showData(detail);
    }

    @Override
    public void getData(long id)
    {
        model.getData(id);
    }
}
