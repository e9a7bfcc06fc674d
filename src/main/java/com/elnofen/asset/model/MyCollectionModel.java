/*
 * Adds by name, lists, deletes by id, and calls editDir with an id and a name.
 */
package com.elnofen.asset.model;

public interface MyCollectionModel {
    void addCollcetion(String name);

    void getList();

    void delete(String id);

    void editDir(String id, String name);
}
