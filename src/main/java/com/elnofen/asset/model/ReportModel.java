/*
 * Single void report fetch keyed by three int arguments.
 */
package com.elnofen.asset.model;

public interface ReportModel {
    void getReportData(int areaId, int screaningId, int Id);
}
