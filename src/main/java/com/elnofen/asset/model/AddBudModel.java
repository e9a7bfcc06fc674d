/*
 * Declares three void operations: a fetch with no arguments, a fetch by long budId, and one
 * submission that takes asset ids, address, images lists and people.
 */
package com.elnofen.asset.model;

import com.elnofen.asset.entity.ErrorType;
import com.elnofen.asset.entity.Person;
import com.elnofen.asset.entity.images;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface AddBudModel {
    void getBud();

    void getData(long budId);

    /**
     * Error types arrive grouped in a Map, with one ErrorType list under each String key.
     */
    void addData(List<Long> assetIds, Map<String, List<ErrorType>> list, String address, List<images> errorImages,
                 List<images> fileImages, ArrayList<Person.RecordsBean> personList);
}
