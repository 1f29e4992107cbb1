/*
 * Checks that the whole string is a 1 followed by exactly ten digits.
 */
package com.elrira.weiyuncang.util;

public class StringUtils {

    //是否为手机号：1开头的11位数字
    public static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }
}
