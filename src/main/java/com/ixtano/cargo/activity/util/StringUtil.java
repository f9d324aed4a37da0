package com.ixtano.cargo.activity.util;

/**
 * String helpers.
 */
public class StringUtil {

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * A card number with all but its first and last four digits hidden.
     */
    public static String getMaskCardNoStr(String cardNo) {
        if (cardNo.length() <= 8) {
            return cardNo;
        }
        return cardNo.substring(0, 4) + " **** **** " + cardNo.substring(cardNo.length() - 4);
    }
}
