/*
 * Connects a host app to the Mimo ad SDK through MchGGinterface, offering banner, rewarded video,
 * interstitial and template insert ads. appInit must run first: it keeps the Application context
 * and reads ad IDs from resources and manifest metadata. init then starts the SDK, and
 * activityInit stores the Activity that the ad methods cast, post work to and add views into. Each
 * request runs on the UI thread, adds its own FrameLayout to the Activity content and forwards SDK
 * events to a kdvs callback. Timestamp fields throttle repeat requests, and getMessage turns
 * command strings into template insert requests.
 */
package com.a.plkfflkuss;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.a.r.MchGGinterface;
import com.a.r.ReturnCallback;
import com.a.r.kdvs;
import com.a.util.AdTool;
import com.a.util.SPUtil;
import com.miui.zeus.mimo.sdk.BannerAd;
import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.miui.zeus.mimo.sdk.TemplateAd;

public class ChggManager implements MchGGinterface {

    public static boolean hasInitOver=false;
    /**
     * Activity passed to activityInit; it is cast to Activity for UI-thread posting, window size
     * and addContentView, so the ad methods need activityInit to have run.
     */
    Context context;
    /**
     * Application context set by appInit; getResId, init and the toasts in icsg_type read it.
     */
    Context appcon;
    public static ChggManager instance;
    public static String APPID = "";
    public static String SPLASH_POS_ID = "";
    public String InsertADID;
    /**
     * Position IDs loaded from string resources in appInit; InsertADID is also overwritten by
     * nativeAd with the last template ID used, which insertAd then loads.
     */
    public String BannerID = "";
    public String VIDEO_POS_ID = "";
    String TG="OPPOADManager";
    String TAG="XMAD";
    /**
     * 0 places the banner at the top of the screen, any other value at the bottom; read in appInit
     * from the BannerAD_Y string resource.
     */
    public int BannerAD_Y=0;

    /**
     * Looks up a resource ID by name in the app's own package through appcon, so it only works
     * after appInit has set appcon; an unknown name yields 0.
     */
    public int getResId(String name, String defType) {
        return appcon.getResources().getIdentifier(name, defType, appcon.getPackageName());
    }
    public static ChggManager getInstance() {
        if (instance == null) {
            instance = new ChggManager();
        }
        return instance;
    }

