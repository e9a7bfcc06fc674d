/*
 * Callbacks showing the renter data list, and a single renter taken from the nested
 * TenantAssetDealRenterDTO of the approval's process data.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.process.ApprovaRentData;
import com.elnofen.asset.entity.process.RenterMsgData;

import java.util.List;

/**
 * View side of RentMsgPresentImp.
 */
public interface RentMsgView {
    void showData(List<RenterMsgData.DataBean> data);

    void showRenter(ApprovaRentData.ProcessDataBean.DataBean.TenantAssetDealRenterDTO data);
}
