/*
 * No-op base callback; subclasses override the handler to receive msg and the parsed object.
 */
package com.elrira.weiyuncang.net.loginandregister;

import com.alibaba.fastjson.JSONObject;

/**
 * Description: 接收Json数据解析后的结果，子类覆盖该方法进行处理
 */
public class LoginAndRegisterCallBack {

    public void onGetcomebackdata(String str, JSONObject jsonObject){
    }

}
