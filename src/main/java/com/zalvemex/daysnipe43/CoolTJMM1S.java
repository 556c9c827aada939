/*
 * Activity that stores itself in a static field, hands itself to JniTestHelper.init, then shows a
 * dialog that holds only the start image. The dialog is kept in a static field so other code can
 * close it later. A helper method reports whether a network connection is up.
 */
package com.zalvemex.daysnipe43;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.ImageView;

import com.pelnelor.jdqs.R;

import talravo.smsPack.JniTestHelper;

public class CoolTJMM1S extends Activity {
	/**
	 * Holds the most recently created instance, set in onCreate; a later onCreate replaces it.
	 */
	public static CoolTJMM1S coolTJ;
	// 开始对话框，setSMS(600) 领取礼包时关闭
	public static Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		coolTJ = this;
		JniTestHelper.init(this, this);

		ImageView image = new ImageView(this);
		image.setImageResource(R.drawable.gc_start_game);
		dialog = new Dialog(this);
		dialog.setContentView(image);
		dialog.show();
	}

	// 网络是否已连接
	public boolean isNetworkConnected() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active, which counts here as not
		// connected.
		return info != null && info.isConnected();
	}
}
