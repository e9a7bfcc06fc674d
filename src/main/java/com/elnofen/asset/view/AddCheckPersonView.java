/*
 * Receives the Person records the presenter loads, for display.
 */
package com.elnofen.asset.view;

import com.elnofen.asset.entity.Person;

import java.util.List;

/**
 * View side of AddCheckPersonPresentImpl.
 */
public interface AddCheckPersonView {
    void showData(List<Person.RecordsBean> list);
}
