/*
 * Read-only address, date and reason strings; the date is kept as text and never parsed here.
 */
package com.elnofen.asset.entity;

public class UnrentData {
    private String address;
    private String date;
    private String reason;

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }

    public String getReason() {
        return reason;
    }
}
