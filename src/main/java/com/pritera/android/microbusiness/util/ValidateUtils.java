package com.pritera.android.microbusiness.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks on what the user typed or the server sent before it is used or shown.
 */
public class ValidateUtils {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * True when the text holds something other than spaces.
     */
    public static boolean isNotEmpty(String text) {
        // TextUtils.isEmpty covers null and ""; the trim then rejects text of spaces alone.
        return !TextUtils.isEmpty(text) && text.trim().length() > 0;
    }

    public static boolean isValidPhone(String phone) {
        // Null is invalid; spaces around the number are ignored before matching.
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }
}
