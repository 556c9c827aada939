/*
 * Handler whose messages run on the main (UI) thread of the given activity.
 */
package talravo.smsPack;

import android.app.Activity;
import android.os.Handler;

public class IAPHandler extends Handler {
	public IAPHandler(Activity activity) {
		super(activity.getMainLooper());
	}
}
