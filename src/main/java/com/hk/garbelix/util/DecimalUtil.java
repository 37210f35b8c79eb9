/*
 * Formats floats for display and does decimal arithmetic by converting ints, longs or doubles to
 * BigDecimal, rounding to a fixed or given scale, and parsing the result's string back to a
 * primitive. Every division helper checks for a zero divisor first and throws a RuntimeException
 * with an empty message, so BigDecimal never raises its own ArithmeticException here.
 */
package com.hk.garbelix.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DecimalUtil {
    /**
     * The pattern ".0" keeps one fraction digit and forces no integer digit, so 12.34f gives
     * "12.3" but 0.5f gives ".5". DecimalFormat rounds half-even and uses the default locale's
     * separator.
     */
    public static String decimalformat(float f) {
        DecimalFormat decimalFormat = new DecimalFormat(".0");
        return decimalFormat.format(f);
    }

    /**
     * Converts Celsius to Fahrenheit before formatting: 25f becomes 77.0 and prints "77.0".
     */
    public static String decimalformatFahrenheit(float f) {
        DecimalFormat decimalFormat = new DecimalFormat(".0");
        return decimalFormat.format((f * 1.8f) + 32.0f);
    }

    public static String decimalformat2pointer(float f) {
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        return decimalFormat.format(f);
    }

    /**
     * Mode 4 rounds half up to two places, then ceil lifts any fraction. For example, 7/2 gives
     * 3.50 and returns 4, 7/3 gives 2.33 and returns 3, and -7/2 gives -3.50 and returns -3.
     */
    public static int divide(int dividend, int divisor) {
        if (divisor == 0) {
            throw new RuntimeException("");
        }
        return (int) Math.ceil(Double.parseDouble(new BigDecimal(dividend).divide(new BigDecimal(divisor), 2, 4).toString()));
    }

    public static double divideOther(int dividend, int divisor) {
        if (divisor == 0) {
            throw new RuntimeException("");
        }
        return Double.parseDouble(new BigDecimal(dividend).divide(new BigDecimal(divisor), 2, 4).toString());
    }

    /**
     * BigDecimal.valueOf works from each double's shortest decimal string, so 1.0/3.0 is computed
     * from 1.0 and 3.0 and returns 0.33.
     */
    public static double divideOther(double dividend, double divisor) {
        if (divisor == 0.0d) {
            throw new RuntimeException("");
        }
        return Double.parseDouble(BigDecimal.valueOf(dividend).divide(BigDecimal.valueOf(divisor), 2, 4).toString());
    }

    public static int divideOther(int dividend, int divisor, int scale) {
        if (divisor == 0) {
            throw new RuntimeException("");
        }
        // Mode 1 truncates toward zero at the given scale, then floor; 7/2 gives 3 for any scale.
        return (int) Math.floor(Double.parseDouble(new BigDecimal(dividend).divide(new BigDecimal(divisor), scale, 1).toString()));
    }

    public static int divideRoundUp(int dividend, int divisor, int scale) {
        if (divisor == 0) {
            throw new RuntimeException("");
        }
        // Mode 0 rounds away from zero at the given scale, then floor. 7/2 with scale 0 gives 4, but with
        // scale 1 it gives 3.5 and then 3.
        return (int) Math.floor(Double.parseDouble(new BigDecimal(dividend).divide(new BigDecimal(divisor), scale, 0).toString()));
    }

    public static double divideRoundUp(long dividend, long divisor, int scale) {
        if (divisor == 0) {
            throw new RuntimeException("");
        }
        return Double.parseDouble(new BigDecimal(dividend).divide(new BigDecimal(divisor), scale, 4).toString());
    }

    /**
     * Keeps at least two integer digits and exactly two fraction digits, so 3.456 gives "03.46".
     */
    public static String getEndTwo(double d) {
        DecimalFormat decimalFormat = new DecimalFormat("00.00");
        return decimalFormat.format(d);
    }

    /**
     * Working from decimal strings avoids binary error, so 0.3 minus 0.1 returns 0.2 rather than
     * 0.19999999999999998.
     */
    public static double sub(double minuend, double subtrahend) {
        return Double.parseDouble(BigDecimal.valueOf(minuend).subtract(BigDecimal.valueOf(subtrahend)).toString());
    }

    public static double multiply(double a, double b) {
        return Double.parseDouble(BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).toString());
    }
}
