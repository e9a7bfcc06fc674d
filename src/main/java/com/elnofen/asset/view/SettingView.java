/*
 * Callbacks showing version data and an error text, with separate success and failure signals for
 * unbinding and for binding.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.Versionbean;

/**
 * View side of SettingPresentImpl.
 */
public interface SettingView {
    void showVersion(Versionbean data);

    void onError(String error);

    void UnbindSuccess();

    void UnbindFail();

    void BindSuccess();

    void BindFail();
}
