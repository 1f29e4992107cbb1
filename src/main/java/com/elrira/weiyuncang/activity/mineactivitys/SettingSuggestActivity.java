/*
 * Collects free-text feedback. onCreate inflates the layout, initView connects the commit button
 * and back row to onClick, and initData sets the title. On commit, an empty text box only shows a
 * prompt. Otherwise the text is posted as the "content" field to the comment endpoint, and a 200
 * response clears the box and shows a confirmation.
 */
package com.elrira.weiyuncang.activity.mineactivitys;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.net.person.PersonCallBack;
import com.elrira.weiyuncang.net.person.PersonHttpNet;

import java.util.HashMap;
import java.util.Map;

public class SettingSuggestActivity extends BaseActivity implements View.OnClickListener{
    private TextView mTtitle;
    private RelativeLayout mBack;
    private EditText contentEdit;
    private Button commitTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_setting_suggest);
        initView();
        initData();
    }

    private void initData() {
        mTtitle.setText("意见反馈");
    }

    private void initView() {
        mTtitle = (TextView) findViewById(R.id.activity_title_tv);
        mBack = (RelativeLayout) findViewById(R.id.activity_back);
        commitTv = (Button) findViewById(R.id.setting_suggest_commit_tv);
        contentEdit = (EditText) findViewById(R.id.setting_suggest_edit);

        commitTv.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.setting_suggest_commit_tv:
                // Only zero-length text is rejected; text made only of spaces passes and is sent.
                if(contentEdit.getText().toString().isEmpty()){
                    showToast("请填写内容");
                    // Returning here skips the request entirely, so empty feedback never reaches
                    // the server.
                    return;
                }

                Map<String,String> map = new HashMap<String,String>();
                map.put("content",contentEdit.getText().toString());
                // The request goes out asynchronously; the result is handled in onCommentAdd of
                // the PersonCallBack.
                PersonHttpNet.post("http://203.0.113.10:8080/api/comment/add",map,new PersonCallBack(){
                    @Override
                    public void onCommentAdd(String msg, Integer code, JSONObject data) {
                        super.onCommentAdd(msg, code, data);
                        // Any other code leaves the text in the box and shows nothing, so the user
                        // can edit it and submit again.
                        if(code == 200 ){
                            contentEdit.setText("");
                            showToast("提交成功");
                        }
                    }
                });
                break;
            case R.id.activity_back:
                finish();
                break;
        }
    }
}
