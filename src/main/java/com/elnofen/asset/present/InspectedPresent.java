/*
 * Declares one void paged request taking page and size.
 */
package com.elnofen.asset.present;

public interface InspectedPresent {
    void getData(int page, int size);
}
