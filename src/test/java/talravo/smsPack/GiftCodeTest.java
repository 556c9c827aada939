/*
 * Robolectric tests of redemption. They cover the code dialog opened by setSMS(900), the free-code
 * checks and save file of EditLayer, and invite codes whose amount comes from ConfigServer.
 */
package talravo.smsPack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import com.zalvemex.daysnipe43.CoolTJMM1S;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GiftCodeTest {
	// 像游戏那样打开兑换码对话框并输入，返回提示
	private static String redeem(String code) {
		// Item 900 opens the redeem dialog, and the looper must run before the dialog can be
		// found.
		JniTestHelper.setSMS(900);
		Game.idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(code);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Game.idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void giftCodeGrantsOnceAndWrongCodeNothing() throws Exception {
		Game.start();
		// An empty code is rejected. The first right code grants GetBuy 2, and repeating it gets
		// the once-only toast with no second grant.
		assertEquals("亲，兑换码输入错误！", redeem(""));
		assertEquals("恭喜您，兑换礼包成功！", redeem("jd2024qs"));
		assertEquals("亲，礼包只能兑换一次哦！", redeem("jd2024qs"));
		assertEquals(Arrays.asList("GetBuy 2"), Game.calls());
	}

	@Test
	public void freeCodesAreKnownAndFreeDataIsKeptInItsFile() throws Exception {
		CoolTJMM1S activity = Game.start();
		EditLayer layer = JniTestHelper.editLayer;
		assertTrue(layer.getEditData("5f17nv"));
		assertTrue(layer.getEditData("atapt6"));
		assertFalse(layer.getEditData("5f17nx"));
		// Slot 29 is changed and saved, then a fresh EditLayer is built, which shows the value is
		// read back from the file and not from memory.
		layer.freedata[29] = 7;
		layer.SaveData();
		assertEquals(7, new EditLayer(activity).freedata[29]);
	}

	@Test
	public void inviteCodeGetsItsAmountFromServer() throws Exception {
		Game.start();
		// A known invite code gives its amount and a success toast; an unknown one gives 0 and the
		// invalid-code toast.
		assertEquals(5000, HttpUtil.getInviteData("hdk2024"));
		assertEquals("兑换成功,获得5000钞票", ShadowToast.getTextOfLatestToast());
		assertEquals(0, HttpUtil.getInviteData("hdk2025"));
		assertEquals("兑换码无效,请重新输入", ShadowToast.getTextOfLatestToast());
	}
}
