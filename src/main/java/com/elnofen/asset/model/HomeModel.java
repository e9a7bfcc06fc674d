/*
 * Six void loads; chooseCompany takes an itemId and getCompanyList a canUpdate flag.
 */
package com.elnofen.asset.model;

public interface HomeModel {
    void chooseCompany(String itemId);

    void getUser();

    void getBanner();

    void getRvTotal();

    void getRvSafe();

    void getCompanyList(boolean canUpdate);
}
