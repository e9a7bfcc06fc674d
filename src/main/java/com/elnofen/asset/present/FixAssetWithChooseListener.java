/*
 * Declares callbacks for a FixType list, a parameterless success signal, and an error with a
 * message string.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.FixType;

import java.util.List;

public interface FixAssetWithChooseListener {
    void showFixType(List<FixType> data);
    void onSuccess();
    void onError(String Message);
}
