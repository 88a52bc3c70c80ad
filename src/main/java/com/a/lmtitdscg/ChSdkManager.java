/*
 * Wraps the Xiaomi game SDK behind the ChannelInterface that the game calls, as a singleton.
 * appInit must run first with the Application, because getResId and the TID lookup read the
 * context stored there. activityInit then stores the game Activity, which login, pay, the
 * login-required dialog and exit all cast and use. Login starts one second after activityInit, and
 * a failed or cancelled login shows a blocking dialog that either retries or quits. Payments turn
 * an item id into a product code built from TID and report their outcome through a PayListener.
 */
package com.a.lmtitdscg;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.a.r.ChannelInterface;
import com.a.r.ExitListener;
import com.a.r.PayListener;
import com.a.r.ReturnCallback;
import com.a.util.SPUtil;
import com.a.util.stzxhvd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.List;
import java.util.UUID;

public class ChSdkManager implements ChannelInterface {
    private static final String TAG = "XMSDK";
    /**
     * The public constructor also assigns this, so the most recently built manager replaces the
     * one that getInstance returns.
     */
    public static ChSdkManager instance;
    Context actContext;
    private Context appContext;
    public static MiAppInfo appInfo;
    public boolean initOver;
    /**
     * Product code prefix read from the TID string resource in appInit; it is null until then.
     */
    private String TID;
    String session;
    PayListener orderListener;
    /**
     * Id and listener of the latest mcpay call; onResume reads them to report a payment that has
     * no result yet.
     */
    int payId;
    PayListener payListener;
    /**
     * Set true after mcpay hands an order to the SDK; onResume requires it before reporting a
     * failure.
     */
    boolean ispaying;
    /**
     * AwardAcceptListener sets this to true and AwardDeclineListener sets it to false.
     */
    public boolean isaward;
    /**
     * Creates the manager on the first call and returns the same object afterwards, unless the
     * constructor is called directly again.
     */
    public static ChSdkManager getInstance() {
        if (instance == null) {
            instance = new ChSdkManager();
        }
        return instance;
    }

    public ChSdkManager() {
        instance = this;
        System.out.println("=================ChSdkManager=========构造===");

    }

    /**
     * Must run before getResId, getTID or getRunningActivityName, because they read appContext or
     * TID, which are set here. It also resets the rpac and xmad preference flags to false each
     * time the app starts.
     */
    public void appInit(Application app) {
        appContext = app;
        TID = app.getResources().getString(getResId("TID", "string"));
        System.out.println("TID:"+TID);
        SPUtil.putValue(appContext, "rpac", false);
        SPUtil.putValue(appContext, "xmad", false);
        System.out.println("===getRunningActivityName==="+getRunningActivityName());
        
    }

