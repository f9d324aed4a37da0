package com.ixtano.cargo.activity.util;

import java.util.Locale;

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

    /**
     * A phone with its middle four digits hidden: 138****0001.
     */
    public static String getMaskPhoneStr(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * The number with this many decimals, e.g. 12.5 with 2 gives "12.50".
     */
    public static String getFormattedDouble(double value, int decimals) {
        return String.format(Locale.CHINA, "%." + decimals + "f", value);
    }

    /**
     * A price in yuan: 6000 gives "6000.00元".
     */
    public static String getPriceString(double price) {
        return getFormattedDouble(price, 2) + "元";
    }

    /**
     * The tip of a delivery order under way (statuses 22, 3 and 4).
     */
    public static String getOrderStautsStr(int status) {
        switch (status) {
            case 22:
                return "司机已接单,等待装货";
            case 3:
                return "司机已到达,正在装货";
            case 4:
                return "运输中";
            default:
                return "";
        }
    }
}
