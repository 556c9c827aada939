/*
 * Funnels the result callbacks of three billing SDKs into onResult, which treats code 1 as success
 * and calls JniTestHelper.GetBuy with the current SIM_ID. PayResult forwards its flag as the
 * result code, paySuccess forwards 1, and payFailed does nothing.
 */
package talravo.smsPack;

import android.content.Context;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.example.smalitest.HdkLogUtils;
import com.unicom.dcLoader.Utils;

import java.util.Map;

public class IAPListener implements GameInterface.IPayCallback, Utils.UnipayPayResultListener, EgamePayListener {
	private IAPHandler iapHandler;
	private final String TAG = "IAPListener";

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}

	@Override
	public void onResult(int resultCode, String billingIndex, Object obj) {
		if (resultCode == 1) {
			Log.d("hdk", "jidi success---=");
			// SIM_ID is read when the callback arrives, so its value at that moment is what GetBuy
			// receives.
			int SIM_ID = JniTestHelper.SIM_ID;
			HdkLogUtils.printIntLogs("onResult---SIM_ID=", SIM_ID);
			JniTestHelper.GetBuy(SIM_ID);
		}
	}

	// 联通：flag 为 1 即成功
	@Override
	public void PayResult(String code, int flag, int flag1, String error) {
		onResult(flag, code, error);
	}

	// 电信
	@Override
	public void paySuccess(Map<String, String> params) {
		onResult(1, params.get("toolsAlias"), params);
	}

	@Override
	public void payFailed(Map<String, String> params, int errorInt) {
	}

}
