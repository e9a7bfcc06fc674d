/*
 * Callbacks offering the FixType choices to pick from and signalling a success.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.FixType;

import java.util.List;

/**
 * View side of FixApplyPresentImpl.
 */
public interface FixApplyView {
    void onSuccess();

    void showFixType(List<FixType> data);
}
