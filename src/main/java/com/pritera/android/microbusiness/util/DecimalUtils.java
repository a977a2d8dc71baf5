/*
 * Divides through BigDecimal with a fixed scale and rounding mode, and returns the quotient as a
 * double.
 */
package com.pritera.android.microbusiness.util;

import java.math.BigDecimal;

public class DecimalUtils {


    /**
     * 提供（相对）精确的除法运算，保留小数点后两位，四舍五入
     *
     * @return 两个参数的商
     */
    public static double divide2(double v1, double v2) {
        // Double.toString supplies the decimal form, so 2 / 3 rounds half-up to 0.67; a zero
        // divisor makes BigDecimal throw ArithmeticException.
        return divideWithScale(Double.toString(v1), Double.toString(v2), 2,
                BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 由scale参数指定精度，表示小数点后保留几位
     */
    public static double divideWithScale(String v1, String v2, int scale,
                                         int roundingMode) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, roundingMode).doubleValue();
    }
}
