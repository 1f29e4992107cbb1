// Stand-in for com.tencent.mm.sdk.modelbase.BaseResp (old WeChat SDK): WeChat's answer to a request.
// getType() 5 is a pay answer; errCode 0 means done, -2 that the user cancelled.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;

    public abstract int getType();
}
