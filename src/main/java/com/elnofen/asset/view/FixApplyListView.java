/*
 * Single callback handing the screen a FixApplyList to render as a list.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.FixApplyList;

/**
 * View side of FixApplyListPresentImpl.
 */
public interface FixApplyListView {
    void showList(FixApplyList data);
}
