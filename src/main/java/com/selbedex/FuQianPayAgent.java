/*
 * Routes a purchase to one carrier's billing wrapper, chosen by the SIM's operator code. pay finds
 * the given code in oldoderKey to get an index. It then reads the SIM's MCC+MNC and passes that
 * index to the Mobile, Unicom or Telecom wrapper. Init must be called first, and the chosen
 * wrapper must already be set up.
 */
package com.selbedex;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

//支付代理：按SIM卡运营商选择对应的计费SDK
public class FuQianPayAgent {
	public static Activity mContext;
 	private static String[] oldoderKey = {
 		"30000801421201",
 		"30000801421202",
 		"30000801421203",
 		"30000801421204",
 		"30000801421207",
 		"30000801421208",
 		"30000801421209",
 		"30000801421210",
 	};
 	
 	static public int payIndex=0;	

	static public void Init(Activity paractivity)
	{
		mContext=paractivity;
}
	static public void pay(final String type){
		

		// For example, "30000801421207" gives index 4. A code matching no entry leaves payIndex at
		// its previous value, which is 0 at first, so the last-used item is billed.
		for(int i=0;i<oldoderKey.length;i++)
		{
				if(type.equals(oldoderKey[i]))
				{
					payIndex=i;
					break;
				}
		}
		
	
		TelephonyManager telephonyManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telephonyManager.getSimOperator();
			    
		// An operator code that is in none of these lists makes pay return without starting any
		// payment.
		if (operator != null) {
			if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
			    // 中国移动
				Log.d("hdk","yidong---="); 
				FuQianMMpur.jdOrder(payIndex);   
			}
			else if (operator.equals("46001")||operator.equals("46006")) {
				Log.d("hdk","liantong---=");
				FuQianUnicompur.UnicomOrder(payIndex);
			// 中国联通
			}
			else if (operator.equals("46003") || operator.equals("46005") || operator.equals("46011")) {
				Log.d("hdk","dianxin---=");
				FuQianDXpur.DXOrder(payIndex);
				// 中国电信
			}
		}			
	}
	
}
