// Stand-in for com.zhy.http.okhttp.callback.Callback (hongyang okhttputils 2.6.x):
// turns a reply into T on OkHttp's thread; onResponse/onError are called on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
