/*
 * Empty default onLogut hook; a caller subclasses it to receive the parsed logout reply.
 */
package com.elrira.weiyuncang.net.person;

import com.alibaba.fastjson.JSONObject;

public class AccountCallBack {
    public void onLogut(String msg, int code,JSONObject response){}
}
