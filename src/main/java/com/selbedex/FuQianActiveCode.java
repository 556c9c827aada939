/*
 * Shows a dialog asking for a redemption code and grants a gift pack at most once per install. On
 * confirm, the first two and last two characters of the input are compared with ActivHead and
 * Activtail. If both match and readactNumber returns 0, it calls JniTestHelper.GetBuy(2), then
 * writeActNumber stores 1 in SharedPreferences. start must run before readactNumber or
 * writeActNumber, because both read preferences through mContext.
 */
package com.selbedex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import talravo.smsPack.JniTestHelper;

public class FuQianActiveCode {
	public static Activity mContext;
	 static String ActivHead ="jd";
	 static String Activtail="qs";
	 private static int actNumber = 0;
public static void start(Activity paractivity)
{
	 mContext=paractivity;
	    final EditText ActCodeInput = new EditText(paractivity);
	    AlertDialog alertDialog = new AlertDialog.Builder(paractivity)
        .setTitle("请输入兑换码")
        .setView(ActCodeInput)
        .setPositiveButton("确 定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	  String temActCode = ActCodeInput.getText().toString();
            	  // Input shorter than two characters is used whole, so "j" becomes both head and
            	  // tail and can never match. For "jd123qs" the head is "jd" and the tail is "qs".
            	  String StrHead=temActCode.length()>=2?temActCode.substring(0,2):temActCode;
            	  String StrTail=temActCode.length()>=2?temActCode.substring(temActCode.length()-2,temActCode.length()):temActCode;
            	    Log.d("hdk","input code is---="+temActCode+"  StrHead="+StrHead+"  StrTail="+StrTail);
            	    // When this test fails, the else-if reads the flag again regardless of the
            	    // code. So after one redemption, even a wrong code shows the once-only message
            	    // rather than the wrong-code message.
            	    if(StrHead.equals(ActivHead)&&StrTail.equals(Activtail)&&readactNumber()==0)
            	    {
            	    	Toast.makeText(mContext,"恭喜您，兑换礼包成功！", Toast.LENGTH_LONG).show();
            	    	JniTestHelper.GetBuy(2);
            	    	// Setting the flag after the grant sends every later attempt into the
            	    	// once-only branch.
            	    	writeActNumber();
            	    }
            	    else if(readactNumber()==1)
            	    {
            	    	Toast.makeText(mContext,"亲，礼包只能兑换一次哦！", Toast.LENGTH_LONG).show();
            	    }
            	    else
            	    {
            	    	Toast.makeText(mContext,"亲，兑换码输入错误！", Toast.LENGTH_LONG).show();
            	    }
            }
        })
        .setNegativeButton("取 消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
               
            }
        })
        .show();



}

public static void nativePaySucessCallback(String paycode) {}

static public int readactNumber()
{ SharedPreferences sp = mContext.getSharedPreferences("actNumberSP", Activity.MODE_PRIVATE);
 // Returns 0 when the key has never been written, meaning not yet redeemed; the value is also
 // cached in actNumber.
 actNumber=sp.getInt("actNumberSPint", 0);
	    
	    Log.d("hdk","actNumber---="+actNumber);
	    return actNumber;
} 


static public void writeActNumber()
{
	SharedPreferences sp = mContext.getSharedPreferences("actNumberSP", Activity.MODE_PRIVATE);
	// 存入数据
	SharedPreferences.Editor editor = sp.edit();
	// The flag is only ever set to 1 here; nothing sets it back to 0.
	editor.putInt("actNumberSPint", 1);
	// commit writes synchronously, so the flag is stored before onClick returns.
	editor.commit();
}



}
