/* Stand-in for China Telecom's billing SDK (a billing service, not rebuilt): only the members
 * that the game calls. Every purchase answers unpaid unless a test's own call to setPaid says so. */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	public static final int NOT_PAID = -1;
	private static boolean paid;

	public static void setPaid(boolean answer) {
		paid = answer;
	}

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.d("EgamePay", "pay " + params.get("toolsAlias"));
		if (paid) {
			listener.paySuccess(params);
		} else {
			listener.payFailed(params, NOT_PAID);
		}
	}
}
