/*
 * An empty hook that VersionCheckData calls with the version-check result; callers override it.
 */
package com.elrira.weiyuncang.net.versioncheck;

import com.alibaba.fastjson.JSONObject;

public class VersionCheckCallBack {

    public void onGetcomebackdata(String msg, String code, JSONObject jsonObject){

    }

}
