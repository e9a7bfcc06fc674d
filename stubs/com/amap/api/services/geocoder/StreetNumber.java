/*
 * Stand-in for the AMap services SDK (com.amap.api.services.geocoder.StreetNumber): the vendor's
 * geocoding web service cannot be reached from here.
 */
package com.amap.api.services.geocoder;

public class StreetNumber {

    private final String street;
    private final String number;

    StreetNumber(String street, String number) {
        this.street = street;
        this.number = number;
    }

    public String getStreet() {
        return street;
    }

    public String getNumber() {
        return number;
    }
}
