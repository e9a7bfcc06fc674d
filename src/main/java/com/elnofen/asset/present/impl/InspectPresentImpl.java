/*
 * Drives an inspection form. The screen asks this presenter for its data, error types and bud
 * types, and submits a finished inspection; each of these requests goes to an InspectModelImpl.
 * Results come back through the listener methods and go to the InspectView: detail rows, error
 * types, a title record, an image count, a completion signal and an ErrorCode. Some names differ
 * between listener and view: finish calls finishInspect, and errorType calls BudType.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.ErrorCode;
import com.elnofen.asset.entity.ErrorType;
import com.elnofen.asset.entity.InspectDetail;
import com.elnofen.asset.entity.InspectList;
import com.elnofen.asset.entity.Person;
import com.elnofen.asset.entity.images;
import com.elnofen.asset.model.InspectModel;
import com.elnofen.asset.model.impl.InspectModelImpl;
import com.elnofen.asset.present.InspectListener;
import com.elnofen.asset.present.InspectPresent;
import com.elnofen.asset.view.InspectView;

import java.util.List;
import java.util.Map;

public class InspectPresentImpl implements InspectPresent, InspectListener{

    InspectModel model;
    InspectView view;

    public InspectPresentImpl(Context context)
    {
        model = new InspectModelImpl(context, this);
        // The Context must implement InspectView or this cast throws. Because the model is built
        // first, view is still null while the model constructor runs.
        view = (InspectView) context;
    }

    @Override
    public void getData()
    {
        model.getData();
    }

    @Override
    public void getErrorType()
    {
        model.getErrorType();
    }

    @Override
    public void getBudType()
    {
        model.getBudType();
    }

    /**
     * All thirteen arguments go to the model unchanged and in the same order. A change to what a
     * submission carries must therefore be made in the interface, here and in the model together.
     */
    @Override
    public void addInspect(long[] budIds, List<Person.RecordsBean> users, List<ErrorType> checked, String description, boolean isAssetError, List<images> images, boolean hasBud, List<ErrorType> checkedBud, List<ErrorType> checkedCategory, Map<String, List<ErrorType>> budTypeMap, String budDescription, List<images> budImages, List<images> categoryImages)
    {
        model.addInspect(budIds, users, checked, description, isAssetError, images, hasBud, checkedBud, checkedCategory, budTypeMap, budDescription, budImages, categoryImages);
    }

    @Override
    public void showDetail(List<InspectDetail> list)
    {
        view.showDetail(list);
    }

    @Override
    public void showErrorType(List<ErrorType> list)
    {
        view.showErrorType(list);
    }

    @Override
    public void showTitle(InspectList.RecordsBean data)
    {
        view.showTitle(data);
    }

    @Override
    public void showImageNum(int imgNum)
    {
        view.showImageNum(imgNum);
    }

    @Override
    public void finish()
    {
        view.finishInspect();
    }

    @Override
    public void errorType(ErrorCode errorCode)
    {
        view.BudType(errorCode);
    }
}
