/*
 * Stand-in for the AMap services SDK (com.amap.api.services.route.DrivePath): the vendor's route
 * web service cannot be reached from here. A route computed by RouteSearch.
 */
package com.amap.api.services.route;

import java.util.List;

public class DrivePath {

    private final List<DriveStep> steps;
    private final float distance;

    DrivePath(List<DriveStep> steps) {
        this.steps = steps;
        float sum = 0;
        for (DriveStep step : steps) {
            sum += step.getDistance();
        }
        this.distance = sum;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }
}
