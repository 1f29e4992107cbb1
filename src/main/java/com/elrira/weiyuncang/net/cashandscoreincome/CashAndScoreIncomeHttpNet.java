/*
 * Issues GET requests for cash and score income data through OkHttpUtils and routes each reply to
 * a CashAndScoreIncomeData parser chosen by exact URL match. Network errors only toast, a
 * not-logged-in msg redirects to LoginActivity without calling any parser, and URLs outside the
 * four cases are ignored.
 */
package com.elrira.weiyuncang.net.cashandscoreincome;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.elrira.weiyuncang.activity.LoginActivity;
import com.elrira.weiyuncang.myapplication.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.kymjs.kjframe.ui.KJActivityStack;

public class CashAndScoreIncomeHttpNet {
    /**
     * get请求
     *
     * @param url
     * @param cashAndScoreIncomeCallBack
     */
    public static void get(final String url, final CashAndScoreIncomeCallBack cashAndScoreIncomeCallBack) {
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call e, Exception e1, int i) {
                        Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(final String String, int i) {

                        // The body is parsed here only to inspect msg; on the not-logged-in
                        // message the app exits, LoginActivity is started from the top activity,
                        // and the return skips routing.
                        if (JSON.parseObject(String).getString("msg").equals("没有登录")) {
                            MyApplication.getInstance().exit();
                            KJActivityStack.create().topActivity().startActivity(new Intent().setClass(KJActivityStack.create().topActivity(), LoginActivity.class));
                            return;
                        }
                        // The ranking and detail-list URLs use the generic parser, so their
                        // callers read the raw JSON in onGetcomebackdata; cash and score income
                        // get typed callbacks.
                        switch (url) {
                            case "http://203.0.113.10:8080/api/cash/proxy/rankinglist"://获取用户的代理名次
                                CashAndScoreIncomeData.getcomebackdata(String, cashAndScoreIncomeCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/cash/income"://获取用户的现金收入
                                CashAndScoreIncomeData.getCashIncomeOfUser(String, cashAndScoreIncomeCallBack);
                                // Logging runs after the parser has already invoked the callback,
                                // so this entry follows any work done in the callback.
                                Log.d("获取用户的现金收入", String.toString());
                                break;
                            case "http://203.0.113.10:8080/api/score/income"://获取用户的积分收入
                                CashAndScoreIncomeData.getScoreIncomeOfUser(String, cashAndScoreIncomeCallBack);
                                break;
                            case "http://203.0.113.10:8080/api/cash/detaillsit"://获取用户的收入明细
                                CashAndScoreIncomeData.getcomebackdata(String, cashAndScoreIncomeCallBack);
                                break;
                        }
                    }
                });
    }
}
