/*
 * Declares one void paged request by name and a boxed Long id, so callers can pass null for the
 * id.
 */
package com.elnofen.asset.present;

public interface FixAssetPresent {
    void getData(int page, int size, String name, Long id);
}
