/*
 * Runs a start only to print what it shows, with no assertions: the title, whether the start
 * dialog is showing and which drawable resource it holds.
 */
package talravo.smsPack;

import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalvemex.daysnipe43.CoolTJMM1S;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// 启动示例（不在默认测试中）：mvn -B test -Dtest=StartApp
// 配置服务器替身启动后，像 Android 一样启动 MainApplication 和 CoolTJMM1S，打印标题、开始对话框和日志
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		// Set before the start so that log lines written during startup are printed too.
		ShadowLog.stream = System.out;
		CoolTJMM1S activity = Game.start();
		ViewGroup content = CoolTJMM1S.dialog.findViewById(android.R.id.content);
		ImageView image = (ImageView) content.getChildAt(0);
		System.out.println("title: " + activity.getTitle());
		System.out.println("start dialog showing: " + CoolTJMM1S.dialog.isShowing() + ", image: "
				+ activity.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId()));
	}
}
