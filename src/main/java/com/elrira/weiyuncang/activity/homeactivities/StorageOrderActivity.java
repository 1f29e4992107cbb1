/*
 * Shows a cloud-warehouse order built from the goods list and freight passed in by the previous
 * screen, and submits it after the user passes a pay-password check. On creation it registers with
 * EventBus, reads the intent extras, asks the server for the address list to set flag, and fetches
 * a random string that is later joined to the typed password before hashing. The confirm button
 * branches on flag: with no address it shows a hint dialog. Otherwise it asks whether a pay
 * password exists, checks the hashed password, then posts the goods and address, and on success
 * replaces itself with SubmitSuccessActivity. The chosen address id arrives separately through an
 * AddressEvent.
 */
package com.elrira.weiyuncang.activity.homeactivities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.activity.events.AddressEvent;
import com.elrira.weiyuncang.activity.mineactivitys.PWPaySettingsActivity;
import com.elrira.weiyuncang.adapter.StorageOrderAdapter;
import com.elrira.weiyuncang.bean.AddressListInInfo;
import com.elrira.weiyuncang.bean.AddressListInfo;
import com.elrira.weiyuncang.bean.CheckPayCodeInfo;
import com.elrira.weiyuncang.bean.CloudSendInfo;
import com.elrira.weiyuncang.bean.JudgeTradeCodeInfo;
import com.elrira.weiyuncang.bean.RandomInfo;
import com.elrira.weiyuncang.bean.StorageInnerInfo;
import com.elrira.weiyuncang.net.home.AddressListInData;
import com.elrira.weiyuncang.net.home.HomeCallBack;
import com.elrira.weiyuncang.net.home.HomeHttpNet;
import com.elrira.weiyuncang.net.home.JudgeCodeInnerData;
import com.elrira.weiyuncang.util.DividerItemDecoration;
import com.elrira.weiyuncang.util.MD5Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 付款，成功后跳转提交成功界面
 */

