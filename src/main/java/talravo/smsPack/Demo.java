/*
 * Wires the activity to several carrier payment agents and starts purchases with a stored pay
 * code. The constructor initializes every agent with one shared IAPListener, which receives
 * payment results, and loads the pay code; setSmS reloads the code and posts ITEM0 to mHandler,
 * whose handler calls order to pass the code to FuQianPayAgent.pay. The code is kept in the "data"
 * preferences under the Paycode key; readPaycode falls back to a per-SIM default and the dialog OK
 * listener saves edited codes. The static demo field holds the most recently constructed instance.
 */
package talravo.smsPack;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.pelnelor.jdqs.R;
import com.selbedex.FuQianDXpur;
import com.selbedex.FuQianMMpur;
import com.selbedex.FuQianPayAgent;
import com.selbedex.FuQianUnicompur;
import com.example.smalitest.HdkLogUtils;

@SuppressLint("HandlerLeak")
public class Demo implements View.OnClickListener {
	private static final String PAYCODE = "Paycode";
	public Activity instance;
	public static Demo demo = null;

	public Demo(Activity _activity) {
		super();
		instance = _activity;
		demo = this;
		// JniTestHelper.APPID must be set before construction because it is concatenated into the
		// activity title.
		instance.setTitle(instance.getResources().getString(R.string.app_name)
				+ "(APPID:" + JniTestHelper.APPID + ")");
		mProgressDialog = new ProgressDialog(instance);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setMessage("请稍候...");
		IAPHandler iapHandler = new IAPHandler(_activity);
		mPaycode = readPaycode();
		// The same listener is handed to three agent inits, so all their results reach one
		// callback.
		mListener = new IAPListener(_activity, iapHandler);
		FuQianMMpur.jdInit(_activity, mListener);
		FuQianUnicompur.UnicomInit(_activity, mListener);
		FuQianDXpur.DXInit(_activity, mListener);
		FuQianPayAgent.Init(_activity);
	}

	public static final int ITEM0 = 1;
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs Demo, so
	 * handleMessage and the payment it starts run on that thread.
	 */
	public Handler mHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case ITEM0:
				HdkLogUtils.printObjLogs("Demo$1", "handleMessage---000");
				order(instance, mListener);
				break;

			default:
				break;
			}
		}
	};
	IAPListener mListener;

	@Override
	public void onClick(View v) {
	}

	private EditText mPaycodeView;
	private String mPaycode;

	private DialogInterface.OnClickListener mOkListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Acts only once mPaycodeView has been assigned; otherwise pressing OK leaves the code
			// unchanged. The trimmed text is saved before it is cached, so memory and preferences
			// hold the same value.
			if (mPaycodeView != null) {
				String paycode = mPaycodeView.getText().toString().trim();
				savePaycode(paycode);
				mPaycode = paycode;
			}
		}
	};

	public void setSmS() {
		mPaycode = readPaycode();
		// Posting through the handler rather than calling order directly makes the payment run on
		// the handler's thread regardless of the caller.
		mHandler.sendEmptyMessage(Demo.ITEM0);
	}

	public void order(final Context context, final IAPListener listener) {
		HdkLogUtils.printObjLogs("Demo--order--mPaycode=", mPaycode);
		FuQianPayAgent.pay(mPaycode);
	}

	private ProgressDialog mProgressDialog;

	private void showProgressDialog() {
		// The constructor already creates the dialog; this branch only rebuilds it if the field
		// has been cleared.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(instance);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	private void savePaycode(String paycode) {
		SharedPreferences.Editor sharedata = instance.getSharedPreferences("data", Context.MODE_PRIVATE).edit();

		sharedata.putString(PAYCODE, paycode);

		// commit writes synchronously and blocks until the value is stored.
		sharedata.commit();
	}

	private String readPaycode() {
		SharedPreferences sharedPreferences = instance.getSharedPreferences(
				"data", Context.MODE_PRIVATE);

		String paycode = sharedPreferences.getString(PAYCODE,
				JniTestHelper.simStrData[JniTestHelper.SIM_ID][2]);
		return paycode;
	}
	
	public void showDialog(String title, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(instance);
		builder.setTitle(title);
		builder.setIcon(instance.getResources().getDrawable(R.drawable.egame_sdk_btn_grey_selector));
		// A null message is replaced so the dialog always shows some text.
		if (msg == null) {
			msg = "Undefined error";
		}
		builder.setMessage(msg);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
}
