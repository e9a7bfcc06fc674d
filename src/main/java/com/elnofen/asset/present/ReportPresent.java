/*
 * Declares one void paged request keyed by an integer id.
 */
package com.elnofen.asset.present;

public interface ReportPresent {
    void getReportData(int id, int page, int size);
}
