/*
 * Declares void requests to list, rename by id, delete by id, and add by name.
 */
package com.elnofen.asset.present;

public interface MyCollectionPresent {
    void getList();

    void editDir(String id,String name);

    void delete(String id);

    void addCollcetion(String name);
}
