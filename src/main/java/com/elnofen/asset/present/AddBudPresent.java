/*
 * Three requests: getData takes one asset id, getBud takes no arguments, and addData submits asset
 * ids, ErrorType lists keyed by string, a remark, two images lists and Person.RecordsBean entries.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.ErrorType;
import com.elnofen.asset.entity.Person;
import com.elnofen.asset.entity.images;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface AddBudPresent {

    void getData(long assetId);

    void getBud();

    void addData(
            List<Long> assetId,
            Map<String,List<ErrorType>> type,
            String remark,
            List<images> logList,
            List<images>voiceList,
            ArrayList<Person.RecordsBean>checkPersonList
            );
}
