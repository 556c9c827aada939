/* Stand-in for China Unicom's billing SDK (a billing service, not rebuilt): only the members
 * that the game calls. Every purchase answers unpaid unless a test's own call to setPaid says so. */
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
	public static final int PAID = 1;
	public static final int NOT_PAID = 2;
	private static final Utils instance = new Utils();
	private static boolean paid;

	public interface UnipayPayResultListener {
		void PayResult(String code, int flag, int flag1, String error);
	}

	public static Utils getInstances() {
		return instance;
	}

	public static void setPaid(boolean answer) {
		paid = answer;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
	}

	public void pay(Context context, String code, UnipayPayResultListener listener) {
		Log.d("Utils", "pay " + code);
		listener.PayResult(code, paid ? PAID : NOT_PAID, 0, paid ? null : "not paid");
	}
}
