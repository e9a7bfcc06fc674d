/*
 * Mutable, Serializable holder of a name, an address and a latitude/lonTitude pair, each set and
 * read through its own accessor.
 */
package com.elnofen.asset.entity;

import java.io.Serializable;

public class LocationInfo implements Serializable {
    /**
     * Fixed at 1, so Java serialization keeps reading older streams while the field set stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String address;
    private double latitude;
    /**
     * The field, getter and setter all use the spelling lonTitude; renaming any of them changes
     * the name that a serializer or reflective mapper sees.
     */
    private double lonTitude;
    private String name;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLonTitude() {
        return lonTitude;
    }

    public void setLonTitude(double lonTitude) {
        this.lonTitude = lonTitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
