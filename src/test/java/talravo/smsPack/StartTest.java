package talravo.smsPack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalvemex.daysnipe43.CoolTJMM1S;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startShowsTheGameWithServerSettingsAndSaveFile() throws Exception {
		CoolTJMM1S activity = Game.start();
		assertEquals(JniTestHelper.g_GameName + "(APPID:YOUR_APP_ID)", activity.getTitle().toString());
		assertTrue(CoolTJMM1S.dialog.isShowing());
		assertTrue(new File(activity.getFilesDir(), EditLayer.SaveStr).exists());
		assertArrayEquals(new int[] {1, 5, 3}, JniTestHelper.g_TypeData);
	}

	@Test
	public void startKeepsDefaultsWhenServerIsDown() throws Exception {
		Game.start();
		String server = System.getProperty("hdk.server");
		System.setProperty("hdk.server", "http://127.0.0.1:1" + ConfigServer.PATH);
		try {
			Game.start();
			assertArrayEquals(new int[] {0, 0, 2}, JniTestHelper.g_TypeData);
		} finally {
			System.setProperty("hdk.server", server);
		}
	}

	@Test
	public void startDialogGiftClosesDialogAndGrantsTwoSecondsLater() throws Exception {
		Game.start();
		JniTestHelper.setSMS(600);
		assertFalse(CoolTJMM1S.dialog.isShowing());
		assertEquals(Collections.emptyList(), Game.calls());
		for (int i = 0; i < 50 && Game.calls().isEmpty(); i++) {
			Thread.sleep(100);
		}
		assertEquals(Arrays.asList("GetBuy 910"), Game.calls());
	}
}
