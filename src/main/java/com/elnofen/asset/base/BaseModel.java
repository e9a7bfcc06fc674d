/*
 * Holds the status flag, message and code that the list and object response models inherit.
 */
package com.elnofen.asset.base;

import java.io.Serializable;

public class BaseModel implements Serializable {
    public boolean status;
    public String msg;
    public String code;
}
