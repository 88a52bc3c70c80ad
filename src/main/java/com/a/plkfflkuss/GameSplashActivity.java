/*
 * Shows a splash screen with an optional app logo and name, tries to display a splash ad, and then
 * opens the game's main activity. Configuration is loaded into ChggTakeValueDeal and ChggManager
 * first, since the ad position id is read from ChggManager right after. Ad callbacks and a
 * 3-second timer both lead to nextAct, and the noResponce flag decides whether the timer still has
 * to act.
 */
package com.a.plkfflkuss;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.util.AppUtils;
import com.a.util.SPUtil;
import com.hlcw.zqxyg.mi.R;
import com.miui.zeus.mimo.sdk.SplashAd;
import com.xiaomi.ad.mediation.demo.HomeActivity1;

public class GameSplashActivity extends Activity {
    private boolean mCanJump = false;
    Class actClass;
    boolean canJump;
    int timeout=1000;
    boolean noResponce=false;
    private static final String TAG = "SplashActivity";
    private ViewGroup mContainer;
    private SplashAd mSplashAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_xm);
        ChggTakeValueDeal.getInstance().init(this);
       ChggManager.getInstance().init();
        // Logo and name start hidden and are shown only when a bitmap or app name is available.
        // The catch keeps a missing view or a failing lookup from stopping startup.
        try{ImageView iv= findViewById(R.id.logoImg_xm);
            TextView tv= findViewById(R.id.appnam_xm);
            iv.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
            if(iv!=null&& AppUtils.getBitmap(this)!=null){
            iv.setBackground(AppUtils.getBitmap(this));iv.setVisibility(View.VISIBLE);}
            if(tv!=null&&ChggManager.getAppName(this)!=null) {tv.setVisibility(View.VISIBLE);tv.setText(ChggManager.getAppName(this));}
}catch(Throwable e){e.printStackTrace();}
        Log.d(TAG, "onCreate");
        System.out.println("SoppoplashActivity oncreate");
        try{
                            // The target activity's class name comes from stored preferences. If
                            // it is absent or cannot be loaded, Class.forName throws and
                            // HomeActivity1 is used instead.
                            actClass=Class.forName(SPUtil.getValue(this,"mainGame_Activity",null));
            System.out.println("==actClass=="+actClass);
        }catch (Exception e){
                 e.printStackTrace();
            actClass=HomeActivity1.class;
        }

        // A position id of five characters or fewer counts as no ad, so the game opens at once.
        if(ChggManager.SPLASH_POS_ID!=null&&ChggManager.SPLASH_POS_ID.length()>5) {
            mContainer = this.findViewById(R.id.splash_container_xm);
            mSplashAd = new SplashAd();
            mSplashAd.loadAndShow(mContainer, ChggManager.SPLASH_POS_ID, new SplashAd.SplashAdListener() {
                @Override
                public void onAdLoadFailed(int i, String s) {
                    mContainer.setVisibility(View.GONE);
                    noResponce=true;
                    System.out.println("====MMAdError=====splah=====" + i + "," + s);
                    nextAct();
                }

                @Override
                public void onAdDismissed() {
                    //  广告被用户关闭或显示时间到了，应跳转到下一个页面（注意防止跳转多次）
                    noResponce=true;
                    nextAct();
                }

                // Unlike a load failure, this leaves noResponce unset, so navigation waits for the
                // 3-second timer.
                @Override
                public void onAdRenderFailed(int i, String s) {
                    mContainer.setVisibility(View.GONE);
                    System.out.println("====onAdRenderFailed=====splah=====" + i + "," + s);
                }

                @Override
                public void onAdLoaded() {
                    //   开屏广告拉取成功，sdk会自动进行展示，开发者不用管
                }

                @Override
                public void onAdShow() {
                    // 开屏广告展示了
                    noResponce=true;
                }

                @Override
                public void onAdClick() {
                    // 开屏广告被点击了

                }
            });

            // Fallback for an ad that never answers. If no load failure, dismissal or show was
            // reported within 3 seconds, the game opens anyway.
            new Handler().postDelayed(new Runnable() {
                                                          @Override
                                                          public void run() {
                                                              //启动页在onCreate()的时候添加这个延迟
                                                              System.out.println("==noResponce=="+noResponce);
                                                              if(!noResponce){
                                                                  nextAct();
                                                              }
                                                          }
                                                      },
                    3000L); // 3秒后跳转
        }else{
            nextAct();
        }


    }

    /**
     * Starts the target activity and closes the splash. The isFinishing check makes a second call,
     * such as a dismissal after the timer already navigated, do nothing.
     */
    public void nextAct(){
        if(isFinishing()) return;
        Intent intent = new Intent(GameSplashActivity.this, actClass);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        canJump=false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump=true;
    }




    /**
     * While the ad container is visible the back key is consumed, so the user cannot leave the
     * splash. Other keys, or back with no visible ad, pass on normally.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 开屏页一定要禁止用户对返回按钮的使用
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && mContainer != null
                && mContainer.getVisibility() == View.VISIBLE) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
