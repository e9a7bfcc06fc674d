/*
 * Single callback the presenter calls when its operation succeeds.
 */
package com.elnofen.asset.view;

/**
 * View side of AddDaliyPresentImpl.
 */
public interface AddDaliyView {
    void onSuccess();
}
