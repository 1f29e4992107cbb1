/*
 * Empty default onRefoundAdd hook that a caller overrides to receive the parsed reply.
 */
package com.elrira.weiyuncang.net.person;

import com.alibaba.fastjson.JSONObject;

public class ExchangCallBack {
   public void onRefoundAdd(String msg, Integer code,JSONObject data) {
   }

}
