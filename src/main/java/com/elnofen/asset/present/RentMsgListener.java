/*
 * Declares callbacks for a list of RenterMsgData.DataBean and for one deeply nested
 * TenantAssetDealRenterDTO.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.process.ApprovaRentData;
import com.elnofen.asset.entity.process.RenterMsgData;

import java.util.List;

public interface RentMsgListener {
    void showData(List<RenterMsgData.DataBean> data);

    void showRenter(ApprovaRentData.ProcessDataBean.DataBean.TenantAssetDealRenterDTO data);
}
