/*
 * Three argument-free loads of data, bud types and error types, plus one wide addInspect
 * submission.
 */
package com.elnofen.asset.model;

import com.elnofen.asset.entity.ErrorType;
import com.elnofen.asset.entity.Person;
import com.elnofen.asset.entity.images;

import java.util.List;
import java.util.Map;

public interface InspectModel {
    void getData();

    void getBudType();

    void getErrorType();

    /**
     * ids is a primitive long array; selected bud, level and error types come as separate
     * ErrorType lists, with a String-keyed map of more lists, the isOut and isFix flags, a bz
     * string and three images lists.
     */
    void addInspect(long[] ids, List<Person.RecordsBean> recordsBeanList, List<ErrorType> budTypeListSelect,
                    String address, boolean isOut, List<images> errorImageFiles,
                    boolean isFix, List<ErrorType> levelTypeListSelect, List<ErrorType> errorTypeListSelect,
                    Map<String, List<ErrorType>> map, String bz, List<images> attachImageFiles,
                    List<images> attachLicenceFiles);
}
