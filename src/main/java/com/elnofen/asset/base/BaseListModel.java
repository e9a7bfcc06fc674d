/*
 * Wraps a list response on top of the common status fields; getSize reports zero when data is
 * null.
 */
package com.elnofen.asset.base;

import java.io.Serializable;
import java.util.List;

public class BaseListModel <T> extends BaseModel implements Serializable {
    private List<T> data;

    private Integer total;

    public List<T> getList() {
        return data;
    }

    public int getSize(){
        return data == null ? 0 : data.size();
    }
}
