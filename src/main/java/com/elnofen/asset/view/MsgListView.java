/*
 * Callbacks showing a MsgBean page and signalling a status change through upDdateStatu.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.MsgBean;

/**
 * View side of MsgListPresentImpl.
 */
public interface MsgListView {
    void showMsg(MsgBean data);

    void upDdateStatu();
}
