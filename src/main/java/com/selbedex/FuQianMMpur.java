/*
 * Wraps the China Mobile GameInterface billing. jdInit must run first: it stores the activity and
 * callback, initialises the SDK and reads the sound settings. jdOrder then bills the code at the
 * given index, reporting the result to the stored callback.
 */
package com.selbedex;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

public class FuQianMMpur {
public static GameInterface.IPayCallback  mCallbk;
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
 public static boolean mMusic, mEffect;
 
static public void jdInit(Activity paractivity,GameInterface.IPayCallback callback)
{
	mContext=paractivity;
	mCallbk=callback;
	
	GameInterface.initializeApp(paractivity);		
		
	mMusic = GameInterface.isMusicEnabled();
	// mEffect is also read from isMusicEnabled, so both flags always hold the same value.
	mEffect = GameInterface.isMusicEnabled();
	             
}

static public void jdOrder(int key)
{
	  // key must be 0 to 7, or the array access throws; FuQianPayAgent passes the index it found
	  // for the requested code.
	  GameInterface.doBilling(mContext, true, true, orderKey[key], null, mCallbk);
}

}
