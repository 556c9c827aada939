/* Stand-in for China Telecom's billing SDK listener (a billing service, not rebuilt): what EgamePay calls. */
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void paySuccess(Map<String, String> params);

	void payFailed(Map<String, String> params, int errorInt);
}
