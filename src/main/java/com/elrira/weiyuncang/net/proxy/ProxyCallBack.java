/*
 * Default empty hook that receives msg, code and the parsed ProxyInfo list; subclasses override
 * it.
 */
package com.elrira.weiyuncang.net.proxy;

import com.elrira.weiyuncang.entity.ProxyInfo;

import java.util.List;

public class ProxyCallBack {

    public void onGetcomebackdata(String message, String code, List<ProxyInfo> data_list) {

    }
}
