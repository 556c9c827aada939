/*
 * When the process starts, loads the native library "megjb" and initialises the Unicom SDK with a
 * listener whose PayResult does nothing.
 */
package com.selbedex;

import android.app.Application;

import com.unicom.dcLoader.Utils;

public class MainApplication extends Application{

	@Override
	public void onCreate() {
		System.loadLibrary("megjb");
		
		//联通易派客初始化
		Utils.getInstances().initSDK(this,
		    new Utils.UnipayPayResultListener() {
		        @Override
		        public void PayResult(String code, int flag,
		            int flag1, String error) {
		        }
		    });	
	}

	
}
