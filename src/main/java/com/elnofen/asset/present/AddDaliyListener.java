/*
 * Single callback with no arguments, signalling a completed operation.
 */
package com.elnofen.asset.present;

public interface AddDaliyListener {

    void onSuccess();
}
