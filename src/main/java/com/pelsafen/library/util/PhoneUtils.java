package com.pelsafen.library.util;

import android.text.TextUtils;

/**
 * Phone number checks.
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    /**
     * True for an 11-digit mainland mobile number starting with 13-19.
     */
    public static boolean isMobileNO(String mobile) {
        // matches needs the whole string, so the number must be exactly 11 digits; a prefix, space
        // or dash fails.
        return !TextUtils.isEmpty(mobile) && mobile.matches("1[3-9]\\d{9}");
    }
}
