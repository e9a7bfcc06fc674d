/*
 * Holds two id lists, favoriteIds and relationIds, set only in the constructor; with no getters,
 * they are readable only through reflection, such as a field-based mapper.
 */
package com.elnofen.asset.entity;

import java.util.List;

public class AddCollection {
    private List<Long> favoriteIds;
    private List<Long> relationIds;

    public AddCollection(List<Long> favoriteIds, List<Long> relationIds) {
        this.favoriteIds = favoriteIds;
        this.relationIds = relationIds;
    }
}
