/*
 * Declares six void requests, none returning data directly; getCompanyList alone takes an
 * argument, a boolean flag.
 */
package com.elnofen.asset.present;

public interface HomePresent {
    void chooseCompany(String id);

    void getBanner();

    void getCompanyList(boolean isSearch);

    void getRvTotal();

    void getRvSafe();

    void getUser();

}
