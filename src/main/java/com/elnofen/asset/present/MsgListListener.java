/*
 * Declares callbacks for a MsgBean result and a parameterless upDdateStatu signal.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.MsgBean;

public interface MsgListListener {
    void showMsg(MsgBean data);
    void upDdateStatu();
}
