/*
 * Declares void requests to fetch fix types and to send an apply made of seven strings and a list
 * of long ids.
 */
package com.elnofen.asset.present;

import java.util.List;

public interface FixAssetWithChoosePresent {
    void getFixType();
    void sendFixApply(String name, String desc, String sl, String time, String person, String phone, String remail, List<Long> ids);
}
