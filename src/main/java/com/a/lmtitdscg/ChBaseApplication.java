/*
 * Application entry point that, when the process starts, initialises both SDK manager singletons
 * and then the static uray instance with this application.
 */
package com.a.lmtitdscg;

import android.app.Application;

import com.a.plkfflkuss.ChggManager;
import com.a.qrb.uray;

public class ChBaseApplication extends Application {
	public static uray umeng = new uray();
	 
	 
	@Override
	public void onCreate() {
		super.onCreate();
		ChSdkManager.getInstance().appInit(this);
		ChggManager.getInstance().appInit(this);
		umeng.appinit(this);
	}

}
