/*
 * Single argument-free delete with no return value.
 */
package com.elnofen.asset.model;

public interface ShowImageModel {
    void delete();
}
