/*
 * Static glue between the native game and Android for billing, exit prompts and store links. init
 * stores the activity and context, loads three type values and fixes the channel to
 * China_Mobile_Market with a Demo instance. setSMS sends a purchase index to the edit layer, to a
 * delayed native GetBuy or to the channel's Demo. QuitGame and mHandler raise exit prompts whose
 * confirm actions call native exitApp before finishing the activity. All state is static and
 * starts null, so init must run before any other method.
 */
package talravo.smsPack;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.pelnelor.jdqs.R;
import com.example.smalitest.HdkLogUtils;
import com.zalvemex.daysnipe43.CoolTJMM1S;

import java.util.Timer;
import java.util.TimerTask;

public class JniTestHelper {
	public static final String APPID = "YOUR_APP_ID";
	public static final String APPKEY = "YOUR_APP_KEY";
	//游戏名字
	public static final String g_GameName = "绝地枪神";
	//游戏ID
	public static final String g_AppID = "01";
	public static final String g_ChinID = "43";
	//公司
	public static final String g_Company = "样板工作室";
	
	public static final boolean CMCC_CTC = false;
	
	/**
	 * Built in init as the prefix plus the SIM type digit, for example "0143" + 0 gives "01430".
	 */
	public static  String g_TypeID;
    /**
     * The activity that every exit path finishes and that starts the view intents.
     */
    static Activity instance = null;
	public static Context context=null;
	/**
	 * intent is rebuilt on each MoreGames call, while intent1 is created once in init and has its
	 * data overwritten by every download click.
	 */
	static Intent intent;
    static Intent intent1;
	public static boolean isWiffData = false;
	public static EditLayer editLayer=null;
	
	/**
	 * Holds the last index passed to setSMS, including the special values 600 and 900.
	 */
	public static int SIM_ID=0;
	/**
	 * The starting value 99 already equals China_Mobile_Market. init sets it again, and
	 * COOL_GetSIM may switch it to another channel code.
	 */
	public static int GameSmS=99;
	public static int SIM_SUCCESS=0;
	public static int SIM_TYPE=0;
	public static Demo chinaMM;
	/**
	 * getType fills this array, and its length of three fixes how many remote strings are parsed.
	 */
	public static int[] g_TypeData = new int[3];
	
	/**
	 * Channel codes compared against GameSmS in selfSms, MoreGames and QuitGame.
	 */
	public static final int China_Mobile = 100;
	public static final int China_Unicom = 101;
	public static final int China_LoveGame = 102;
	public static final int China_QQGame = 103;
	public static final int China_Unicom_Online = 104;
	public static final int China_Dianxin_Tianyi = 105;
	public static final int China_Mobile_Market = 99;
	
	/**
	 * Refreshed each time message 1 is handled. Element 0 picks the dialog icon and the download
	 * file name.
	 */
	public static String[] values_inten;
	
	/**
	 * Stored in SIM_TYPE and appended as the last digit of g_TypeID.
	 */
	public static final int CMCC=0;//移动
	public static final int CUCC=1;//联通
	public static final int CTC=2;//电信
	public static final int CTNULL=3;//没有Sim卡