    /**
     * Every construction replaces the static instance, so getInstance returns the latest manager,
     * including one the host created without getInstance.
     */
    public ChggManager() {
        instance = this;
    }
    /**
     * The lifecycle hooks from here on do nothing; no ad object or container is paused or released
     * when the Activity changes state.
     */
    @Override
    public void onNewIntentInvoked(Intent intent) {
    }
    @Override
    public void onDestroy() {

    }
    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRestart() {

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Display size in pixels; activityInit fills it from getWidth/getHeight and autoInit
     * overwrites it with the real size, which banner margins, template container width and the
     * icon layout use.
     */
    int screenWidth;
    int screenHeight;
    /**
     * Reads the full physical display size, including system bar areas; the cast means the context
     * must be an Activity.
     */
    public int getScreenWidth(Context context) {
        Point point = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    public int getScreenHeight(Context context) {
        Point point = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * Icon position and width are percentages of screen width and height, and icon_flush is the
     * number of one-second ticks between icon layouts; all are read from manifest metadata in
     * activityInit.
     */
    public int icon_x;
    public int icon_y;
    public int icon_flush;
    int icon_flush_time;
    int size_w;

    /**
     * Parses commands shaped like "what:ad,msg:<name>,canshu:<args>": the second and third
     * comma-separated fields give the name and args, each taken after its first colon up to any
     * next colon. For example "what:ad,msg:nativeinsert_type,canshu:2" gives ad_msg
     * "nativeinsert_type" and ad_canshu "2", which requests the template ID at index 2. Strings
     * with fewer than three fields throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public void getMessage(String str, ReturnCallback callback) {
        String parts[] = str.split(",");
        String ad_msg = parts[1].split(":")[1];
        String ad_canshu = parts[2].split(":")[1];
        System.out.println(str);
        if (ad_msg.equals("nativeinsert_type")) {
            // Non-numeric args throw NumberFormatException here.
            int insid=Integer.parseInt(ad_canshu);
            System.out.println(insid);
            // With a null callback, events of this insert are not forwarded, and icsg_type also
            // clears the stored insertCallback.
            icsg_type(null,insid);
        }else if (ad_msg.equals("nativeImage_self_v1")) {
            System.out.println("native --icon");
            String[] ca=ad_canshu.split("--");
            String[] d1=ca[0].split(";");
            System.out.println(d1[0]);
            AdTool mtool=new AdTool((int)Float.valueOf(d1[0]).floatValue(),(int)Float.valueOf(d1[1]).floatValue(),(int)Float.valueOf(d1[2]).floatValue(),(int)Float.valueOf(d1[3]).floatValue());
            // The AdTool objects stay local to this branch; it only builds and prints them.
            System.out.println(mtool.x+","+mtool.y+","+mtool.w+","+mtool.h+",");

            // ca[1] must exist, so args without "--" throw here.
            String[] d2=ca[1].split(";");
            // With the layout autoInit sends, ca[1] is "400;400;200;150;null;0", which doesn't
            // start with "null", so btnname becomes "null.png" and adIndex 0.
            if(!ca[1].startsWith("null")){
                AdTool btool=new AdTool((int)Float.valueOf(d2[0]).floatValue(),(int)Float.valueOf(d2[1]).floatValue(),(int)Float.valueOf(d2[2]).floatValue(),(int)Float.valueOf(d2[3]).floatValue());
                btool.btnname=d2[4]+".png";
                btool.adIndex=Integer.valueOf(d2[5]);
                System.out.println(btool.x+","+btool.y+","+btool.w+","+btool.h+",");
            }
        }
    }
    /**
     * Returns the app label from the package manager, or null for a null context or when the
     * lookup throws; errors are only logged.
     */
    public static String getAppName(Context context) {
        if (context == null) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            return String.valueOf(packageManager.getApplicationLabel(context.getApplicationInfo()));
        } catch (Throwable e) {
            Log.i("=", "getAppName >> e:" + e.toString());
        }
        return null;
    }

    static boolean initOnce=false;
    String ad_native_icon;
    @Override
    public void appInit(Application application) {
        // appcon has to be set before the getResId calls below, since getResId resolves names
        // against it.
        appcon = application;
        System.out.println("===初始化===");
        // Each of these resources must exist: a missing name makes getResId return 0 and getString
        // throw Resources.NotFoundException, which is not caught here.
        APPID = application.getResources().getString(getResId("APPID", "string"));
        InsertADID = application.getResources().getString(getResId("InsertADID", "string"));
        BannerID = application.getResources().getString(getResId("BannerID", "string"));
        VIDEO_POS_ID = application.getResources().getString(getResId("VIDEO_POS_ID", "string"));
        SPLASH_POS_ID = application.getResources().getString(getResId("SPLASH_POS_ID", "string"));
        ad_native_icon = application.getResources().getString(getResId("ad_native_icon", "string"));
        // BannerAD_Y must hold an integer string, otherwise Integer.valueOf throws
        // NumberFormatException.
        BannerAD_Y=Integer.valueOf(application.getResources().getString(getResId("BannerAD_Y", "string")));
        // Metadata failures are caught: if metaData or the InsertIdArr entry is missing,
        // InsertIdArr stays null and insert_type keeps 0.
        try {
            ApplicationInfo appInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            String InsertIdArr =appInfo.metaData.getString("InsertIdArr");
            // A value such as "a;b;c" gives three template IDs that icsg cycles through by index.
            this.InsertIdArr=InsertIdArr.split(";");
            System.out.println("===InsertIdArr======"+InsertIdArr);

            insert_type=appInfo.metaData.getInt("insert_type");
            System.out.println("===insert_type======"+insert_type);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Writes false under three keys on each appInit call.
        SPUtil.putValue(application, "xmqd", false);
        SPUtil.putValue(application, "xmad", false);
        SPUtil.putValue(application, "rpac", false);
        System.out.println("==APPID====" + APPID);
        System.out.println("==InsertADID====" + InsertADID);
        System.out.println("==SPLASH_POS_ID====" + SPLASH_POS_ID);
        System.out.println("==VIDEO_POS_ID====" + VIDEO_POS_ID);
        System.out.println("==BannerID====" + BannerID);
    }

    /**
     * Starts the Mimo SDK with the Application context, so it depends on appInit having run;
     * success and failure are only printed and don't gate later ad calls.
     */
    public void init(){
        System.out.println("=====init===");
        MimoSdk.init(appcon, new MimoSdk.InitCallback() {
            @Override
            public void success() {
                System.out.println("=====init=success==");
            }
            @Override
            public void fail(int i, String s) {
                System.out.println("=====init=faile==" + i + "," + s);
            }
        });
    }

    @Override
    public void activityInit(Activity activity) {
        context = activity;
        screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        // Orientation 0 means portrait (height greater than width), 1 means landscape or square;
        // ntamviecyc uses it to pick the banner width.
        if(screenHeight>screenWidth){
            this.screenOrientation =0;
        }else {
            this.screenOrientation =1; }
        try {
            ApplicationInfo appi = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            // Missing keys read as 0; a missing metaData bundle throws and is caught, leaving the
            // previous values.
            icon_x = appi.metaData.getInt("icon_x");
            icon_y = appi.metaData.getInt("icon_y");
            size_w = appi.metaData.getInt("size_w");
            icon_flush = appi.metaData.getInt("icon_flush");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // autoInit runs only when icon_flush is positive, which also keeps its modulo divisor
        // nonzero.
        if (icon_flush > 0) {
            autoInit();
        }
    }

    int screenOrientation;
    public void autoInit() {
        // The real size replaces the size from activityInit so the percentage layout covers the
        // whole display.
        screenWidth = getScreenWidth(context);
        screenHeight = getScreenHeight(context);
        // Ticks once per second; every icon_flush ticks the native icon layout is sent again
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    // The loop checks the clock on every pass and acts only once at least 1000 ms
                    // have passed. lastTickTime starts at 0, so the first pass acts at once, and
                    // tickCount 0 makes that first tick send the layout.
                    if (System.currentTimeMillis() - lastTickTime < 1000) {
                        continue;
                    }
                    lastTickTime = System.currentTimeMillis();
                    if (tickCount % icon_flush == 0) {
                        // Percent to pixels with integer division: icon_x 10, icon_y 20 and size_w
                        // 30 on a 1080x2400 display give x 108, y 480, w 324, and h 324*250/400 =
                        // 202.
                        int x = icon_x * screenWidth / 100;
                        int y = icon_y * screenHeight / 100;
                        int w = size_w * screenWidth / 100;
                        int h = w * 250 / 400;
                        String iconLayout = x + ";" + y + ";" + w + ";" + h + "--400;400;200;150;null;0--0";
                        // getMessage runs on this background thread, not the UI thread.
                        ChggManager.getInstance().getMessage("what:ad,msg:nativeImage_self_v1,canshu:" + iconLayout, null);
                    }
                    tickCount++;
                }
            }
        }).start();
    }

