/*
 * Shows typed lowercase letters as uppercase by mapping each letter a–z to the letter at the same
 * index in A–Z. The text itself keeps the case that was typed.
 */
package com.elrira.weiyuncang.util;

import android.text.method.ReplacementTransformationMethod;

public class A2bigAUtil {

    //输入的小写字母显示为大写
    public static class A2bigA extends ReplacementTransformationMethod {

        @Override
        protected char[] getOriginal() {
            return "abcdefghijklmnopqrstuvwxyz".toCharArray();
        }

        @Override
        protected char[] getReplacement() {
            return "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        }
    }
}
