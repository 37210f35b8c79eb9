package com.hk.garbelix.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Formatting helpers and BigDecimal division, subtraction and multiplication helpers; the division
 * helpers throw RuntimeException when the divisor is zero.
 */
public class DecimalUtil {
    /**
     * The pattern ".0" has no minimum integer digit, so 0.5f formats as ".5", and 12.34f as
     * "12.3".
     */
    public static String decimalformat(float f) {
        DecimalFormat decimalFormat = new DecimalFormat(".0");
        return decimalFormat.format(f);
    }

    public static String decimalformatFahrenheit(float f) {
        DecimalFormat decimalFormat = new DecimalFormat(".0");
        // Celsius to Fahrenheit: 20 gives "68.0".
        return decimalFormat.format((f * 1.8f) + 32.0f);
    }

    public static String decimalformat2pointer(float f) {
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        return decimalFormat.format(f);
    }

    public static int divide(int i, int i2) {
        if (i2 == 0) {
            throw new RuntimeException("");
        }
        // Rounding mode 4 is HALF_UP at two decimals, applied before the ceiling. So 7/3 gives
        // 2.33 and then 3, but 1001/1000 gives 1.00 and then 1.
        return (int) Math.ceil(Double.parseDouble(new BigDecimal(i).divide(new BigDecimal(i2), 2, 4).toString()));
    }

    public static double divideOther(int i, int i2) {
        if (i2 == 0) {
            throw new RuntimeException("");
        }
        return Double.parseDouble(new BigDecimal(i).divide(new BigDecimal(i2), 2, 4).toString());
    }

    public static double divideOther(double d, double d2) {
        if (d2 == 0.0d) {
            throw new RuntimeException("");
        }
        return Double.parseDouble(BigDecimal.valueOf(d).divide(BigDecimal.valueOf(d2), 2, 4).toString());
    }

    public static int divideOther(int i, int i2, int i3) {
        if (i2 == 0) {
            throw new RuntimeException("");
        }
        // Mode 1 truncates toward zero at scale i3, then floor; 7/2 gives 3 for any scale.
        return (int) Math.floor(Double.parseDouble(new BigDecimal(i).divide(new BigDecimal(i2), i3, 1).toString()));
    }

    public static int divideRoundUp(int i, int i2, int i3) {
        if (i2 == 0) {
            throw new RuntimeException("");
        }
        // Mode 0 rounds away from zero at scale i3, then floor. 7/2 with i3 = 0 gives 4, but with
        // i3 = 1 it gives 3.5 and then 3.
        return (int) Math.floor(Double.parseDouble(new BigDecimal(i).divide(new BigDecimal(i2), i3, 0).toString()));
    }

    public static double divideRoundUp(long j, long j2, int i) {
        if (j2 == 0) {
            throw new RuntimeException("");
        }
        return Double.parseDouble(new BigDecimal(j).divide(new BigDecimal(j2), i, 4).toString());
    }

    public static String getEndTwo(double d) {
        DecimalFormat decimalFormat = new DecimalFormat("00.00");
        return decimalFormat.format(d);
    }

    public static double sub(double d, double d2) {
        return Double.parseDouble(BigDecimal.valueOf(d).subtract(BigDecimal.valueOf(d2)).toString());
    }

    public static double multiply(double d, double d2) {
        return Double.parseDouble(BigDecimal.valueOf(d).multiply(BigDecimal.valueOf(d2)).toString());
    }
}
