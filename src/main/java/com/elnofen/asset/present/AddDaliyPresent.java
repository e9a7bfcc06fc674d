/*
 * Single call that submits one BudDaily object.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.BudDaily;

public interface AddDaliyPresent {

    void commit(BudDaily budDaily);
}
