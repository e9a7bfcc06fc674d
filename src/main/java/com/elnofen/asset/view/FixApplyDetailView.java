/*
 * Callbacks showing a loaded FixApplyDetail and signalling that an operation succeeded.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.FixApplyDetail;

/**
 * View side of FixApplyDetailPresentImpl.
 */
public interface FixApplyDetailView {
    void showData(FixApplyDetail detail);

    void onSuccess();
}
