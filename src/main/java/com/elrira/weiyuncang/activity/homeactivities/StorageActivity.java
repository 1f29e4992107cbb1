/*
 * Shows the user's cloud-storage goods and lets them either create a pickup code or go on to
 * shipping for the goods they have selected. onCreate loads the goods list and a random string
 * from the server. Each StorageEvent replaces the selection and triggers a carriage (shipping fee)
 * request. The Handler stores two server values in fields: the random string, which is appended to
 * the trade password before MD5 hashing, and the carriage, which is sent with the pickup-code
 * request or passed to StorageOrderActivity. Creating a pickup code runs a chain of requests:
 * check that a trade password exists, verify the entered password, then post the selected goods.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.activity.events.StorageEvent;
import com.elrira.weiyuncang.activity.mineactivitys.PWPaySettingsActivity;
import com.elrira.weiyuncang.activity.mineactivitys.PickActivity;
import com.elrira.weiyuncang.adapter.StorageAdapter;
import com.elrira.weiyuncang.bean.CarriageInfo;
import com.elrira.weiyuncang.bean.CheckPayCodeInfo;
import com.elrira.weiyuncang.bean.CloudCreatePickupInfo;
import com.elrira.weiyuncang.bean.JudgeTradeCodeInfo;
import com.elrira.weiyuncang.bean.RandomInfo;
import com.elrira.weiyuncang.bean.StorageInfo;
import com.elrira.weiyuncang.bean.StorageInnerInfo;
import com.elrira.weiyuncang.net.home.HomeCallBack;
import com.elrira.weiyuncang.net.home.HomeHttpNet;
import com.elrira.weiyuncang.net.home.JudgeCodeInnerData;
import com.elrira.weiyuncang.util.DividerItemDecoration;
import com.elrira.weiyuncang.util.MD5Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StorageActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleTv;
    private ImageView backIv;
    private RelativeLayout totalLayout; // 整体布局
    private RecyclerView recyclerView;
    private Button creatBtn; // 生成取货码
    private Button sendBtn; // 发货按钮
    private TextView totalMoneyTv;
    private TextView carrageTv;
    private RelativeLayout noLayout; // 无数据布局
    /**
     * Built only when the cloud list response has at least one element, and handed to the adapter
     * as the same instance.
     */
    private List<StorageInnerInfo> list;
    /**
     * Starts empty so both action buttons show a "select goods" toast until a StorageEvent
     * arrives; each event replaces the whole list rather than merging into it.
     */
    private List<StorageInnerInfo> choosedList = new ArrayList<>(); // 用于存放选中的商品信息list
    private Dialog tradeDialog;
    private Button tradeDialogSureBtn;
    private Button tradeDialogCancelBtn;
    private EditText tradeDialogWordEt;
    /**
     * Filled by the Handler (what == 1) from the random-string response; the password check needs
     * it, so it must arrive before the user confirms the password.
     */
    private String mRandomString; // 随机字符串
    /**
     * Filled by the Handler (what == 2) from the carriage response; sent as "carrige" when
     * creating a pickup code and as the "carrage" extra when opening the order screen.
     */
    private String mCarrage; // 运费

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage);
        // Registration is paired with the unregister in onDestroy, so this activity receives
        // selection events only while it exists.
        EventBus.getDefault().register(this);
        initView();
        // The two requests are independent; each reports back through its own HomeCallBack
        // override.
        judgeCloudData();
        getRamdomNum();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        titleTv = (TextView) findViewById(R.id.common_top_title_tv);
        backIv = (ImageView) findViewById(R.id.common_top_back_iv);
        totalLayout = (RelativeLayout) findViewById(R.id.storage_layout);
        recyclerView = (RecyclerView) findViewById(R.id.storage_recyclerview);
        creatBtn = (Button) findViewById(R.id.storage_creat_pickcode_btn);
        sendBtn = (Button) findViewById(R.id.storage_send_btn);
        totalMoneyTv = (TextView) findViewById(R.id.storage_totalmoney_tv);
        carrageTv = (TextView) findViewById(R.id.storage_carragemoney_tv);
        noLayout = (RelativeLayout) findViewById(R.id.storage_no_layout);
        titleTv.setText("我的云仓");
        backIv.setOnClickListener(this);
        creatBtn.setOnClickListener(this);
        sendBtn.setOnClickListener(this);
    }

    /**
     * 判断云仓是否有数据
     */
    private void judgeCloudData() {
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/cloud/list", new HomeCallBack() {
            @Override
            public void setStorage(StorageInfo storageInfo) {
                super.setStorage(storageInfo);
                // The goods sit under the literal key "clouddepot.list" in the response data
                // object.
                JSONArray jsonArray = storageInfo.getData().getJSONArray("clouddepot.list");
                // With an empty array, only the no-data layout is shown, and list and the
                // RecyclerView stay unset.
                if (jsonArray.size() == 0) {
                    noLayout.setVisibility(View.VISIBLE);
                    totalLayout.setVisibility(View.GONE);
                } else {
                    noLayout.setVisibility(View.GONE);
                    totalLayout.setVisibility(View.VISIBLE);
                    list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        // fastjson converts each array element into a StorageInnerInfo bean.
                        list.add(jsonArray.getObject(i, StorageInnerInfo.class));
                    }
                    recycleAct();
                }
            }
        });
    }


    /**
     * 设置recycleView的布局、分割线和适配器
     */
    private void recycleAct() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(), 1));
        // The adapter gets the same list object that judgeCloudData filled, with no copy.
        StorageAdapter adapter = new StorageAdapter(getApplicationContext(), list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 获取随机字符串
     */
    private void getRamdomNum() {
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/string/random", new HomeCallBack() {
            @Override
            public void setRandom(RandomInfo randomInfo) {
                super.setRandom(randomInfo);
                // Only code 200 counts as success; any other code toasts the server message and
                // leaves mRandomString unchanged.
                if (randomInfo.getCode() == 200) {
                    String randomString = randomInfo.getData().getString("string");
                    Message message = new Message();
                    message.what = 1;
                    message.obj = randomString;
                    // The value is not assigned here; it is routed through the Handler, which
                    // writes the field.
                    handler.sendMessage(message);
                } else {
                    showToast(randomInfo.getMsg());
                }
            }
        });
    }

    /**
     * 判断是否设置过交易密码
     */
    private void judgeTradeCode() {
        HomeHttpNet.get(getApplicationContext(), "http://203.0.113.10:8080/api/profile/paypassword/has", new HomeCallBack() {
            @Override
            public void setJudgeCode(JudgeTradeCodeInfo judgeTradeCodeInfo) {
                super.setJudgeCode(judgeTradeCodeInfo);
                if (judgeTradeCodeInfo.getCode() == 200) {
                    // The response data is reduced to a string. "true" opens the password dialog,
                    // "false" opens PWPaySettingsActivity, and any other value does nothing.
                    String result = JudgeCodeInnerData.dataTool(judgeTradeCodeInfo.getData());
                    if (result.equals("true")) {
                        // 弹出交易密码输入框
                        View tradeDialogView = getLayoutInflater().inflate(R.layout.dialog_pickgoods_pay, null);
                        tradeDialogSureBtn = (Button) tradeDialogView.findViewById(R.id.pickgood_pay_dialog_sure_btn);
                        tradeDialogCancelBtn = (Button) tradeDialogView.findViewById(R.id.pickgood_pay_dialog_cancel_btn);
                        tradeDialogWordEt = (EditText) tradeDialogView.findViewById(R.id.pickgoods_pay_dialog_et);
                        AlertDialog.Builder tradeBuilder = new AlertDialog.Builder(StorageActivity.this);
                        // Because the dialog cannot be cancelled, the back key and outside taps do
                        // not close it; only the cancel button or a successful password check
                        // dismisses it.
                        tradeBuilder.setView(tradeDialogView).setCancelable(false);
                        tradeDialog = tradeBuilder.create();
                        tradeDialog.show();
                        tradeDialogSureBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 连接字符串及加密
                                String word = tradeDialogWordEt.getText().toString();
                                // An empty field stops the flow here, with no request sent.
                                if (word == null || word.equals("")) {
                                    showToast("请输入交易密码");
                                } else {
                                    // The password is salted with the server's random string
                                    // before hashing, so only the MD5 of the combined text is
                                    // sent. For example, password "abc" with random string R is
                                    // hashed as md5("abc" + R).
                                    String connectString = word + mRandomString;
                                    String paramString = MD5Util.md5(connectString);
                                    Map<String, String> map = new HashMap<String, String>();
                                    map.put("paypassword", paramString);
                                    // 验证交易密码，成功后生成取货码
                                    HomeHttpNet.getNeedParam(getApplicationContext(), "http://203.0.113.10:8080/api/profile/paypassword/check", map, new HomeCallBack() {
                                        @Override
                                        public void setCheckPayCode(CheckPayCodeInfo checkPayCodeInfo) {
                                            super.setCheckPayCode(checkPayCodeInfo);
                                            // On failure the dialog stays open, so the user can
                                            // correct the password and press confirm again.
                                            if (checkPayCodeInfo.getCode() == 200) {
                                                tradeDialog.dismiss();
                                                // 生成取货码
                                                createPickcode();
                                            } else {
                                                showToast(checkPayCodeInfo.getMsg());
                                            }
                                        }
                                    });
                                }

                            }
                        });

                        tradeDialogCancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tradeDialog.dismiss();
                            }
                        });
                    } else if (result.equals("false")) {
                        // 需要设置交易密码
                        startActivity(new Intent(getApplicationContext(), PWPaySettingsActivity.class));
                    }
                } else {
                    showToast(judgeTradeCodeInfo.getMsg());
                }
            }
        });
    }

    /**
     * 生成取货码
     */
    private void createPickcode() {
        // 将选中的商品的id和number处理成"1,2,3"格式
        StringBuffer idSb = new StringBuffer();
        StringBuffer numSb = new StringBuffer();
        // Every element except the last is followed by a comma. For example, goods ids 3, 7, 9
        // with numbers 2, 1, 5 produce "3,7,9" and "2,1,5". An empty selection gives two empty
        // strings, but onClick blocks that case before this point.
        for (int i = 0; i < choosedList.size(); i++) {
            if (i < choosedList.size() - 1) {
                idSb.append(choosedList.get(i).getGoodsId() + ",");
                numSb.append(choosedList.get(i).getNumber() + ",");
            } else if (i == choosedList.size() - 1) {
                idSb.append("" + choosedList.get(i).getGoodsId());
                numSb.append("" + choosedList.get(i).getNumber());
            }
        }

        Map<String, String> pickupMap = new HashMap<String, String>();
        pickupMap.put("goodsIds", idSb.toString());
        pickupMap.put("goodsNumbers", numSb.toString());
        // Sends the carriage from the most recent carriage response for the current selection.
        pickupMap.put("carrige", "" + mCarrage); // 运费

        // 生成取货码
        HomeHttpNet.post(getApplicationContext(), "http://203.0.113.10:8080/api/cloud/gen/pickupcode", pickupMap, new HomeCallBack() {
            @Override
            public void setCloudCreatePickup(CloudCreatePickupInfo cloudCreatePickupInfo) {
                super.setCloudCreatePickup(cloudCreatePickupInfo);
                if (cloudCreatePickupInfo.getCode() == 200) {
                    // On success the user goes to PickActivity, and this screen finishes so the
                    // back key does not return to it.
                    startActivity(new Intent(getApplicationContext(), PickActivity.class));
                    finish();
                } else {
                    showToast(cloudCreatePickupInfo.getMsg());
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_top_back_iv:
                finish();
                break;
            // The pickup-code flow starts only with at least one selected item; the rest runs
            // through judgeTradeCode and then createPickcode.
            case R.id.storage_creat_pickcode_btn:
                // 生成取货码
                if (choosedList.size() == 0) {
                    showToast("请选择商品");
                } else {
                    judgeTradeCode();
                }
                break;
            case R.id.storage_send_btn:
                // 发货
                if (choosedList.size() == 0) {
                    showToast("请选择需要发货的商品");
                } else {
                    Intent intent = new Intent(getApplicationContext(), StorageOrderActivity.class);
                    // The cast is needed for the Serializable overload of putExtra. At runtime the
                    // list object supplied by the last StorageEvent must really implement
                    // Serializable, or the cast throws ClassCastException.
                    intent.putExtra("choose", (Serializable) choosedList);
                    intent.putExtra("carrage", mCarrage);
                    startActivity(intent);
                    // Finishing here means this screen is not kept under the order screen.
                    finish();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 获取到传递过来的商品的id和number
     *
     * @param event 传递过来的数据
     */
    @Subscribe
    public void onEventMainThread(StorageEvent event) {
        // The field points at the event's list itself, so the button handlers and createPickcode
        // work from exactly what the event carried.
        choosedList = event.getList();
        if (choosedList.size() == 0) {
            // With nothing selected, the totals are hidden rather than cleared; mCarrage keeps its
            // previous value until a new carriage response arrives.
            totalMoneyTv.setVisibility(View.INVISIBLE);
            carrageTv.setVisibility(View.INVISIBLE);
        } else {
            // 将选中的商品的id和number处理成"1,2,3"格式
            StringBuffer idSb = new StringBuffer();
            // Same comma-joining as createPickcode. For example, a single item with id 4 and
            // number 3 gives "4" and "3" with no comma.
            StringBuffer numSb = new StringBuffer();
            for (int i = 0; i < choosedList.size(); i++) {
                if (i < choosedList.size() - 1) {
                    idSb.append(choosedList.get(i).getGoodsId() + ",");
                    numSb.append(choosedList.get(i).getNumber() + ",");
                } else if (i == choosedList.size() - 1) {
                    idSb.append("" + choosedList.get(i).getGoodsId());
                    numSb.append("" + choosedList.get(i).getNumber());
                }
            }

            // 获取运费
            Map<String, String> carriageMap = new HashMap<String, String>();
            carriageMap.put("goodsIds", idSb.toString());
            carriageMap.put("goodsNumbers", numSb.toString());
            // The fee depends on both ids and quantities, so each new selection triggers a fresh
            // request.
            HomeHttpNet.getNeedParam(getApplicationContext(), "http://203.0.113.10:8080/api/order/carriage/get", carriageMap, new HomeCallBack() {
                @Override
                public void setCarriage(CarriageInfo carriageInfo) {
                    super.setCarriage(carriageInfo);
                    if (carriageInfo.getCode() == 200) {
                        String moneyNum = carriageInfo.getData().getString("carriage");
                        Message message = new Message();
                        message.what = 2;
                        message.obj = moneyNum;
                        handler.sendMessage(message);
                    } else {
                        showToast(carriageInfo.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Message codes: what == 1 carries the random string and what == 2 carries the carriage. Any
     * other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mRandomString = (String) msg.obj;
            } else if (msg.what == 2) {
                // The totals become visible again only when a fee actually arrives, after
                // onEventMainThread had hidden them for an empty selection.
                totalMoneyTv.setVisibility(View.VISIBLE);
                carrageTv.setVisibility(View.VISIBLE);
                mCarrage = (String) msg.obj;
                // The fee string is shown unchanged after a yuan sign, so a carriage of "12" is
                // displayed as "¥12".
                carrageTv.setText("¥" + mCarrage);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering StorageEvents to it.
        EventBus.getDefault().unregister(this);
    }
}