    /**
     * Asks for one running task and returns the class name of its top activity, or null when there
     * is no task or no top activity.
     */
    private String getRunningActivityName(){
    List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager)appContext.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
    return tasks.isEmpty() || tasks.get(0).topActivity == null ? null : tasks.get(0).topActivity.getClassName();
    }

    /**
     * Looks up a resource id by name and type in this app's package; Resources.getIdentifier
     * returns 0 when nothing matches.
     */
    public int getResId(String resName, String tag) {
        return appContext.getResources().getIdentifier(resName, tag, appContext.getPackageName());
    }



    /**
     * Stores the activity that every later SDK call uses and tells the SDK the user has agreed. It
     * then starts login after 1000 ms on a Handler bound to the calling thread's Looper.
     */
    public void activityInit(Activity act) {
        actContext = act;
        MiCommplatform.getInstance().onUserAgreed((Activity)actContext);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                logingame();
                System.out.println("start登录：,");
            }
        }, 1000);

    }

    public static boolean miSplashEnd = false;


    /**
     * The login button of the login-required dialog calls this again, so each retry reuses the
     * same listener.
     */
    public void logingame(){
        MiCommplatform.getInstance().miLogin((Activity) actContext, loginListener);
    }

    /**
     * Code 0 keeps the session id, which exit later checks; -18006 is ignored; every other code,
     * including -102 and -12, shows the blocking login dialog.
     */
    private OnLoginProcessListener loginListener = new OnLoginProcessListener() {
        public void finishLoginProcess(int code, MiAccountInfo info) {
            System.out.print("登录："+code+",");
            switch (code) {
                case 0:
                    info.getUid();
                    session = info.getSessionId();
                    
                    break;
                case -102:
                    Log.i("Demo", "loginfalse  ");
                    dialogtip();
                    break;
                case -12:
                    Log.i("Demo", "login cancel  ");
                    dialogtip();
                    break;
                case -18006:
                    break;
                default:
                    Log.i("Demo", "login false  ");
                    dialogtip();
                    break;

            }


        }

    };


    /**
     * Appends the index padded with zeros to three digits. For example, with TID "abc", index 7
     * gives "abc007", 42 gives "abc042" and 123 gives "abc123"; indexes of 1000 or more just make
     * the code longer.
     */
    public String getTID(int index) {
        if (index < 10) {
            return TID + "00" + index;
        } else if (index < 100) {
            return TID + "0" + index;
        }
        return TID + index;
    }

    public void more() {
    }


    /**
     * Each call creates a new random order id and buys one unit of the product code for id.
     * Results go to the listener passed here: 0 means success, -18004 cancel, -18006 nothing, and
     * any other code failure. price and name are not sent to the SDK.
     */
    public void mcpay(final int id, float price, String name, PayListener listener) {
      System.out.println("xm=========pay");
        payId = id;
    	payListener = listener;
        String productCode = getTID(id);
        
        System.out.println("tddd:" + productCode);
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
        miBuyInfo.setProductCode(productCode);
        miBuyInfo.setCount(1);
        MiCommplatform.getInstance().miUniPay((Activity) actContext, miBuyInfo, new OnPayProcessListener() {
            public void finishPayProcess(int code) {
                switch (code) {
                case 0:
                	listener.onSuccess(id);
                    break;
                case -18006:
                    break;
                case -18004:
                    listener.onCancel(id);
                    break;
                case -18003:
                default:
                    
                    listener.onFalse(id);
                    break;
                    
                }
                // Clearing payListener after any result lets onResume tell a finished payment from
                // one that is still open.
                payListener = null;
            }
        });
        // Set once miUniPay returns, not inside the result callback.
        ispaying = true;
    }

    /**
     * Only stores the listener; doOrder delivers through it.
     */
    public void doQuery(PayListener listener) {
        orderListener = listener;
    }

    /**
     * Needs actContext to be set. When a listener is present and LDIDB is true, the flag is
     * cleared before onSuccess receives the saved LDID (0 if it is missing), so a saved order is
     * delivered at most once.
     */
    public void doOrder() {
        if (orderListener != null && SPUtil.getValue(actContext, "LDIDB", false)) {
            SPUtil.putValue(actContext, "LDIDB", false);
            orderListener.onSuccess(SPUtil.getValue(actContext, "LDID", 0));
        }
    }


    public void getMessage(String message, ReturnCallback callback) {
    }

    /**
     * Builds the dialog on the UI thread and makes it non-cancelable. Login retries logingame;
     * exit waits 500 ms on a background thread, then finishes the activity and kills the process.
     */
    public void dialogtip() {
       
        ((Activity) actContext).runOnUiThread(new Runnable() {  
            @Override  
            public void run() {  
                AlertDialog.Builder builder = new AlertDialog.Builder(actContext);
                builder.setCancelable(false);
                builder.setTitle("提示");
                builder.setMessage("未登陆无法进入游戏");
                
                builder.setPositiveButton("登录",new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                             logingame();  
                        }

                });
               
                builder.setNegativeButton("退出游戏",new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        new Thread(new Runnable() {
                        	public void run(){
                        		try {
    								Thread.sleep(500);
    								((Activity) actContext).finish();
    								android.os.Process.killProcess(android.os.Process.myPid());
    							} catch (InterruptedException e) {
    								e.printStackTrace();
    							}
                        	
                        	}
                        	
                        }).start();

                    }

                    });
        builder.create().show();
        }
        });
    }


    /**
     * With a login session, the SDK exit flow runs and only code 10001 exits the game; without a
     * session, the game exits at once. Both paths call the listener, then stzxhvd exit, then
     * finish the activity.
     */
    public void exit(final ExitListener listener) {
        ((Activity) actContext).runOnUiThread(new Runnable() {  
            @Override  
            public void run() {  
            	if (session != null) {
                MiCommplatform.getInstance().miAppExit((Activity) actContext, new OnExitListner() {
                    @Override
                    public void onExit(int code) {
                    	Log.e("errorCode===",code+"");
                        if (code == 10001) {
                        	listener.onExit();
                        	stzxhvd.getInstance().exit();  
                            ((Activity) actContext).finish();
                        }
                    }
                });
            	}else {
                listener.onExit();         

                stzxhvd.getInstance().exit();  
            	  ((Activity) actContext).finish();
            }
            }
        });
    }

    @Override
    public void onStart() {

    }

    /**
     * If a payment has started and no result has cleared its listener, returning to the activity
     * reports onFalse for payId once and then drops the listener.
     */
    @Override
    public void onResume() {
        if(actContext != null && ispaying){
            if(payListener != null) {
                payListener.onFalse(payId);
                payListener = null;
            }
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onNewIntentInvoked(Intent intent) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
