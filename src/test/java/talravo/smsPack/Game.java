/*
 * Test helper that starts ConfigServer once per JVM and then builds CoolTJMM1S through its
 * lifecycle, as Android would. idle drains the main looper, and calls lists the messages logged
 * under megjb.
 */
package talravo.smsPack;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zalvemex.daysnipe43.CoolTJMM1S;

import configserver.ConfigServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// 测试辅助：配置服务器替身启动后，像 Android 一样启动游戏；读出到达游戏替身的调用
class Game {
	private static HttpServer server;

	static CoolTJMM1S start() throws Exception {
		if (server == null) {
			// The server is kept in a static field so later starts reuse it; ConfigServer.start
			// also points the hdk.server property at it.
			server = ConfigServer.start(new File("stubs/config-server.json"));
		}
		JniTestHelper.SIM_ID = 0; // 新进程的初始值
		return Robolectric.buildActivity(CoolTJMM1S.class).setup().get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> calls() {
		List<String> calls = new ArrayList<>();
		// Reads the logs without clearing them, so calls made earlier in the same test stay in the
		// list.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("megjb")) {
			calls.add(item.msg);
		}
		return calls;
	}
}
