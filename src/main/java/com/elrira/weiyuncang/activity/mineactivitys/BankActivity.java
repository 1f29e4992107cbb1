/*
 * Collects bank card details, checks them locally with judge, and posts them as a map to the
 * bank-add endpoint through PersonHttpNet. The reply arrives in onBankAdd. One specific ID-number
 * message is shown on the ID field, any other non-200 code is toasted, and success closes the page
 * and posts a MyEvent over EventBus for other screens.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.activity.events.MyEvent;
import com.elrira.weiyuncang.net.person.PersonCallBack;
import com.elrira.weiyuncang.net.person.PersonHttpNet;
import com.elrira.weiyuncang.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定银行卡界面
 */
public class BankActivity extends BaseActivity implements View.OnClickListener {
    //返回键
    private RelativeLayout mBack;
    //提交按钮
    private Button commitBtn;
    //Edit
    private MaterialEditText bankNameEdit, nameEdit, idEdit, cardEdit;
    private TextView mTtitle;
    private MaterialEditText phoneEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_bank);
        initView();
        initData();
    }

    private void initData() {
        mTtitle.setText("绑定银行卡");

    }

    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back);
        bankNameEdit = (MaterialEditText) findViewById(R.id.mine_bankname_edit);
        idEdit = (MaterialEditText) findViewById(R.id.mine_id_edit);
        nameEdit = (MaterialEditText) findViewById(R.id.mine_name_edit);
        cardEdit = (MaterialEditText) findViewById(R.id.mine_bankcard_edit);
        phoneEdit= (MaterialEditText) findViewById(R.id.mine_phone_edit);
        commitBtn = (Button) findViewById(R.id.mine_bank_commit_btn);
        commitBtn.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_bank_commit_btn:
                // Nothing is sent unless every field passes judge; values go out exactly as typed,
                // without trimming.
                if (judge()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("name", nameEdit.getText().toString());
                    params.put("phone", phoneEdit.getText().toString());
                    params.put("idNumber", idEdit.getText().toString());
                    params.put("bankName", bankNameEdit.getText().toString());
                    params.put("cardNumber", cardEdit.getText().toString());
                    String url = "http://203.0.113.10:8080/api/bank/add";
                    PersonHttpNet.post(url,params, new PersonCallBack() {
                        @Override
                        public void onBankAdd(String msg, Integer code, JSONObject data) {
                            super.onBankAdd(msg, code, data);
                            // The switch is an exact text match on the server message. That one
                            // message is shown under the ID field whatever code came with it,
                            // while every other message is judged by its code.
                            switch (msg) {
                                case "身份证号码不正确":
                                    idEdit.setError("身份证号码不正确");
                                    break;
                                default:
                                    if (code != 200) {
                                        showToast(msg);
                                        break;
                                    }
                                    // On code 200 the page closes and the bankToGetmoney event is
                                    // posted for any subscriber listening for it.
                                    finish();
                                    EventBus.getDefault().post(new MyEvent("bankToGetmoney"));
                                    break;
                            }

                        }
                    });
                }
                break;

            case R.id.activity_back:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, so each tap shows at most one
     * error. The order is bank name, ID number, name, card number, card length, phone, phone
     * format. The length and format checks only see non-empty values.
     */
    private boolean judge() {
        if (bankNameEdit.getText().toString().isEmpty()) {
            bankNameEdit.setError("请输入开户行名称");
            return false;
        } else if (idEdit.getText().toString().isEmpty()) {
            idEdit.setError("请输入身份证号");
            return false;
        } else if (nameEdit.getText().toString().isEmpty()) {
            nameEdit.setError("请输入姓名");
            return false;
        } else if(cardEdit.getText().toString().isEmpty()){
            cardEdit.setError("请输入卡号");
            return false;
        }else if(!cardEdit.getText().toString().isEmpty()&&(cardEdit.getText().toString().length()<16||cardEdit.getText().toString().length()>19)){
            cardEdit.setError("请输入正确的银行卡号");
            return false;
        }
        else if(phoneEdit.getText().toString().isEmpty()){
            phoneEdit.setError("请输入手机号");
            return false;
        }else if(!phoneEdit.getText().toString().isEmpty()&&!StringUtils.isPhone(phoneEdit.getText().toString())){
            phoneEdit.setError("请输入正确的手机号");
            return false;
        }
        return true;

    }
}
