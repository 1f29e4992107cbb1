// Stand-in for com.zhy.http.okhttp.callback.StringCallback (hongyang okhttputils 2.6.x):
// a Callback whose result is the reply body as text.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
