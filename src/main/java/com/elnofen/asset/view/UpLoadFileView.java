/*
 * Callbacks signalling that an upload failed, with its message, or that it succeeded.
 */
package com.elnofen.asset.view;

/**
 * View side of UpLoadFilePresentImpl.
 */
public interface UpLoadFileView {
    void onFail(String msg);

    void Success();
}
