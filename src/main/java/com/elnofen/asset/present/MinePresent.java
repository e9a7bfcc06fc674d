/*
 * Declares six void requests, including an inspect query by id with start and end time strings and
 * a head upload from a string.
 */
package com.elnofen.asset.present;

public interface MinePresent {
    void getUser();

    void getMsg(String type);

    void getColletion();

    void getInspectHistory();

    void getInspect(long id, String startTime, String endTime);

    void upLoadHead(String temp);
}
