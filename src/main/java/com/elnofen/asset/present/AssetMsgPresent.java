/*
 * Declares no methods.
 */
package com.elnofen.asset.present;

public interface AssetMsgPresent {

}
