/*
 * Connects a home screen to its data. Each request the view makes is forwarded unchanged to a
 * HomeModelImpl, and each listener method pushes a result into the HomeView. The presenter builds
 * its own model and hands itself to it, so the model holds a reference back to this object. Only
 * userInfo reshapes data before display; every other callback passes its list or object straight
 * through.
 */
package com.elnofen.asset.present.impl;

import android.content.Context;

import com.elnofen.asset.entity.Banner;
import com.elnofen.asset.entity.BaseUser;
import com.elnofen.asset.entity.Loginer;
import com.elnofen.asset.entity.RvButton;
import com.elnofen.asset.entity.UnitBean;
import com.elnofen.asset.model.impl.HomeModelImpl;
import com.elnofen.asset.present.HomePresent;
import com.elnofen.asset.present.OnHomeListener;
import com.elnofen.asset.view.HomeView;

import java.util.List;

public class HomePresentImpl implements HomePresent, OnHomeListener{

    /**
     * Supplied by the caller rather than cast from the Context, so the view need not be the
     * Context.
     */
    HomeView homeView;
    HomeModelImpl homeModel;

    public HomePresentImpl(HomeView homeView, Context context)
    {
        this.homeView = homeView;
        homeModel = new HomeModelImpl(this, context);
    }

    @Override
    public void getUser()
    {
        homeModel.getUser();
    }

    @Override
    public void getRvTotal()
    {
        homeModel.getRvTotal();
    }

    @Override
    public void getRvSafe()
    {
        homeModel.getRvSafe();
    }

    @Override
    public void getBanner()
    {
        homeModel.getBanner();
    }

    @Override
    public void getCompanyList(boolean needProgress)
    {
        homeModel.getCompanyList(needProgress);
    }

    @Override
    public void chooseCompany(String id)
    {
        homeModel.chooseCompany(id);
    }

    @Override
    public void bannerData(List<Banner> list)
    {
        homeView.setBanner(list);
    }

    @Override
    public void userInfo(BaseUser user)
    {
        homeView.setCover(user.getAvatar());
        StringBuffer sb = new StringBuffer();
        sb.append(user.getNickname());
        // The separator is added only for a non-null, non-empty department name. With nickname Ann
        // and department Ops the view gets "Ann | Ops"; with department "" it gets just "Ann".
        if(user.getDeptName() != null && !"".equals(user.getDeptName()))
        {
            sb.append(" | ");
            sb.append(user.getDeptName());
        }
        homeView.setName(sb.toString());
    }

    @Override
    public void rvTotal(List<RvButton> list)
    {
        homeView.setRvTotal(list);
    }

    @Override
    public void rvSafe(List<RvButton> list)
    {
        homeView.setRvSafe(list);
    }

    @Override
    public void showCompanyList(List<UnitBean> list, boolean fromChange)
    {
        homeView.showCompanyList(list, fromChange);
    }

    /**
     * The String form of chooseCompany above sends a company id down to the model, while this
     * overload delivers a Loginer result up to the view.
     */
    @Override
    public void chooseCompany(Loginer loginer)
    {
        homeView.chooseCompany(loginer);
    }
}
