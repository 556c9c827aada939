/*
 * Writes a debug log line under the tag hdk, with the value appended straight after the message.
 */
package com.example.smalitest;

import android.util.Log;

public class HdkLogUtils {
	public static void printObjLogs(String msg, Object obj) {
		Log.d("hdk", msg + obj);
	}

	public static void printIntLogs(String msg, int value) {
		Log.d("hdk", msg + value);
	}
}
