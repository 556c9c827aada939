/*
 * Robolectric tests of JniTestHelper. They cover SIM detection, the store link, handler messages 1
 * and 2, and the chinaMM alert dialog, each run after Game.start.
 */
package talravo.smsPack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import com.zalvemex.daysnipe43.CoolTJMM1S;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class JniTestHelperTest {
	@Test
	public void simDetectionFollowsOperatorThenNetworkType() throws Exception {
		CoolTJMM1S activity = Game.start();
		ShadowTelephonyManager sim = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
		sim.setSimOperator("46001");
		// COOL_GetSIM is called directly after each change, so SIM_TYPE and GameSmS reflect the
		// operator that was just set.
		JniTestHelper.COOL_GetSIM();
		assertEquals(JniTestHelper.CUCC, JniTestHelper.SIM_TYPE);
		assertEquals(JniTestHelper.China_Unicom, JniTestHelper.GameSmS);
		sim.setSimOperator("46000");
		JniTestHelper.COOL_GetSIM();
		assertEquals(JniTestHelper.CMCC, JniTestHelper.SIM_TYPE);
		assertEquals(JniTestHelper.China_Mobile_Market, JniTestHelper.GameSmS);
		// An unknown operator code such as 46099 falls back to the network type: EVDO gives the
		// telecom constants, and LTE gives CUCC.
		sim.setSimOperator("46099");
		sim.setNetworkType(TelephonyManager.NETWORK_TYPE_EVDO_0);
		JniTestHelper.COOL_GetSIM();
		assertEquals(JniTestHelper.CTC, JniTestHelper.SIM_TYPE);
		assertEquals(JniTestHelper.China_Dianxin_Tianyi, JniTestHelper.GameSmS);
		sim.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		JniTestHelper.COOL_GetSIM();
		assertEquals(JniTestHelper.CUCC, JniTestHelper.SIM_TYPE);
	}

	@Test
	public void moreGamesOpensTheCarrierStore() throws Exception {
		CoolTJMM1S activity = Game.start();
		// MoreGames starts an activity instead of showing a dialog, so the link can be read from
		// the next started intent.
		JniTestHelper.MoreGames();
		assertEquals("a.10086.cn", shadowOf(activity).getNextStartedActivity().getData().getHost());
	}

	@Test
	public void exitDialogRecommendsTheServersPackage() throws Exception {
		CoolTJMM1S activity = Game.start();
		// Message 1 shows the exit dialog. Its neutral button opens the package link the server
		// supplies (05.apk with the default data), finishes the activity and logs exitApp.
		JniTestHelper.mHandler.sendEmptyMessage(1);
		Game.idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Game.idle();
		assertEquals("http://203.0.113.10/hdkdownload/soft/05.apk", shadowOf(activity).getNextStartedActivity().getDataString());
		assertTrue(activity.isFinishing());
		assertEquals(Arrays.asList("exitApp"), Game.calls());
	}

	@Test
	public void cannotBuyNowShowsItsToast() throws Exception {
		Game.start();
		// Message 2 has to pass through the looper before its toast appears.
		JniTestHelper.mHandler.sendEmptyMessage(2);
		Game.idle();
		assertEquals("暂时无法购买", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void showDialogShowsMessageWithIcon() throws Exception {
		Game.start();
		// With a null second argument the message shows as Undefined error, and the dialog still
		// gets an icon.
		JniTestHelper.chinaMM.showDialog("提示", null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", shadowOf(dialog).getTitle());
		assertEquals("Undefined error", shadowOf(dialog).getMessage());
		assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
	}
}
