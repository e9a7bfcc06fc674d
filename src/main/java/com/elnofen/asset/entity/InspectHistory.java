/*
 * Read-only record of one past inspection trip. No constructor or setter assigns its fields, so
 * they keep Java defaults (null strings, 0 for id and number) unless filled reflectively, as a
 * JSON mapper does.
 */
package com.elnofen.asset.entity;

public class InspectHistory {
    private String createDate;
    private String endAddress;
    private long id;
    private int number;
    private String startAddress;

    public String getCreateDate() {
        return createDate;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public long getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public String getStartAddress() {
        return startAddress;
    }
}
