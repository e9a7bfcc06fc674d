/*
 * Declares one void paged task request by keyword and integer type.
 */
package com.elnofen.asset.present;

public interface TaskPrsent {
    void getTskList(String keyword,int type, int page, int size);
}