public class StorageOrderActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backIv;
    private TextView titleTv;
    private TextView payMoneyTv;
    private Button sureBtn;
    private RecyclerView recyclerView;
    //标记通过服务器数据判断有无地址
    private int flag;
    //承接从上一界面传过来的数据
    private List<StorageInnerInfo> list;
    //承接从上一界面传过来的运费
    private String carrage;
    //承接从后台得到的随机字符串
    private String mRandomString;
    //弹出框控件
    private Button dialogSureBtn;
    private Button dialogCancelBtn;
    private EditText dialogWordEt;
    //点击确定时取出的字符串，与mRandomString拼接进行MD5加密
    private String word;
    /**
     * Receives the random string from getRamdomNum's callback, where message what 1 carries it in
     * obj. The handler is created while the activity is constructed, so it is bound to the main
     * thread's looper and mRandomString is written on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mRandomString = (String) msg.obj;
            }
        }
    };
    /**
     * Builder and dialog for the pay-password prompt. They are reassigned each time the prompt is
     * shown, so the cancel button dismisses the most recent dialog.
     */
    private AlertDialog.Builder builder;
    private Dialog dialog;
    /**
     * Set only by onEventMainThread. It keeps its default 0 until an AddressEvent is received, and
     * is sent unchanged with the order.
     */
    private int addressId;
    //利仓提交参数
    private StringBuffer goodsIds;
    //利仓提交参数
    private StringBuffer goodsNumbers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_order);
        // Registered before any request, so an AddressEvent posted while this screen is alive
        // reaches onEventMainThread; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // gainIntent must run before initView, because initView shows carrage and recyclerAct
        // later hands list and carrage to the adapter.
        gainIntent();
        initView();
        judgeAddress();
        //进入页面时得到支付密码时的混乱码
        getRamdomNum();
    }

    //获得从上一界面传过来的数据
    private void gainIntent() {
        Intent intent = getIntent();
        // Unchecked cast of the serializable "choose" extra; order submission later iterates this
        // list.
        list = (List<StorageInnerInfo>) intent.getSerializableExtra("choose");
        carrage = intent.getStringExtra("carrage");
    }

    private void initView() {
        titleTv = (TextView) findViewById(R.id.common_top_title_tv);
        backIv = (ImageView) findViewById(R.id.common_top_back_iv);
        payMoneyTv = (TextView) findViewById(R.id.storageorder_pay_money_tv);
        sureBtn = (Button) findViewById(R.id.storageorder_sure_btn);
        recyclerView = (RecyclerView) findViewById(R.id.storageorder_recyclerview);

        titleTv.setText("云仓订单");
        backIv.setOnClickListener(this);

        // The freight string is shown unchanged as the amount to pay.
        payMoneyTv.setText(carrage);
        sureBtn.setOnClickListener(this);
    }

    //判断有无收货地址
    private void judgeAddress() {
        // flag is changed only in this callback. Until the response arrives it keeps its default
        // 0, so a tap on confirm in that window takes the no-address branch.
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/address/list", new HomeCallBack() {
            @Override
            public void setAddressList(AddressListInfo addressListInfo) {
                super.setAddressList(addressListInfo);
                // Any code other than 200 leaves flag and the list as they were and only shows a
                // network-failure toast.
                if (addressListInfo.getCode() == 200) {
                    AddressListInInfo inInfo = AddressListInData.dataTool(addressListInfo.getData());
                    if (inInfo.getAddressListArray().size() == 0) {
                        flag = 0;
                    } else {
                        flag = 1;
                    }
                    //flag=0表示没有地址，flag=1表示有地址
                    recyclerAct();
                } else {
                    showToast("获取网络数据失败，请检查网络");
                }
            }
        });
    }

    private void recyclerAct() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // judgeAddress runs again on every onRestart, and each successful response calls
        // recyclerAct. This guard keeps dividers from stacking, while the adapter is rebuilt each
        // time with the current flag.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(), 1));
        }
        StorageOrderAdapter adapter = new StorageOrderAdapter(getApplicationContext(), flag, carrage, list);
        recyclerView.setAdapter(adapter);
    }

    //从服务器得到混乱码字符串
    private void getRamdomNum() {
        // The random string is needed by the pay-password check. It is fetched once in onCreate
        // and is not refreshed on restart.
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/string/random", new HomeCallBack() {
            @Override
            public void setRandom(RandomInfo randomInfo) {
                super.setRandom(randomInfo);
                if (randomInfo.getCode() == 200) {
                    String mString = randomInfo.getData().getString("string");
                    Message message = new Message();
                    message.what = 1;
                    message.obj = mString;
                    // The string is passed through the handler instead of being assigned directly,
                    // so the field is written on the handler's thread.
                    handler.sendMessage(message);
                } else {
                    showToast(randomInfo.getMsg());
                }
            }
        });
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-checks addresses when the user returns from another screen. An address added there
        // switches flag from 0 to 1 and refreshes the list.
        judgeAddress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(AddressEvent event) {
        // Only the id is stored here; flag is not touched.
        addressId = event.getId();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_top_back_iv:
                finish();
                break;
            case R.id.storageorder_sure_btn:
                //flag=0表示没有地址，flag=1表示有地址
                if (flag == 0) {
                    View views = getLayoutInflater().inflate(R.layout.dialog_hint, null);
                    final TextView hintTv = (TextView) views.findViewById(R.id.hint_tv);
                    TextView hintSureTv = (TextView) views.findViewById(R.id.hint_sure_tv);
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setView(views).setCancelable(true);
                    final Dialog dialog = builder.create();
                    dialog.show();
                    hintTv.setText("请选择您的收货地址");
                    hintSureTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else if (flag == 1) {
                    // First asks whether a pay password is set. The reply string must be exactly
                    // "true" or "false"; any other value does nothing.
                    HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/profile/paypassword/has", new HomeCallBack() {
                        @Override
                        public void setJudgeCode(JudgeTradeCodeInfo judgeTradeCodeInfo) {
                            super.setJudgeCode(judgeTradeCodeInfo);
                            if (judgeTradeCodeInfo.getCode() == 200) {
                                String hasString = JudgeCodeInnerData.dataTool(judgeTradeCodeInfo.getData());
                                if (hasString.equals("true")) {
                                    View view = getLayoutInflater().inflate(R.layout.dialog_pickgoods_pay, null);
                                    dialogSureBtn = (Button) view.findViewById(R.id.pickgood_pay_dialog_sure_btn);
                                    dialogCancelBtn = (Button) view.findViewById(R.id.pickgood_pay_dialog_cancel_btn);
                                    dialogWordEt = (EditText) view.findViewById(R.id.pickgoods_pay_dialog_et);
                                    builder = new AlertDialog.Builder(StorageOrderActivity.this);
                                    builder.setView(view).setCancelable(true);
                                    dialog = builder.create();
                                    dialog.show();
                                    dialogSureBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            word = dialogWordEt.getText().toString();
                                            // An empty entry only shows a toast and leaves the
                                            // dialog open.
                                            if (word == null || word.equals("")) {
                                                showToast("请输入交易密码");
                                            } else {
                                                // The password is not sent as typed. It is joined
                                                // with the server's random string, and the MD5 of
                                                // that joined text is sent as paypassword. For
                                                // example, typing 123456 with random string abc
                                                // hashes the text 123456abc.
                                                String paramSumString = word + mRandomString;
                                                String resultMDString = MD5Util.md5(paramSumString);
                                                Map<String, String> map = new HashMap<>();
                                                map.put("paypassword", resultMDString);
                                                HomeHttpNet.getNeedParam(getApplicationContext(), "http://203.0.113.10:8080/api/profile/paypassword/check", map, new HomeCallBack() {
                                                    @Override
                                                    public void setCheckPayCode(CheckPayCodeInfo checkPayCodeInfo) {
                                                        super.setCheckPayCode(checkPayCodeInfo);
                                                        if (checkPayCodeInfo.getCode() == 200) {
                                                            //交易密码输入正确,提交付款
                                                            goodsIds = new StringBuffer();
                                                            goodsNumbers = new StringBuffer();
                                                            // Builds two parallel comma-separated lists in item
                                                            // order, with no comma after the last item. For
                                                            // items (goodsId 5, number 2) and (goodsId 9, number
                                                            // 1), this gives goodsIds "5,9" and goodsNumbers
                                                            // "2,1". An empty list gives two empty strings.
                                                            for (int i = 0; i < list.size(); i++) {
                                                                StorageInnerInfo innerInfo = list.get(i);
                                                                if (i + 1 == list.size()) {
                                                                    goodsIds.append(innerInfo.getGoodsId());
                                                                    goodsNumbers.append(innerInfo.getNumber());
                                                                } else {
                                                                    goodsIds.append(innerInfo.getGoodsId() + ",");
                                                                    goodsNumbers.append(innerInfo.getNumber() + ",");
                                                                }
                                                            }
                                                            Map<String, Object> cloudMap = new HashMap<>();
                                                            cloudMap.put("goodsIds", goodsIds.toString());
                                                            cloudMap.put("goodsNumbers", goodsNumbers.toString());
                                                            // addressId is sent as a string. The freight goes
                                                            // under the key spelled carrige.
                                                            cloudMap.put("addressId", addressId + "");
                                                            cloudMap.put("carrige", carrage);
                                                            HomeHttpNet.post(getApplicationContext(), "http://203.0.113.10:8080/api/cloud/send", cloudMap, new HomeCallBack() {
                                                                @Override
                                                                public void setCloudSend(CloudSendInfo cloudSendInfo) {
                                                                    super.setCloudSend(cloudSendInfo);
                                                                    if (cloudSendInfo.getCode() == 200) {
                                                                        // This screen finishes before the success screen
                                                                        // starts, so back navigation from the success page
                                                                        // does not return to this order.
                                                                        finish();
                                                                        startActivity(new Intent(getApplicationContext(), SubmitSuccessActivity.class));
                                                                    } else {
                                                                        // On failure the pay dialog stays open, so
                                                                        // confirming again repeats the whole password check
                                                                        // and submission.
                                                                        showToast(cloudSendInfo.getMsg());
                                                                    }
                                                                }
                                                            });
                                                        } else {
                                                            showToast("交易密码错误");
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                    });
                                    dialogCancelBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                } else if (hasString.equals("false")) {
                                    // With no pay password set, the settings screen opens instead
                                    // of the prompt, and nothing is submitted.
                                    startActivity(new Intent(getApplicationContext(), PWPaySettingsActivity.class));
                                }
                            } else {
                                showToast(judgeTradeCodeInfo.getMsg());
                            }
                        }
                    });
                }
                break;
        }
    }
}
