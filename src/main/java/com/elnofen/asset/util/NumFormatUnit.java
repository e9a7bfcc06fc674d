/*
 * Four fixed-scale wrappers share one rounding routine built on BigDecimal.
 */
package com.elnofen.asset.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounds a number half-up to a fixed count of decimals, e.g. afterPoint2(3.14159) = "3.14".
 * The result always uses '.' so Double.valueOf can read it back.
 */
public class NumFormatUnit {

    public static String afterPoint0(double value) {
        return format(value, 0);
    }

    public static String afterPoint1(double value) {
        return format(value, 1);
    }

    public static String afterPoint2(double value) {
        return format(value, 2);
    }

    public static String afterPoint3(double value) {
        return format(value, 3);
    }

    private static String format(double value, int scale) {
        // BigDecimal.valueOf reads the double's shortest decimal form, so 2.675 rounds to "2.68".
        // HALF_UP rounds away from zero, so afterPoint0(-2.5) is "-3". NaN or infinity throws
        // NumberFormatException.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
