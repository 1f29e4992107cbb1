// Stand-in for com.zhy.http.okhttp.builder.OkHttpRequestBuilder (hongyang okhttputils 2.6.x):
// the shared part of the request builders (url and form/query parameters).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {

    protected String url;
    protected Map<String, String> params;

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    /**
     * The parameters to send; a null map sends none. Values are sent as their text.
     */
    public T params(Map<String, String> params) {
        this.params = params;
        return (T) this;
    }

    public abstract RequestCall build();
}
