/*
 * Wraps the Umeng analytics SDK behind UmentSDKInterface: appinit reads the app key and channel
 * from the manifest and pre-initialises, init completes setup, and the other methods forward
 * lifecycle and custom events. The umengReady flag records whether the last setup step succeeded,
 * and forwarding is skipped while it is false. appinit must run before init, since init passes the
 * key and channel it stored.
 */
package com.a.qrb;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.a.r.ReturnCallback;
import com.a.r.UmentSDKInterface;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.HashMap;
import java.util.Map;

public class uray implements UmentSDKInterface {
    private Context context;
    String UMENG_APPKEY;
    String umengChannel;
    boolean umengReady=false;



    @Override
    public void appinit(Context context) {
        try {
            // Both values come from application meta-data. If the metadata bundle is missing, the
            // call throws; the catch then leaves umengReady false.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            umengChannel = appInfo.metaData.getString("UMENG_CHANNEL");
            UMENG_APPKEY = appInfo.metaData.getString("UMENG_APPKEY");

            System.out.println(umengChannel + "umd," + UMENG_APPKEY);
            UMConfigure.preInit(context, UMENG_APPKEY, umengChannel);
            umengReady=true;
        }catch (Throwable e){e.printStackTrace();umengReady=false;}
    }

    @Override
    public void init(Context context ){
        this.context=context;
        try{
        // Reports that the user agreed to the privacy policy before the full init call. init also
        // keeps the context used by later MobclickAgent calls.
        UMConfigure.submitPolicyGrantResult(context.getApplicationContext(), true);
        UMConfigure.init(context, UMENG_APPKEY, umengChannel, UMConfigure.DEVICE_TYPE_PHONE, null);

        umengReady=true;
        }catch (Throwable e){e.printStackTrace();umengReady=false;}
    }

    /**
     * Reports a device id through callback as "imei:<id>" when the IMEI can be read, which needs
     * READ_PHONE_STATE on Android 6 and later. Otherwise it asks Umeng for the OAID and reports
     * "ouId:<oaid>" asynchronously from its listener.
     */
    public static void getIMEIDeviceId(Context context,final ReturnCallback callback) {
        TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try{ deviceId = mTelephony.getImei(); }catch (SecurityException e){e.printStackTrace();}
        }
        System.out.println("deviceId："+deviceId);
        if (TextUtils.isEmpty(deviceId))  {
            System.out.println("获取imei失败");
            UMConfigure.getOaid(context, new OnGetOaidListener() {
                @Override
                public void onGetOaid(String s) {

                    callback.uiCallBack("ouId:"+s);
                }
            });
        }else{
            callback.uiCallBack("imei:"+deviceId);
        }
    }
    @Override
    public void onResume() {
        try{
            // Session tracking also requires a channel, so a manifest without UMENG_CHANNEL skips
            // it even after setup.
            if (umengReady&&umengChannel!=null)
            MobclickAgent.onResume(context);
        }catch (Throwable e){e.printStackTrace();}

    }

    @Override
    public void onPause() {
        try{
            if (umengReady&&umengChannel!=null)
        MobclickAgent.onPause(context);
        }catch (Throwable e){e.printStackTrace();}
    }




    @Override
    public void onEvent(String value) {
        try{
            if(umengReady){
        System.out.println(value);
        MobclickAgent.onEvent(context, value);
            }}catch (Throwable e){e.printStackTrace();}
    }

    @Override
    public void onEventValue(String range) {
        if(umengReady){
            System.out.println("onEnvntValue");
        System.out.println(range);
        Map<String,String> map_value=new HashMap<>();
        map_value.put(range,range);

        MobclickAgent.onEventValue(context, range,map_value,1);

        }
    }





}
