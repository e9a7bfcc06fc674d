/*
 * Holds one Gson, created at class load, that every caller shares.
 */
package com.elnofen.asset.util;

import com.google.gson.Gson;

/**
 * One shared Gson instance (Gson is thread-safe).
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
