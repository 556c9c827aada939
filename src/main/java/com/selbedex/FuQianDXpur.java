/*
 * Wraps the telecom Egame SDK. DXInit stores the activity and listener and initialises the SDK.
 * DXOrder then maps an index to a tool alias and starts the payment with the stored listener.
 */
package com.selbedex;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;

public class FuQianDXpur {
	public static EgamePayListener mCallbk;
	public static Activity mContext;
	static public int mIndex=0;
	 	private static String[] DxorderKey = {
	 		"TOOL1",
	 		"TOOL2",
	 		"TOOL3",
	 		"TOOL4",
	 		"TOOL5",
	 		"TOOL6",
	 		"TOOL7",
	 		"TOOL8",
	 	};

	static public void DXInit(Activity paractivity,EgamePayListener callback)
	{
		mContext=paractivity;
		mCallbk=callback;
		EgamePay.init(paractivity);
	}
	
	static public void DXOrder(int type)
	{
		HashMap<String, String> payParams = new HashMap<String, String>();
		// type must be 0 to 7, or the array access throws.
		payParams.put("toolsAlias", DxorderKey[type]);
		   
		EgamePay.pay(mContext, payParams, mCallbk);
	}
}
