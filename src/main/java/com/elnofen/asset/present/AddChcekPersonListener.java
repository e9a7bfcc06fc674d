/*
 * Single callback delivering a list of Person.RecordsBean entries.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.Person;

import java.util.List;

public interface AddChcekPersonListener {

    void showData(List<Person.RecordsBean>list);
}
