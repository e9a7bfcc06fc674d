/*
 * Mutable holder for one named value's before and after text, built through its constructor and
 * adjustable through setters.
 */
package com.elnofen.asset.entity.process;

public class ChangeData {
    private String after;
    private String before;
    private String name;

    /**
     * Arguments run name, before, after, the reverse of the field order; passing before and after
     * the other way round silently inverts the recorded change.
     */
    public ChangeData(String name, String before, String after) {
        this.name = name;
        this.before = before;
        this.after = after;
    }

    public String getAfter() {
        return after;
    }

    public void setAfter(String after) {
        this.after = after;
    }

    public String getBefore() {
        return before;
    }

    public void setBefore(String before) {
        this.before = before;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
