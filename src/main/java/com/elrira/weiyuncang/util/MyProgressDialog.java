/*
 * Wraps a ProgressDialog that is created once in the constructor. show() reapplies the loading
 * text, the cancelable flag and the spinner style each time before displaying it, and dismiss()
 * hides it.
 */
package com.elrira.weiyuncang.util;

import android.app.ProgressDialog;
import android.content.Context;

public class MyProgressDialog {

	private ProgressDialog progressDialog;
	private Context context;

	public MyProgressDialog(Context context) {
		this.context = context;
		progressDialog = new ProgressDialog(context);

	}

	public void show() {
		progressDialog.setMessage("加载中……");
		progressDialog.setCancelable(true);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.show();
	}
	
	public void dismiss(){
		progressDialog.dismiss();
	}

}
