package org.jalnorel.Jalnorel.utils;

public class HidingUtil {

    /**
     * Hands the value back as it is given.
     */
    public static String unhide(String value) {
        return value;
    }
}
