/*
 * Single callback handing the screen a FixApplyList to render.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.FixApplyList;

/**
 * View side of DealListPresentImpl.
 */
public interface DealListView {
    void showList(FixApplyList data);
}
