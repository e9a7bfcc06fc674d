/*
 * Declares callbacks for a failure message and a parameterless Success.
 */
package com.elnofen.asset.present;

public interface UpLoadFileListener {
    void onFail(String msg);

    void Success();
}
