/*
 * Masks characters four to seven, so 13900000007 becomes 139****0007.
 */
package com.elrira.weiyuncang.util;

public class PhoneMiddleHideUtil {

    //手机号中间四位显示为****
    public static String hideTool(String phone) {
        StringBuilder sb = new StringBuilder(phone);
        sb.replace(3, 7, "****");
        return sb.toString();
    }
}
