/*
 * Declares six callbacks delivering banners, two RvButton lists, a BaseUser, a Loginer after a
 * company choice, and a UnitBean list with a boolean flag.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.Banner;
import com.elnofen.asset.entity.BaseUser;
import com.elnofen.asset.entity.Loginer;
import com.elnofen.asset.entity.RvButton;
import com.elnofen.asset.entity.UnitBean;

import java.util.List;

public interface OnHomeListener {
    void bannerData(List<Banner> data);

    void rvTotal(List<RvButton> data);

    void rvSafe(List<RvButton> data);

    void userInfo(BaseUser data);

    void chooseCompany(Loginer data);

    void showCompanyList(List<UnitBean> data,boolean isSelet);
}
