/*
 * Permission name strings for this package, grouped in the nested permission class for code that
 * checks or declares them.
 */
package com.elnofen.asset;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE="com.elnofen.asset.permission.C2D_MESSAGE";
        public static final String MESSAGE="com.elnofen.asset.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE="com.elnofen.asset.permission.MIPUSH_RECEIVE";
    }
}
