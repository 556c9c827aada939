/*
 * Holds a table of redemption codes and a 30-int array persisted in the private file ttjjedit.dat;
 * constructing the object reads the file, which creates it on first run. setEdit posts message 1,
 * whose handler builds an input dialog: its OK button sends the entered code to the server through
 * HttpUtil.getInviteData and passes the returned amount to JniTestHelper.GetInstallMoney. The
 * handler then starts FuQianActiveCode with the activity.
 */
package talravo.smsPack;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.Toast;

import com.pelnelor.jdqs.R;
import com.selbedex.FuQianActiveCode;
import com.zalvemex.daysnipe43.CoolTJMM1S;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@SuppressLint("HandlerLeak")
public class EditLayer {
	/**
	 * Static, so the last entered code is shared across all instances.
	 */
	public static String nameString;
	public static final String SaveStr = "ttjjedit.dat";
	public Activity instance;
	public int[] freedata = new int[30];
	public String[] freeStr = new String[] { "5f17nv", 
		"hj5igh", "6y3j1n",
		"h58se9", "w1g1hj", "4k8y2g",
		"2s1s45", "h8g2hd", "f2s1gh",
		"85d3gh", "21ys9t", "sd87g7",
		"a33fg1", "s0v1v4", "etghjh",
		"kj0l1p", "o4ou1t", "yf0b0v",
		"as12q4", "f1s1fg", "41fg1s",
		"hg14j4", "k5hgt6", "3df3s1",
		"b1sd32", "e5b1d5", "f22jg0",
		"sd4gf5", "j1d47f", "h1htr5",
		"atapt6"};

	public EditLayer(Activity activity) {
		super();
		this.instance = activity;
		readData();
	}

	public void setEdit() {
		mHandler.sendEmptyMessage(1);
	}

	public Handler mHandler = new Handler() {
		@SuppressLint("HandlerLeak")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:

				final EditText inputServer = new EditText(instance);
				AlertDialog.Builder builder = new AlertDialog.Builder(instance);
				builder.setTitle("天天狙击兑换码")
						.setIcon(R.drawable.egame_sdk_btn_grey_selector)
						.setView(inputServer).setNegativeButton("取消", null);
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								EditLayer.nameString=inputServer.getText().toString();
								// Set before the request so HttpUtil.http shows a toast if sending
								// fails.
								JniTestHelper.isWiffData=true;
								// Only an exactly empty string is rejected; whitespace-only input
								// goes to the server.
								if (EditLayer.nameString.equals("")) {
									Toast.makeText(JniTestHelper.instance, "无效的输入",
											100).show();
								} else {
									if (CoolTJMM1S.coolTJ.isNetworkConnected()) {
										// The network request runs inside the click callback, so
										// that thread waits until the server replies or the
										// request fails.
										JniTestHelper.GetInstallMoney(HttpUtil.getInviteData(EditLayer.nameString));
									} else {
										Toast.makeText(JniTestHelper.instance,
												"网络连接异常，请检查网络是否正常连接!",
												100).show();
									}
								}
							}
						});
				FuQianActiveCode.start(instance);
				break;

			default:
				break;
			}
		}
	};

	public boolean getEditData(String code) {
		boolean ret = false;
		for (int i = 0; i < freeStr.length; i++) {
			// Exact, case-sensitive match; a null code throws NullPointerException.
			if (code.equals(freeStr[i])) {
				ret = true;
				break;
			}
		}
		return ret;
	}

	public void SaveData() {
		// Writes the 30 ints as 120 big-endian bytes; the unbuffered DataOutputStream writes
		// straight through to the stream that try-with-resources closes.
		try (FileOutputStream fos = instance.openFileOutput(SaveStr, Activity.MODE_PRIVATE)) {
			DataOutputStream dos = new DataOutputStream(fos);

			for (int i = 0; i < freedata.length; i++) {
				dos.writeInt(freedata[i]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void readData() {
		try (FileInputStream fis = instance.openFileInput(SaveStr)) {
			DataInputStream dis = new DataInputStream(fis);

			for (int i = 0; i < freedata.length; i++) {
				freedata[i] = dis.readInt();
			}
		} catch (Exception e) {
			// Any failure, such as a missing file or fewer than 120 bytes, rewrites the file from
			// the current array; entries already read are kept and unread ones stay zero.
			SaveData();
		}
	}
}
