/*
 * Robolectric tests of startup. They check the title, the type data fetched from ConfigServer and
 * the save file. They also check that defaults are kept when the server is unreachable or answers
 * empty lists, and that the start-dialog gift arrives after a delay.
 */
package talravo.smsPack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;
import com.zalvemex.daysnipe43.CoolTJMM1S;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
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
		// Defaults are {0, 0, 2}, as the server-down test shows, so {1, 5, 3} can only have come
		// from the server.
		assertArrayEquals(new int[] {1, 5, 3}, JniTestHelper.g_TypeData);
	}

	@Test
	public void startKeepsDefaultsWhenServerIsDown() throws Exception {
		// This first start makes sure the shared server exists before its address is saved and
		// swapped for port 1, where nothing is expected to listen.
		Game.start();
		String server = System.getProperty("hdk.server");
		System.setProperty("hdk.server", "http://127.0.0.1:1" + ConfigServer.PATH);
		try {
			Game.start();
			assertArrayEquals(new int[] {0, 0, 2}, JniTestHelper.g_TypeData);
		} finally {
			// Restoring the property keeps later tests on the shared server.
			System.setProperty("hdk.server", server);
		}
	}

	@Test
	public void startAndExitKeepDefaultsWhenServerAnswersEmpty() throws Exception {
		Game.start();
		String server = System.getProperty("hdk.server");
		File data = File.createTempFile("config-server", ".json");
		Files.write(data.toPath(), "{\"type\":[],\"package\":[],\"invite\":{}}".getBytes("UTF-8"));
		// ConfigServer.start points hdk.server at this second server, so the start below reads its
		// empty lists.
		HttpServer empty = ConfigServer.start(data);
		try {
			CoolTJMM1S activity = Game.start();
			assertArrayEquals(new int[] {0, 0, 2}, JniTestHelper.g_TypeData);
			JniTestHelper.mHandler.sendEmptyMessage(1);
			Game.idle();
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
			Game.idle();
			// With an empty package list the exit link falls back to 04.apk, where the default
			// data gives 05.apk.
			assertEquals("http://203.0.113.10/hdkdownload/soft/04.apk", shadowOf(activity).getNextStartedActivity().getDataString());
		} finally {
			empty.stop(0);
			data.delete();
			System.setProperty("hdk.server", server);
		}
	}

	@Test
	public void startDialogGiftClosesDialogAndGrantsTwoSecondsLater() throws Exception {
		Game.start();
		JniTestHelper.setSMS(600);
		assertFalse(CoolTJMM1S.dialog.isShowing());
		assertEquals(Collections.emptyList(), Game.calls());
		// The grant arrives about two seconds later without the looper being run, so the test
		// polls 50 times at 100 ms, up to five seconds.
		for (int i = 0; i < 50 && Game.calls().isEmpty(); i++) {
			Thread.sleep(100);
		}
		assertEquals(Arrays.asList("GetBuy 910"), Game.calls());
	}
}
