/*
 * Declares one callback that receives an EditConstractBeforBean.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.process.EditConstractBeforBean;

public interface ContractListener {
    void showData(EditConstractBeforBean bean);
}
