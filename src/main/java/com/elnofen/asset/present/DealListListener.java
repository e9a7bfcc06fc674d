/*
 * Declares one callback that receives a whole FixApplyList.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.FixApplyList;

public interface DealListListener {
    void showList(FixApplyList data);
}
