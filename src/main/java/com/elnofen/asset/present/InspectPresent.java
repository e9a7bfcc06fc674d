/*
 * Declares four void requests; addInspect carries a whole submission in one call, including
 * selected ids, people, several ErrorType lists, unchecked items grouped by string key, and
 * before, sign and after image lists.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.ErrorType;
import com.elnofen.asset.entity.Person;
import com.elnofen.asset.entity.images;

import java.util.List;
import java.util.Map;

public interface InspectPresent {
    void getData();

    void getErrorType();

    /**
     * Arguments are purely positional and several neighbours share a type, so swapping two
     * List<ErrorType> or List<images> arguments still compiles; keep every caller and
     * implementation in the same order.
     */
    void addInspect(long[] ids, List<Person.RecordsBean> persons, List<ErrorType> detail, String result, boolean mustRepaire, List<images> beforeImages, boolean exictProblem, List<ErrorType> problemDetail, List<ErrorType> check, Map<String, List<ErrorType>> unCheck, String remark, List<images> signImages, List<images> afterImages);

    void getBudType();
}
