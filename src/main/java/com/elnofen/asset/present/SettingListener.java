/*
 * Declares callbacks for a Versionbean, an error string, and four parameterless bind and unbind
 * outcomes.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.Versionbean;

public interface SettingListener {
    void showVersion(Versionbean data);

    void onError(String error);

    void UnbindSuccess();
    void UnbindFail();
    void BindSuccess();
    void BindFail();
}
