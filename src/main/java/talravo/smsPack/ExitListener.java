/*
 * Bridges the billing SDK's exit callback and a dialog button to one shutdown path. Either
 * confirmation runs the native exitApp and then finishes the stored activity.
 */
package talravo.smsPack;

import android.content.DialogInterface;
import android.os.Handler;

import cn.cmgame.billing.api.GameInterface;

class ExitListener implements GameInterface.GameExitCallback, DialogInterface.OnClickListener {
    final Handler handler;

    ExitListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onConfirmExit() {
        JniTestHelper.exitApp();
        JniTestHelper.instance.finish();
    }

    /**
     * Cancelling through the SDK leaves the game running with nothing to undo.
     */
    @Override
    public void onCancelExit() {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JniTestHelper.exitApp();
        JniTestHelper.instance.finish();
    }
}
