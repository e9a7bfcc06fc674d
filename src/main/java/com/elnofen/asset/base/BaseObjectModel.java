/*
 * Wraps a single-object response on top of the common status fields.
 */
package com.elnofen.asset.base;

import java.io.Serializable;

public class BaseObjectModel <T> extends BaseModel implements Serializable {

    public T data;

    public T getObject(){
        return data;
    }

}
