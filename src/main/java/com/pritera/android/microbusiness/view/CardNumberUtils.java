package com.pritera.android.microbusiness.view;

/**
 * Writes a bank card number the way it is printed: digits in groups of four.
 */
public class CardNumberUtils {

    /**
     * The digits from start on, a space after every fourth; "6222020200012345678" becomes
     * "6222 0202 0001 2345 678".
     */
    public static String format(char[] digits, int start) {
        StringBuilder builder = new StringBuilder();
        for (int i = start; i < digits.length; i++) {
            // A space goes before each fourth digit after start, never at either end: start 2 of
            // "12345678" gives "3456 78".
            if (i > start && (i - start) % 4 == 0) {
                builder.append(' ');
            }
            builder.append(digits[i]);
        }
        return builder.toString();
    }
}
