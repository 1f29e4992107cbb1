/*
 * Shows the outcome of a WeChat payment and sends the user on to another screen. onCreate and
 * onNewIntent pass the incoming intent to the WeChat API, which calls back onResp. onResp packs
 * the error code into a Message, so that handler can reveal the success or failure layout once the
 * views exist. displaydata labels the links from the shared static TargetType.target, and onClick
 * reads the same value to choose where the success order link leads.
 */
package com.elrira.weiyuncang.wxapi;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.elrira.weiyuncang.R;
import com.elrira.weiyuncang.activity.BaseActivity;
import com.elrira.weiyuncang.activity.MainActivity;
import com.elrira.weiyuncang.activity.events.DeleltGoodsFromWechatPayEvent;
import com.elrira.weiyuncang.activity.events.HomeDetailsToShopEvent;
import com.elrira.weiyuncang.activity.homeactivities.StorageActivity;
import com.elrira.weiyuncang.activity.mineactivitys.OrderActivity;
import com.elrira.weiyuncang.activity.mineactivitys.PickActivity;
import com.elrira.weiyuncang.entity.TargetType;
import com.elrira.weiyuncang.myapplication.MyApplication;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler,View.OnClickListener{
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    
    private IWXAPI api;
    /**
     * Only one of these two layouts is made visible by handler, depending on the payment result.
     */
    private LinearLayout WechatPaySuccessLayout;
    private LinearLayout WechatPayFailedLayout;
    private TextView tvHomeSuccess;
    private TextView tvToOrderSuccess;
    private TextView tvHomeFailed;
    private TextView tvToOrderFailed;

    

	/**
	 * Built on the thread that creates the activity, which is the main thread, so the visibility
	 * changes below happen on the UI thread.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what==0){
				// Error code 0 is the SDK's success value, and only then is the delete event
				// posted. Any other value, such as a cancellation or error code, shows the failure
				// layout.
				String errCode = msg.getData().getString("errCode");
				if ("0".equals(errCode)){
					EventBus.getDefault().post(new DeleltGoodsFromWechatPayEvent("微信支付成功"));
					WechatPaySuccessLayout.setVisibility(View.VISIBLE);
				}else {
					WechatPayFailedLayout.setVisibility(View.VISIBLE);
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wxpay_entry2);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // A pay result reaches onResp here, but its message is only queued. handleMessage
        // therefore runs after onCreate has finished and initView has found the layouts.
        api.handleIntent(getIntent(), this);

		MyApplication.getInstance().exit();

        initView();
        initData();
		displaydata();
        setlistener();

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);		
		// Keeps getIntent returning the newest intent when WeChat reopens this existing instance
		// with another result.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {

		// 5: WeChat pay response
		if (resp.getType() == 5) {
			// The code travels as a string under "errCode", and handleMessage compares it against
			// "0".
			Message msg=new Message();
			msg.what=0;
			Bundle bundle=new Bundle();
			bundle.putString("errCode",String.valueOf(resp.errCode));
			msg.setData(bundle);
			handler.sendMessage(msg);
		}

	}

	private void initView() {

		WechatPaySuccessLayout = (LinearLayout) findViewById(R.id.wechat_pay_success_layout);
		WechatPayFailedLayout = (LinearLayout) findViewById((R.id.wechat_pay_failed_layout));

		tvHomeSuccess = (TextView) findViewById(R.id.wechat_pay_success_to_home_tv);
		tvToOrderSuccess = (TextView) findViewById(R.id.wechat_pay_success_to_order_tv);
		tvHomeFailed = (TextView) findViewById(R.id.wechat_pay_failed_to_home_tv);
		tvToOrderFailed = (TextView) findViewById(R.id.wechat_pay_failed_to_order_tv);
	}

    private void initData(){

    }

	private void displaydata(){
		tvHomeSuccess.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tvHomeSuccess.setText("去首页");

		tvToOrderSuccess.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// The label depends on TargetType.target. For any value other than these three, the link
		// keeps whatever text the layout gave it.
		if ("ADDRESS".equals(TargetType.target)) {
			tvToOrderSuccess.setText("查看订单");
		} else if ("PICKUP".equals(TargetType.target)) {
			tvToOrderSuccess.setText("查看提货码");
		} else if ("CLOUD".equals(TargetType.target)) {
			tvToOrderSuccess.setText("去云仓");
		}

		tvHomeFailed.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tvHomeFailed.setText("去首页");

		// This failure link always reads the same, because it always opens OrderActivity.
		tvToOrderFailed.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tvToOrderFailed.setText("查看订单");
	}

    private void setlistener(){
        tvToOrderSuccess.setOnClickListener(this);
        tvHomeSuccess.setOnClickListener(this);
        tvToOrderFailed.setOnClickListener(this);
        tvHomeFailed.setOnClickListener(this);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The two home links start MainActivity without finishing this screen, while the order
			// links below call finish.
			case R.id.wechat_pay_success_to_home_tv:
				EventBus.getDefault().post(new HomeDetailsToShopEvent("fromAgencyOpen"));
				Intent intentToHome=new Intent(WXPayEntryActivity.this, MainActivity.class);
				startActivity(intentToHome);
				break;
			case R.id.wechat_pay_success_to_order_tv:
				// These are the same three targets as in displaydata. If none matches, no activity
				// starts, but the screen still closes.
				if ("ADDRESS".equals(TargetType.target)) {
					Intent intentToOrder=new Intent(WXPayEntryActivity.this, OrderActivity.class);
					startActivity(intentToOrder);
				} else if ("PICKUP".equals(TargetType.target)) {
					Intent intent=new Intent(this, PickActivity.class);
					startActivity(intent);
				} else if ("CLOUD".equals(TargetType.target)) {
					Intent intent=new Intent(this, StorageActivity.class);
					startActivity(intent);
				}
				finish();
				break;
			case R.id.wechat_pay_failed_to_order_tv:
				Intent intentToOrder1=new Intent(WXPayEntryActivity.this, OrderActivity.class);
				startActivity(intentToOrder1);
				finish();
				break;
			case R.id.wechat_pay_failed_to_home_tv:
				EventBus.getDefault().post(new HomeDetailsToShopEvent("fromAgencyOpen"));
				Intent intentToHome1=new Intent(WXPayEntryActivity.this, MainActivity.class);
				startActivity(intentToHome1);
				break;
			default:
				break;
		}
	}
}
