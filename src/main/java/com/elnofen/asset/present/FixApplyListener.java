/*
 * Declares callbacks for a parameterless success signal and for a list of FixType entries.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.FixType;

import java.util.List;

public interface FixApplyListener {
    void onSuccess();
    void showFixType(List<FixType> data);
}
