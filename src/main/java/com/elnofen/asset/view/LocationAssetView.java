/*
 * Single callback, Succsee, signalling that the presenter's operation succeeded.
 */
package com.elnofen.asset.view;

/**
 * View side of LocationAssetPresentImpl.
 */
public interface LocationAssetView {
    void Succsee();
}
