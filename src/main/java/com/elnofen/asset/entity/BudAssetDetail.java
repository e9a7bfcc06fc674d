/*
 * Read-only detail values for one asset, mixing primitive fields with boxed ones that can be null.
 */
package com.elnofen.asset.entity;

public class BudAssetDetail {
    private String assetUse;
    private double coverArea;
    /**
     * This is a boxed Double, unlike the primitive coverArea, so a missing distance reads as null
     * and callers must check it before unboxing.
     */
    private Double distance;
    /**
     * This is an Integer rather than an int, so it is null when absent, and unboxing null throws
     * NullPointerException.
     */
    private Integer lastPatrolDate;
    private String nature;
    private String rentPhone;
    private int rentStatus;
    private String rentUser;

    public String getAssetUse() {
        return assetUse;
    }

    public double getCoverArea() {
        return coverArea;
    }

    public Double getDistance() {
        return distance;
    }

    public Integer getLastPatrolDate() {
        return lastPatrolDate;
    }

    public String getNature() {
        return nature;
    }

    public String getRentPhone() {
        return rentPhone;
    }

    public int getRentStatus() {
        return rentStatus;
    }

    public String getRentUser() {
        return rentUser;
    }
}
