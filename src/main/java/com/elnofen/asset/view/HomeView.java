/*
 * Callbacks that fill the home screen. They deliver the banner images, the user's cover and name,
 * and two RvButton grids. They also drive company choice, either from a Loginer or from a UnitBean
 * list, with the isSelet flag passed along.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.Loginer;
import com.elnofen.asset.entity.RvButton;
import com.elnofen.asset.entity.UnitBean;

import java.util.List;

/**
 * View side of HomePresentImpl.
 */
public interface HomeView {
    void setBanner(List<com.elnofen.asset.entity.Banner> images);

    void setCover(String cover);

    void setName(String name);

    void setRvTotal(List<RvButton> list);

    void setRvSafe(List<RvButton> list);

    void chooseCompany(Loginer loginer);

    void showCompanyList(List<UnitBean> list, boolean isSelet);
}
