/*
 * Declares one parameterless void data request.
 */
package com.elnofen.asset.present;

public interface UpdateVersionPresent {
    void getData();
}
