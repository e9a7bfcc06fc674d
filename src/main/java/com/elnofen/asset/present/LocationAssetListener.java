/*
 * Declares a single parameterless callback, Succsee, carrying no result data.
 */
package com.elnofen.asset.present;

public interface LocationAssetListener {
    void Succsee();
}
