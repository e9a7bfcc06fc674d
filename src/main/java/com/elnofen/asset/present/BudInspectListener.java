/*
 * Delivers a BudList page, plus edit and delete signals with no data.
 */
package com.elnofen.asset.present;

import com.elnofen.asset.entity.BudList;

public interface BudInspectListener {

   void showData(BudList budList);

   void onEdit();

   void onDelete();
}
