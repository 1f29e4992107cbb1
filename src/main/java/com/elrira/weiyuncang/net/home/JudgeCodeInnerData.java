/*
 * Returns the result string of a parsed object, or null when that key is absent.
 */
package com.elrira.weiyuncang.net.home;

import com.alibaba.fastjson.JSONObject;

public class JudgeCodeInnerData {

    public static String dataTool(JSONObject jsonObject) {
        String result = jsonObject.getString("result");
        return result;
    }
}
