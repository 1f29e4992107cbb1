/*
 * Uploads one, two or three files as a multipart POST, with the form map as extra fields, and
 * routes the reply by URL. The three post variants differ only in how many files they attach,
 * under the part names picture1, picture2 and picture3. Each reply first goes through the same
 * session check as the other HttpNet classes, which exits and opens LoginActivity on a match.
 * Otherwise only the refound/add URL is parsed by ExchangeData and delivered to onRefoundAdd. get
 * sends a GET with the map as query parameters and shows the same toast on failure.
 */
package com.elrira.weiyuncang.net.person;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.activity.LoginActivity;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Call;

import org.kymjs.kjframe.ui.KJActivityStack;

public class ExchangeNet {
    /**
     * file1 must be non-null because getName() is read while the request is built; the part is
     * named picture1 and carries the file's own name, e.g. a File named a.jpg goes up as a.jpg.
     */
    public static void post1(final String url, Map map, File file1, final ExchangCallBack callBack) {
        OkHttpUtils.post()
                .url(url)
                .params(map)
                .addFile("picture1", file1.getName(), file1)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network or HTTP failure only shows a short toast on the application
                        // context; the callback is not called on this path.
                        Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject object= JSON.parseObject(response);
                        // A match on the session msg ends handling here: the app's exit() runs,
                        // LoginActivity is started from the top activity of the KJ activity stack,
                        // and the return skips the URL dispatch, so no callback fires.
                        if(object.getString("msg").equals("没有登录")){
                            MyApplication.getInstance().exit();
                            KJActivityStack.create().topActivity()
                                    .startActivity(new Intent().setClass(KJActivityStack.create().topActivity(), LoginActivity.class));
                            return;
                        }
                        // The switch compares the full URL string; only the refound/add endpoint
                        // is handled, and all others fall to default without a callback.
                        switch (url) {
                            case "http://203.0.113.10:8080/api/refound/add":
                                ExchangeData.refoundAdd(response,
                                        callBack);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Same as post1 with a second part, picture2, taken from file2; both files must be non-null
     * and are attached in the order picture1 then picture2.
     */
    public static void post2(final String url, Map map, File file1, File file2, final ExchangCallBack callBack) {
        OkHttpUtils.post()
                .url(url)
                .params(map)
                .addFile("picture1", file1.getName(), file1)
                .addFile("picture2", file2.getName(), file2)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject object= JSON.parseObject(response);
                        if(object.getString("msg").equals("没有登录")){
                            MyApplication.getInstance().exit();
                            KJActivityStack.create().topActivity()
                                    .startActivity(new Intent().setClass(KJActivityStack.create().topActivity(), LoginActivity.class));
                            return;
                        }
                        switch (url) {
                            case "http://203.0.113.10:8080/api/refound/add":
                                ExchangeData.refoundAdd(response,
                                        callBack);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Three-file variant: file1, file2 and file3 become the parts picture1, picture2 and picture3,
     * e.g. passing a.jpg, b.jpg and c.jpg sends three parts with those file names.
     */
    public static void post3(final String url, Map map, File file1, File file2, File file3, final ExchangCallBack callBack) {
        OkHttpUtils.post()
                .url(url)
                .params(map)
                .addFile("picture1", file1.getName(), file1)
                .addFile("picture2", file2.getName(), file2)
                .addFile("picture3", file3.getName(), file3)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject object= JSON.parseObject(response);
                        if(object.getString("msg").equals("没有登录")){
                            MyApplication.getInstance().exit();
                            KJActivityStack.create().topActivity()
                                    .startActivity(new Intent().setClass(KJActivityStack.create().topActivity(), LoginActivity.class));
                            return;
                        }
                        // Dispatch is identical across the three post variants, so an endpoint
                        // handled in one switch must be added to each of them.
                        switch (url) {
                            case "http://203.0.113.10:8080/api/refound/add":
                                ExchangeData.refoundAdd(response,
                                        callBack);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * The map entries are appended as query parameters; a failure shows the same toast as the post
     * variants.
     */
    public static void get(final String url, Map map, final ExchangCallBack callBack) {
        OkHttpUtils.get()
                .url(url)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                    }
                });
    }
}
