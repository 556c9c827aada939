/*
 * Stores the activity and result listener that UnicomOrder passes to the Unicom SDK. UnicomInit
 * does not initialise the SDK; MainApplication.onCreate does that with initSDK. Each order sends
 * the code at the given index to Utils.pay.
 */
package com.selbedex;

import android.app.Activity;

import com.unicom.dcLoader.Utils;

public class FuQianUnicompur {
	public static Utils.UnipayPayResultListener  mCallbk;
	public static Activity mContext;
	static public int mIndex=0;
	 private static String[] orderKey = {
                                                                            "001",
                                                                            "002", 
                                                                            "003", 
                                                                            "004", 
                                                                            "005", 
                                                                            "006", 
                                                                            "007",
                                                                            "008"
                                                                        };
	 
	static public void UnicomInit(Activity paractivity,Utils.UnipayPayResultListener callback)
	{
		mContext=paractivity;
		mCallbk=callback;
		
	}

	static public void UnicomOrder(int key)
	{
		 // key must be 0 to 7, or the array access throws. mCallbk is the listener given to
		 // UnicomInit, not the one passed to initSDK.
		 Utils.getInstances().pay(mContext, orderKey[key], mCallbk);  
	}
}
