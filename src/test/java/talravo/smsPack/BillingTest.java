/*
 * Robolectric tests that buy items and quit through JniTestHelper, as the game does. They check
 * which orders reach the three billing SDK classes and which calls reach the game, read from the
 * megjb log tag. Each SDK's answer is switched with setPaid, and the @After method resets all
 * three to unpaid so no paid state leaks into the next test.
 */
package talravo.smsPack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.unicom.dcLoader.Utils;
import com.zalvemex.daysnipe43.CoolTJMM1S;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	@After
	public void unpaid() {
		GameInterface.setPaid(false);
		Utils.setPaid(false);
		EgamePay.setPaid(false);
	}

	// 像游戏那样购买，返回计费替身收到的订单和到达游戏替身的调用
	private static List<String> buy(String operator, int item) throws Exception {
		CoolTJMM1S activity = Game.start();
		// The operator must be set before setSMS, because it picks the carrier: for example 46000
		// and 46002 both order through GameInterface, and 46001 orders through Utils.
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(operator);
		JniTestHelper.setSMS(item);
		// Runs the work posted to the main looper so that the order and any grant are logged
		// before the logs are read.
		Game.idle();
		List<String> seen = new ArrayList<>();
		for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
			if (Arrays.asList("GameInterface", "Utils", "EgamePay", "megjb").contains(log.tag)) {
				seen.add(log.tag + " " + log.msg);
			}
		}
		// Clearing the logs stops a second buy in the same test from seeing the first buy's lines
		// too.
		ShadowLog.clear();
		return seen;
	}

	@Test
	public void chinaMobileGrantsTheItemOnlyWhenPaid() throws Exception {
		assertEquals(Arrays.asList("GameInterface doBilling 008"), buy("46000", 4));
		GameInterface.setPaid(true);
		// Item 4 orders code 008 whether paid or not; GetBuy 4 reaches the game only when the
		// answer is paid.
		assertEquals(Arrays.asList("GameInterface doBilling 008", "megjb GetBuy 4"), buy("46002", 4));
	}

	@Test
	public void unicomAndTelecomOrderWithTheirOwnCodes() throws Exception {
		Utils.setPaid(true);
		assertEquals(Arrays.asList("Utils pay 001", "megjb GetBuy 0"), buy("46001", 0));
		EgamePay.setPaid(true);
		assertEquals(Arrays.asList("EgamePay pay TOOL5", "megjb GetBuy 6"), buy("46011", 6));
	}

	@Test
	public void noSimOrdersNothing() throws Exception {
		// With a null operator no SDK is called and nothing is granted.
		assertEquals(Collections.emptyList(), buy(null, 1));
	}

	@Test
	public void quitAsksFirstThenLeavesOnlyOnConfirm() throws Exception {
		CoolTJMM1S activity = Game.start();
		// The first quit is cancelled with the negative button, so the activity must keep running;
		// only the second, confirmed quit finishes it and logs exitApp.
		JniTestHelper.QuitGame(0);
		Game.idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Game.idle();
		assertFalse(activity.isFinishing());
		JniTestHelper.QuitGame(0);
		Game.idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Game.idle();
		assertTrue(activity.isFinishing());
		assertEquals(Arrays.asList("exitApp"), Game.calls());
	}
}
