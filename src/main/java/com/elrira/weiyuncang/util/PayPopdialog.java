/*
 * Builds a full-width popup with two payment option rows that share one click listener, so the
 * listener must tell them apart by view. Touches are handled on the root view. Releasing a finger
 * above the dialog_pay_layout area dismisses the popup.
 */
package com.elrira.weiyuncang.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.elrira.weiyuncang.R;

public class PayPopdialog extends PopupWindow {

	private LinearLayout aliBtn;
	private LinearLayout wechatBtn;
	private final View view;

	public PayPopdialog(Context context, View.OnClickListener itemsOnClick) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The view is inflated with no parent, so the popup's width and height set below decide
		// its size.
		view = inflater.inflate(R.layout.pay_popdialog, null);

		aliBtn = (LinearLayout) view.findViewById(R.id.dialog_pay_ali_btn);
		wechatBtn = (LinearLayout) view.findViewById(R.id.dialog_pay_wechat_btn);

		// 设置按钮监听
		aliBtn.setOnClickListener(itemsOnClick);
		wechatBtn.setOnClickListener(itemsOnClick);

		this.setContentView(view);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// The popup is focusable so it takes input while it is shown.
		this.setFocusable(true);
		this.setAnimationStyle(R.style.mystyle);

		// 点击弹窗内容区域上方时关闭
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// getTop is the content area's offset inside the root view, and event y uses the
				// same coordinates. For example, with a top of 400, a release at y 250 dismisses
				// the popup and a release at y 500 does not.
				int height = view.findViewById(R.id.dialog_pay_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if ( y < height) {
						dismiss();
					}
				}
				// Returning true consumes every touch on the root view, including touches that do
				// not dismiss.
				return true;
			}
		});

	}

}
