package talravo.smsPack;

import android.content.Context;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.example.smalitest.HdkLogUtils;

public class IAPListener implements GameInterface.IPayCallback {
	private IAPHandler iapHandler;
	private final String TAG = "IAPListener";

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}

	@Override
	public void onResult(int resultCode, String billingIndex, Object obj) {
		if (resultCode == 1) {
			Log.d("hdk", "jidi success---=");
			int SIM_ID = JniTestHelper.SIM_ID;
			HdkLogUtils.printIntLogs("onResult---SIM_ID=", SIM_ID);
			JniTestHelper.GetBuy(SIM_ID);
		}
	}

}
