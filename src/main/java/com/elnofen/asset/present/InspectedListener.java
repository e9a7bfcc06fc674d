/*
 * Declares one callback that receives an Inspected result.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.Inspected;

public interface InspectedListener {
    void showList(Inspected data);
}
