/*
 * Single argument-free fetch with no return value.
 */
package com.elnofen.asset.model;

public interface UpdateVersionModel {
        void getData();
}
