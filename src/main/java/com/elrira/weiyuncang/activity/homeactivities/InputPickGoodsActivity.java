/*
 * Asks for a pickup code and opens PickGoodsActivity with it under the pickUpCode extra; empty
 * input shows a toast instead.
 */
package com.elrira.weiyuncang.activity.homeactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;

/**
 * 输入提货码界面
 */

public class InputPickGoodsActivity extends BaseActivity implements View.OnClickListener{
    private TextView titleTv;
    private ImageView backIv;
    private EditText inputEt;
    private Button sureBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_pickgoods);
        initView();
    }

    private void initView() {
        titleTv = (TextView)findViewById(R.id.common_top_title_tv);
        backIv = (ImageView)findViewById(R.id.common_top_back_iv);
        inputEt = (EditText)findViewById(R.id.input_pickgoods_et);
        sureBtn = (Button)findViewById(R.id.input_pickgoods_btn);

        // The title and back button come from a shared top-bar layout, so the title text is set
        // here.
        titleTv.setText("提货");
        backIv.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_top_back_iv:
                finish();
                break;
            case R.id.input_pickgoods_btn :
                String inputCode = inputEt.getText().toString();
                // Empty input shows a toast and returns, so no screen opens.
                if (inputCode == null || inputCode.equals("")){
                    showToast("请输入提货码");
                    return;
                }
                // This screen stays open beneath the pickup screen, so going back returns here
                // with the code still typed.
                startActivity(new Intent(getApplicationContext(),PickGoodsActivity.class).putExtra("pickUpCode", inputCode));
                break;

        }
    }
}