    /**
     * Callback of the most recent ntamviecyc call; events of any banner go to whichever callback
     * was stored last.
     */
    kdvs bannerCallback;
    /**
     * Container of the current banner; ntamviecyc only hides older containers, and hideHengfObg
     * removes the current one.
     */
    FrameLayout flbanner;


    /**
     * Shows a banner ad: on the UI thread it checks the 60000 ms gap since lastBannerTime, hides
     * the previous container, adds a new one and loads a BannerAd, showing it there once loading
     * succeeds.
     */
    @Override
    public void ntamviecyc(kdvs l) {
        bannerCallback = l;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // lastBannerTime starts at 0, so the first request passes this check.
                if (System.currentTimeMillis() - lastBannerTime < 60000) {
                    System.out.println("hengfu time shaoyu 60");
                    return;
                }
                // The old container is set GONE, not removed, so it stays in the view tree.
                if (flbanner != null) {
                    if (flbanner.getVisibility() == View.VISIBLE) {
                        flbanner.setVisibility(View.GONE);
                    }
                }

                flbanner = new FrameLayout(context);
                int h = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
                int w = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();

                flbanner = new FrameLayout(context);
                FrameLayout.LayoutParams vlp;
                // Portrait gives full width. Landscape gives 3/5 of the width with a left margin
                // of 5/25 = 1/5 of screenWidth, so a 2400 px wide screen gets a 1440 px banner
                // with 480 px on each side.
                if (screenOrientation == 0) {
                    vlp = new FrameLayout.LayoutParams(w, FrameLayout.LayoutParams.WRAP_CONTENT);
                } else {
                    vlp = new FrameLayout.LayoutParams(3 * w / 5, FrameLayout.LayoutParams.WRAP_CONTENT);
                    vlp.leftMargin = 5*screenWidth/25;
                    flbanner.setLayoutParams(vlp);
                }
                if(BannerAD_Y==0){
                    vlp.gravity = Gravity.TOP;
                }else {
                    vlp.gravity = Gravity.BOTTOM;
                }
                System.out.println("BannerAD_Y："+BannerAD_Y);
                System.out.println("vlp.topMargin："+vlp.topMargin);
                ((Activity) context).addContentView(flbanner, vlp);
                // Exceptions from creating or loading the banner are swallowed and load failures
                // are only printed, so the callback learns of failure only through onRenderFail.
                try {
                    mBannerAd = new BannerAd();
                    mBannerAd.loadAd(BannerID, new BannerAd.BannerLoadListener() {
                        @Override
                        public void onAdLoadFailed(int i, String s) {
                            System.out.println("BannerAD-false："+i+","+s);
                        }

                        @Override
                        public void onBannerAdLoadSuccess() {
                            System.out.println("BannerAD-success：");
                            mBannerAd.showAd((Activity) context, flbanner,new BannerAd.BannerInteractionListener() {
                                @Override
                                public void onAdClick() {
                                    if(bannerCallback!=null){
                                        bannerCallback.onClick();}
                                }
                                @Override
                                public void onAdShow() {
                                    if(bannerCallback!=null){
                                        bannerCallback.onGgShow();}
                                }

                                @Override
                                public void onAdDismiss() {
                                    if(bannerCallback!=null){
                                        bannerCallback.onClose(false);}
                                }

                                @Override
                                public void onRenderSuccess() {
                                }

                                @Override
                                public void onRenderFail(int i, String s) {
                                    if(bannerCallback!=null){
                                        bannerCallback.onFailed("");}
                                    debugLog("=====MMAdError==show=" + i + "," + s);
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                }
            }
        });



    } 

    /**
     * Removes the current banner container from its parent on the UI thread; nothing happens when
     * no banner was made or it is already detached.
     */
    @Override
    public void hideHengfObg() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (flbanner != null) {
                    if (flbanner.getParent() != null) {
                        ((ViewGroup) flbanner.getParent()).removeView(flbanner);
                    }
                }
            }
        });
    }

    @Override
    public void fsSpingObj(kdvs cb) {

    }

    /**
     * Time of the last accepted video request, used for a 5 s gap.
     */
    long lastVideoTime;
    /**
     * Set false when a video appears and true on reward, then passed to onClose on dismiss to
     * report whether the reward was earned.
     */
    boolean videofinsih;

    /**
     * Plays a rewarded video. Requests within 5000 ms of the last accepted one are dropped; the
     * time is stamped before loading, so a request whose load fails still blocks the next 5 s.
     * Unlike banner and insert ads, callback l is held per request, so each request reports to its
     * own caller.
     */
    @Override
    public void rmegqrjk(kdvs l) {
        if (System.currentTimeMillis() - lastVideoTime < 5 * 1000) {
            System.out.println("video time not count");
            return;
        }
        lastVideoTime = System.currentTimeMillis();
        System.out.println("VIDEO_POS_ID:" + VIDEO_POS_ID);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RewardVideoAd rewardVideoAd = new RewardVideoAd();
                rewardVideoAd.loadAd(VIDEO_POS_ID, new RewardVideoAd.RewardVideoLoadListener() {
                    @Override
                    public void onAdLoadFailed(int i, String s) {
                        // Load failures are only printed; l gets no call in this case.
                        System.out.println("onAdLoadFailed:" + i + "," + s);
                    }

                    @Override
                    public void onAdRequestSuccess() {
                    }

                    @Override
                    public void onAdLoadSuccess() {
                        rewardVideoAd.showAd((Activity) context, new RewardVideoAd.RewardVideoInteractionListener() {
                            @Override
                            public void onAdPresent() {
                                if(l!=null){l.onGgShow();}
                                videofinsih = false;
                            }

                            @Override
                            public void onAdClick() {
                                if(l!=null){l.onClick();}
                            }

                            @Override
                            public void onAdDismissed() {
                                if(l!=null){l.onClose(videofinsih);}
                            }

                            @Override
                            public void onAdFailed(String s) {
                                if(l!=null){l.onFailed(""+s);}
                                System.out.println("onAdFailed:" + s);
                            }

                            @Override
                            public void onVideoStart() {
                            }

                            @Override
                            public void onVideoPause() {
                            }
                            @Override
                            public void onVideoComplete() {

                            }
                            @Override
                            public void onVideoSkip() {
                                // A skip reports false, whatever videofinsih holds.
                                if(l!=null){l.onClose(false);}
                            }

                            @Override
                            public void onPicAdEnd() {
                            }

                            @Override
                            public void onReward() {
                                videofinsih = true;
                                if(l!=null){
                                    // hasgetAward is set only when a callback is present.
                                    hasgetAward=true;
                                    l.onCompleteAward();}

                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void hideNativeCpingObg() {
    }

    /**
     * Callback of the latest icsg or icsg_type call; the template and interstitial listeners read
     * this field when an event fires, so a newer request redirects events of an ad still on
     * screen.
     */
    kdvs insertCallback;
    /**
     * Time of the last insert request, compared in icsg and icsg_type when getGGType() is 1.
     */
    long lastInsertTime;

    /**
     * banner 广告类
     */
    BannerAd mBannerAd;
    BannerAd mBannerAd_ad;


    /**
     * Shows an insert ad. When getGGType() is 1, requests within 60 s of lastInsertTime are
     * dropped. With insert_type 0 it asks icsg_type for the template ID at idindex and advances
     * the index; otherwise it loads an interstitial with the current InsertADID.
     */
    @Override
    public void icsg(kdvs cb) {
        insertCallback = cb;
        System.out.println("xm_ad_insertPosId:" + InsertADID);
        if (ChggTakeValueDeal.getInstance().getGGType() == 1) {
            if (System.currentTimeMillis() - lastInsertTime < 60 * 1000) {
                debugLog("插屏时间间隔剩余：" + (System.currentTimeMillis() - lastInsertTime) / 1000 + "秒");
                return;
            }
        }
        // Only the interstitial path stamps lastInsertTime here; the template path is stamped
        // inside icsg_type, which repeats the 60 s check.
        if (insert_type != 0) lastInsertTime = System.currentTimeMillis();
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("zx---2");
                Log.i(TG,insert_type+"++++++++++++++++loadInsertAd++id+"+InsertADID);

                if(insert_type==0){
                    System.out.println("yuan sheng");
                    icsg_type(insertCallback,idindex);
                    // Round-robin: with three IDs the indexes go 0, 1, 2, 0.
                    idindex++;
                    if(idindex>=InsertIdArr.length){
                        idindex=0;

                    }
                }else {
                    System.out.println("chaping");
                    insertAd();
                }

            }
        });
    }
    int idindex=0;
    /**
     * Loads the template ad whose ID sits at id_index in InsertIdArr. It replaces insertCallback
     * with cb, applies the same 60 s gap when getGGType() is 1, and stamps lastInsertTime before
     * posting to the UI thread.
     */
    public void icsg_type(kdvs cb,int id_index) {
        insertCallback = cb;
        System.out.println("xm_ad_insertPosId:" + InsertADID);
        if (ChggTakeValueDeal.getInstance().getGGType() == 1) {
            if (System.currentTimeMillis() - lastInsertTime < 60 * 1000) {
                debugLog("插屏时间间隔剩余：" + (System.currentTimeMillis() - lastInsertTime) / 1000 + "秒");
                return;
            }
        }
        lastInsertTime = System.currentTimeMillis();
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("zx---2");
                Log.i(TG,"++++++++++++++++loadInsertAd++id+"+InsertADID);
                // Without the metadata list it shows a toast and stops.
                if(InsertIdArr==null){
                    Toast.makeText(appcon,"没发现InsertIdArr确认id文件里是否有设置",Toast.LENGTH_SHORT).show();
                    return;
                }
                // An index past the end shows a toast, and id keeps the value from the previous
                // request.
                if(id_index>=InsertIdArr.length){
                    Toast.makeText(appcon,"id"+id_index+"大于id数组的的最大值"+InsertIdArr.length,Toast.LENGTH_SHORT).show();
                }else {
                    id=InsertIdArr[id_index];}
                System.out.println("icsg_type：id:"+id);
                // Both insert_type values lead to nativeAd here.
                if(insert_type==0){
                    System.out.println("yuan sheng");
                    nativeAd(id);
                }else {
                    System.out.println("chaping");
                    nativeAd(id);
                }

            }
        });
    }

    String id;
   /**
    * Removes the previous template container, adds a new centered one and loads a TemplateAd into
    * it; once loaded, the ad is shown there and its events go to insertCallback. It also writes
    * the ID into InsertADID, so a later interstitial request uses the last template ID.
    */
   private void nativeAd(String id){
        FrameLayout.LayoutParams lp;
       if(mContainer!=null){
           if(mContainer.getParent()!=null){
               ((ViewGroup) mContainer.getParent()).removeView(mContainer);
           }
       }
        mContainer=new FrameLayout(context);
        lp=new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
       lp.gravity=Gravity.CENTER;

        // Landscape halves the width: a 2400x1080 screen gets a 1200 px wide container.
        if(screenWidth>screenHeight){
            lp = new FrameLayout.LayoutParams(screenWidth/2, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity=Gravity.CENTER;
        }
       ((Activity)context).addContentView(mContainer,lp);
        System.out.println(context);
        InsertADID = id;
        System.out.println("lastest InsertADID:" + InsertADID);
        TemplateAd templateAd=new TemplateAd();
        templateAd.load(InsertADID, new TemplateAd.TemplateAdLoadListener() {
            @Override
            public void onAdLoaded() {
                templateAd.show(mContainer,new TemplateAd.TemplateAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if(insertCallback!=null){
                            insertCallback.onGgShow();}
                    }

                    @Override
                    public void onAdClick() {
                        if(insertCallback!=null){
                            insertCallback.onClick();}
                    }

                    @Override
                    public void onAdDismissed() {
                        if(insertCallback!=null){
                            insertCallback.onClose(false);}
                    }

                    @Override
                    public void onAdRenderFailed(int i, String s) {
                        debugLog("==onAdRenderFailed===" +i+","+s);
                        if (insertCallback != null) {
                            insertCallback.onFailed(s);
                        }
                    }
                });
            }
            // A failed load reports nothing to insertCallback, and the empty container stays
            // added.
            @Override
            public void onAdLoadFailed(int i, String s) {

            }
        });
    }

    /**
     * Container of the current template ad, replaced on each nativeAd call.
     */
    ViewGroup mContainer;
    /**
     * Loads an interstitial for the current InsertADID and shows it on the Activity after loading;
     * onVideoEnd reaches insertCallback as onCompleteAward, while load and render failures only go
     * to debugLog.
     */
    private void insertAd() {
        System.out.println("==insertAd==" + InsertADID);
        InterstitialAd interstitialAd = new InterstitialAd();
        interstitialAd.loadAd(InsertADID, new InterstitialAd.InterstitialAdLoadListener() {
            @Override
            public void onAdLoadFailed(int i, String s) {
                debugLog("==MMAdError===" + i + "," + s);
            }
            @Override
            public void onAdRequestSuccess() {
            }

            @Override
            public void onAdLoadSuccess() {
                interstitialAd.show((Activity) context, new InterstitialAd.InterstitialAdInteractionListener() {
                    @Override
                    public void onAdClick() {
                        if(insertCallback!=null){
                            insertCallback.onClick();}
                    }

                    @Override
                    public void onAdShow() {
                        if(insertCallback!=null){
                            insertCallback.onGgShow();}
                    }

                    @Override
                    public void onAdClosed() {
                        if(insertCallback!=null){
                            insertCallback.onClose(false);}
                    }

                    @Override
                    public void onRenderFail(int i, String s) {
                        debugLog("==onRenderFail===" +i+","+s);
                    }

                    @Override
                    public void onVideoStart() {

                    }

                    @Override
                    public void onVideoPause() {

                    }

                    @Override
                    public void onVideoResume() {

                    }

                    @Override
                    public void onVideoEnd() {
                        if (insertCallback != null) {
                            insertCallback.onCompleteAward();
                        }
                    }
                });

            }
        });
    }

    /**
     * Sets the position ID and then delegates, so the ID also stays in InsertADID for later calls.
     */
    private void insertAd(String id) {
        InsertADID = id;
        System.out.println("==insertAd==" + InsertADID);
        insertAd();
    }
    @Override
    public void nativeCpingObg(int i, int i1, int i2, kdvs cb) {
    }

    /**
     * Shows the message as a short toast on the Activity when getGDOpen() returns 1, otherwise
     * prints it; the toast needs activityInit to have set context.
     */
    void debugLog(String str){
        if(ChggTakeValueDeal.getInstance().getGDOpen()==1){
            Toast.makeText(context,str,Toast.LENGTH_SHORT).show();
        }else{
            System.out.println(str);
        }
    }
    String[] InsertIdArr;
    @Override
    public void preloadSping() {
    }


    /**
     * Reports ready on every call; preloadSping and fsSpingObj have empty bodies.
     */
    @Override
    public boolean isSpingReady() {
        return true;
    }
long lastBannerTime;
    boolean hasgetAward=false;

    /**
     * Clock and counter of the autoInit thread; tickCount grows by one per one-second tick.
     */
    long lastTickTime;
    int tickCount;
    /**
     * 0, the default and the value left when metadata is missing, routes icsg to template ads in
     * rotation; any other value routes it to InterstitialAd.
     */
    int insert_type=0;
}
