/*
 * Callbacks offering FixType choices, signalling success, and passing an error message for the
 * screen to show.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.FixType;

import java.util.List;

/**
 * View side of FixAssetWithChoosePresentImpl.
 */
public interface FixAssetWithChooseView {
    void showFixType(List<FixType> data);

    void onSuccess();

    void onError(String message);
}
