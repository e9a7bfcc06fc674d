/*
 * Fully mutable option holding code, name and value strings plus a check flag; every field has a
 * getter and a setter, and check starts false until it is set.
 */
package com.elnofen.asset.entity;

public class ErrorType {
    private String code;
    private String name;
    private String value;
    private boolean check;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
