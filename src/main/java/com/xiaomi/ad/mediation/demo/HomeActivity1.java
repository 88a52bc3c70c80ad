/*
 * Passes its lifecycle on to three collaborators. When created, it initializes ChSdkManager,
 * ChggManager and ChBaseApplication.umeng with itself. It then forwards resume and pause to them
 * in that same order. The back key is caught and sent to ChSdkManager's exit call.
 */
package com.xiaomi.ad.mediation.demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.a.lmtitdscg.ChBaseApplication;
import com.a.lmtitdscg.ChSdkManager;
import com.a.plkfflkuss.ChggManager;
import com.a.r.ExitListener;

public class HomeActivity1 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChSdkManager.getInstance().activityInit(this);
        ChggManager.getInstance().activityInit(this);
        ChBaseApplication.umeng.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChSdkManager.getInstance().onResume();
        ChggManager.getInstance().onResume();
        ChBaseApplication.umeng.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ChSdkManager.getInstance().onPause();
        ChggManager.getInstance().onPause();
        ChBaseApplication.umeng.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the activity does not finish by default. Here
        // the exit listener only logs on exit and does nothing on cancel.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ChSdkManager.getInstance().exit(new ExitListener() {
                @Override
                public void onExit() {
                    System.out.println("game exit");
                }

                @Override
                public void onCancel() {
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
