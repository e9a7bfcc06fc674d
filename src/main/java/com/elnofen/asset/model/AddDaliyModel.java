/*
 * Single void commit that takes one BudDaily object.
 */
package com.elnofen.asset.model;

import com.elnofen.asset.entity.BudDaily;

public interface AddDaliyModel {
    void commit(BudDaily budDaily);
}
