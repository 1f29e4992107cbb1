/*
 * Sets up process-wide state when the app starts. One OkHttp client, with an in-memory cookie jar
 * and a host-rewriting interceptor, is shared by OkHttpUtils requests and Glide image loads, and a
 * static ShareInfo is built. Static fields hold the singleton, the logged-in User and the share
 * info, so once onCreate has run they can be read from anywhere. Activities registered through
 * addActivity are finished together by exit, which the network classes call when the server
 * reports that no user is logged in.
 */
package com.elrira.weiyuncang.myapplication;

import android.app.Activity;
import android.app.Application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.elrira.weiyuncang.entity.ShareInfo;
import com.elrira.weiyuncang.entity.User;
import com.elrira.weiyuncang.net.person.UserCallBack;
import com.elrira.weiyuncang.net.person.UserHttpNet;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 全局Application：网络请求的初始化、登录用户信息和分享信息的缓存、Activity的统一退出
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static MyApplication instance;

    /**
     * 当前登录的用户信息
     */
    public static User loginUserInfo;

    /**
     * 分享的标题、内容和链接
     */
    public static ShareInfo shareInfo;

    /**
     * 调用addActivity的Activity，exit时统一关闭
     */
    private List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        //会话保存在Cookie中，所有请求共用一个客户端
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new JavaNetCookieJar(new CookieManager(null, CookiePolicy.ACCEPT_ALL)))
                .addInterceptor(new ServerInterceptor())
                .build();
        // Installs the client for all OkHttpUtils calls. Because they share one cookie jar, a
        // session cookie received on one request is sent with the next.
        OkHttpUtils.initClient(okHttpClient);
        //图片也通过同一个客户端加载
        Glide.get(this).register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));

        // Built once here. The field is public static, so other code can replace it, and
        // getShareInfo returns whatever it currently holds.
        shareInfo = new ShareInfo("微云仓", "微云仓：云仓储存货、提货码提货，邀请好友一起来购物吧！", "http://203.0.113.10:8080/");
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 添加Activity到容器中
     */
    public void addActivity(Activity activity) {
        // Only exit empties the list; finished activities stay in it until then.
        activityList.add(activity);
    }

    /**
     * 关闭容器中所有的Activity（不结束进程，调用者随后还会启动新的页面）
     */
    public void exit() {
        // Skips activities that are already finishing, so none gets finish called twice.
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop, because removing items inside a for-each over an ArrayList
        // throws ConcurrentModificationException.
        activityList.clear();
    }

    public static User getLoginUserInfo() {
        return loginUserInfo;
    }

    /**
     * 从服务器重新获取登录用户信息（异步，返回之前保留原来的信息）
     */
    public static void setLoginUserInfo() {
        // Runs asynchronously: loginUserInfo keeps its old value until the reply arrives. It stays
        // unchanged on a network error, a non-200 code or a null user.
        UserHttpNet.get("http://203.0.113.10:8080/api/profile/get", null, new UserCallBack() {
            @Override
            public void onGetcomebackdata(String message, String code, User user) {
                super.onGetcomebackdata(message, code, user);
                // The code is compared as a string, so only the exact text 200 counts as success.
                if ("200".equals(code) && user != null) {
                    loginUserInfo = user;
                }
            }
        });
    }

    public static ShareInfo getShareInfo() {
        return shareInfo;
    }

    /**
     * 设置了系统属性weiyuncang.server（如http://127.0.0.1:8080）时，把请求发往该服务器，路径和参数不变
     */
    private static class ServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Read on every request, so setting the property at runtime takes effect on the next
            // call.
            String server = System.getProperty("weiyuncang.server");
            if (server != null && !server.isEmpty()) {
                // HttpUrl.get throws IllegalArgumentException when the property is not a full http
                // or https URL.
                HttpUrl target = HttpUrl.get(server);
                // Only scheme, host and port change; the path and query stay. For example, a
                // property naming another host on port 9000 sends /api/profile/get to that host on
                // port 9000. If no port is given, target.port() returns the scheme default, 80 for
                // http.
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme())
                        .host(target.host())
                        .port(target.port())
                        .build();
                request = request.newBuilder().url(url).build();
            }
            // Passes the request, rewritten or not, on down the chain.
            return chain.proceed(request);
        }
    }
}