	// 退出游戏的对话框
    public static Handler mHandler = new Handler() {

        // Message 0 hands exit to the billing SDK, 1 shows the custom exit dialog with a download
        // option, and 2 shows a notice; any other code is ignored.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    new AlertDialog.Builder(context).setMessage("是否确定退出游戏")
                            .setPositiveButton("确定", new ExitListener(this))
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).create();
                    // The SDK calls back into ExitListener, so confirming runs the native exit and
                    // finishes the activity, while cancelling does nothing.
                    GameInterface.exit(context, new ExitListener(this));
                    break;
                case 1:
                    values_inten= HttpUtil.getDataInten();
                    // "04" and the fallback branch use the close icon and "05" uses the green one.
                    // Only "04" and "05" put their own code into the download file name.
                    if (values_inten[0].equals("04")) {
                        Dialog alertDialog1 = new AlertDialog.Builder(context).setTitle(" ").setMessage("是否确定退出游戏")
                                .setIcon(R.drawable.egame_sdk_btn_close_selector).setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                                exitApp();
                                                instance.finish();

                                            }
                                        }

                                ).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).setNeutralButton("推荐下载", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Builds the file name from the code, so "05" requests
                                        // 05.apk. The game then exits and finishes so that only
                                        // the viewer stays open.
                                        intent1.setData(Uri.parse("http://203.0.113.10/hdkdownload/soft/" + values_inten[0] + ".apk"));
                                        instance.startActivity(intent1);

                                        exitApp();
                                        instance.finish();
                                    }
                                }).create();
                        alertDialog1.show();

                    } else if (values_inten[0].equals("05")) {
                        Dialog alertDialog1 = new AlertDialog.Builder(context).setTitle(" ").setMessage("是否确定退出游戏")
                                .setIcon(R.drawable.egame_sdk_btn_green_selector).setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                                exitApp();
                                                instance.finish();

                                            }
                                        }

                                ).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).setNeutralButton("推荐下载", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        intent1.setData(Uri.parse("http://203.0.113.10/hdkdownload/soft/" + values_inten[0] + ".apk"));
                                        instance.startActivity(intent1);

                                        exitApp();
                                        instance.finish();
                                    }
                                }).create();
                        alertDialog1.show();

                    } else {
                        Dialog alertDialog1 = new AlertDialog.Builder(context).setTitle(" ").setMessage("是否确定退出游戏")
                                .setIcon(R.drawable.egame_sdk_btn_close_selector).setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                                exitApp();
                                                instance.finish();

                                            }
                                        }

                                ).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).setNeutralButton("推荐下载", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Any other code still requests 04.apk, so "07" downloads
                                        // 04.apk.
                                        intent1.setData(Uri.parse("http://203.0.113.10/hdkdownload/soft/04.apk"));
                                        instance.startActivity(intent1);

                                        exitApp();
                                        instance.finish();
                                    }
                                }).create();
                        alertDialog1.show();
                    }

                    break;
                case 2:
                    // Only informs the player that buying is unavailable for now; no purchase
                    // state changes.
                    Toast.makeText(context, "暂时无法购买", 100).show();


                    break;


                default:
                    break;
            }
        }
    };

	/**
	 * intent1 and editLayer must exist before any dialog or setSMS(900) uses them. getType runs
	 * next and propagates any parse failure out of init.
	 */
	public static void init(Activity _acty,Context contexts){
		instance=_acty;
		context=contexts;
		intent1 = new Intent(Intent.ACTION_VIEW);
	    
		
		
		editLayer=new EditLayer(instance);
		
		getType();
		// The type is set to CMCC without reading the SIM, so the Mobile Market path and a fresh
		// Demo are always active after init.
		SIM_TYPE = CMCC;
		GameSmS=China_Mobile_Market;
		chinaMM = new Demo(instance);
		g_TypeID = "0143" + SIM_TYPE; 


	}
	
	/**
	 * Maps the SIM operator code to a type and channel, falling back on the network type when the
	 * code does not match. Branches are tested in order, so a code match in an earlier branch
	 * wins. A null operator leaves the previous values unchanged.
	 */
	public static void COOL_GetSIM(){
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telManager.getSimOperator();
		telManager.getSubscriberId();
		
		int networkType = telManager.getNetworkType();
		if(operator != null){
			if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007") || operator.equals("898600")) {
				//移动
				SIM_TYPE = CMCC;
				GameSmS=China_Mobile_Market;
				// Only this branch creates a Demo, so other branches keep whatever chinaMM init
				// left.
				chinaMM = new Demo(instance); // 初始化玩短信支付
				
			} else if (operator.equals("46001")|| networkType==TelephonyManager.NETWORK_TYPE_UMTS ||networkType ==TelephonyManager.NETWORK_TYPE_HSDPA ) {
				//联通
				SIM_TYPE = CUCC;
				// UMTS and HSDPA networks also land here even when the operator code is unknown.
				GameSmS=China_Unicom;

			} else if (operator.equals("46003")|| networkType==TelephonyManager.NETWORK_TYPE_EVDO_0||networkType ==TelephonyManager.NETWORK_TYPE_EVDO_A||networkType ==TelephonyManager.NETWORK_TYPE_EVDO_B||networkType ==TelephonyManager.NETWORK_TYPE_CDMA) {
				//电信
				SIM_TYPE = CTC;
				// EVDO and CDMA network types select this branch when no earlier branch matched.
				GameSmS=China_Dianxin_Tianyi;
			}else{
				//其它暂定联通
				SIM_TYPE = CUCC;
				// Anything unmatched is treated like the CUCC branch.
				GameSmS=China_Unicom;
			}
		}
	}
	// 充值列表
	public static String[][] simStrData = {
			{"购买10000钞票","2","30000801421201","EF5DB4CB5F7A40CFE0430100007F296F","0102047001"},
			{"购买20000钞票","4","30000801421202","F00DF5BC28DB7078E0430100007F5843","0302047001"},
			{"购买30000钞票","6","30000801421203","F00DF5BC28DC7078E0430100007F5843","0303047001"},
			{"购买80000钞票","8","30000801421204","F00DF5BC28DD7078E0430100007F5843","0105047001"},
			{"特惠礼包",    "0.1","30000801421210","EF5DB4CB5F7E40CFE0430100007F296F","0205047001"},
			{"7天VIP",      "6","30000801421208","FA81AEA228EB49DDE0430100007F8BC8","0108047001"},
			{"购买200000钞票","20","30000801421207","F00DF5BC28DD7078E0430100007F5843","0105047001"},
			{"全部获取",     "10","30000801421209","FA81AEA228EC49DDE0430100007F8BC8","0105047001"},
			
	};


    /**
     * Holds the same prefix as g_TypeID but without the SIM type digit.
     */
    public static String g_TypeShotID = "0143" ;


  //社交
	public static void setFx(int Index){
	}
	
	//购买
	public static void setSMS(int Index){
		// Stored before branching, so SIM_ID holds 600 or 900 as well.
		SIM_ID=Index;
		HdkLogUtils.printObjLogs("setSMS---SIM_ID=","JniTestHelper=");
		// Index 900 opens the text entry layer and skips billing entirely.
		if (Index == 900)
        {
        	editLayer.setEdit();
        	return;
        }
		else if (Index == 600)
		{
            // GetBuy(910) fires 2000 ms later on the Timer's own thread, not the UI thread, while
            // the dialog below is dismissed at once.
            Timer myTimer = new Timer();
            myTimer.schedule(new TimerTask()
            {

                @Override
                public void run()
                {
                    GetBuy(910);

                }
            }, 2000);
			CoolTJMM1S.dialog.dismiss();
		}
		else 
			selfSms();
	}
	
	/**
	 * Only China_Mobile_Market is dispatched, to chinaMM. After COOL_GetSIM picks another channel,
	 * purchases reach no handler and nothing happens.
	 */
	static void selfSms(){
		switch(GameSmS){
		case China_Mobile_Market:
			
			chinaMM.setSmS();
			break;
			
		}
		
	}
	
	/**
	 * These three hooks have empty bodies, so calling them has no effect.
	 */
	static void UMeng(int _id){
	}
	
	public static void  ExitGameActivity(){
	}
	
	public static void GOHome(){
	}
	/**
	 * China_Mobile and China_Unicom open nothing. China_LoveGame opens its portal, and Mobile
	 * Market and every other channel open the same store page.
	 */
	static void MoreGames(){
		intent = new Intent(Intent.ACTION_VIEW);
	    switch(GameSmS)
		{
        case China_Mobile_Market:
        	  intent.setData(Uri.parse("http://a.10086.cn/pams2/s/s.do?c=211&j=l&sflag=1&mmsg=SampleStudio&lnpsgt=all&lnpspn=1&lnpsk=%E6%88%98%E5%9C%B0&lnpsr=1&lnpst=0&cuid=76746991&gId=100001196287305100001908165300002789168&blockId=17317&p=72&lnpsid=48164296c30844d38100d85449978da7"));
	    	instance.startActivity(intent);
	    	break;
        case China_Mobile:
        case China_Unicom:
            
        	
        	break;
        case China_LoveGame://爱游戏
        	intent.setData(Uri.parse("http://wapgame.189.cn"));
	    	instance.startActivity(intent);
        	
        	break;
        default:
        	intent.setData(Uri.parse("http://a.10086.cn/pams2/s/s.do?c=211&j=l&sflag=1&mmsg=SampleStudio&lnpsgt=all&lnpspn=1&lnpsk=%E6%88%98%E5%9C%B0&lnpsr=1&lnpst=0&cuid=76746991&gId=100001196287305100001908165300002789168&blockId=17317&p=72&lnpsid=48164296c30844d38100d85449978da7"));
        	instance.startActivity(intent);
		}
	    		
	}
	
	/**
	 * Index is ignored. Under China_Mobile no prompt appears, and every other channel posts
	 * message 0 so the handler runs the SDK exit flow.
	 */
	public static void QuitGame(int Index){
		switch(GameSmS)
		{
		case China_Mobile:
			break;
		default:
			mHandler.sendEmptyMessage(0);
			break;
		}
	}
	

	// 取得充值卡数据
	public static void getType(){
		// Parses the first three remote strings in order, so "1","0","2" gives {1,0,2}. Fewer than
		// three entries throw ArrayIndexOutOfBoundsException, and a non-numeric entry throws
		// NumberFormatException.
		isWiffData = false;
		
		String[] values = HttpUtil.getData();
		for(int i = 0; i < g_TypeData.length; i ++){
			g_TypeData[i] = Integer.parseInt(values[i]);
		}
	}
	
	static private void showTipDialog(String title,String text){
    	
    }
	
	/**
	 * Implemented natively. Every exit path calls exitApp before finishing the activity.
	 */
	public native static void GetBuy(int ID);
	public native static void  exitApp();
	public native static void GetInstallMoney(int GoldCount);
	public native static void  exitGame();
	public native static void  GeFailure(int flag);
}
