/*
 * Ad operations for a channel SDK, set up through appInit and activityInit. Calls that take a kdvs
 * receive failure, display, click, close and reward events through it.
 */
package com.a.r;

import android.app.Activity;
import android.app.Application;

public interface MchGGinterface extends BSDKinterface
	{
		     void appInit(Application application);
			void activityInit(Activity activity);
			void icsg(kdvs adCallBack);
		 	void ntamviecyc(kdvs adCallBack);
			void rmegqrjk(kdvs adCallBack);
	       	 void nativeCpingObg(int dpi_ad, int dpi_tx, int check_num, kdvs adCallBack);
		     void hideNativeCpingObg();
			 void hideHengfObg();
		 	 void fsSpingObj(kdvs adCallBack);
		     void  preloadSping();
			boolean  isSpingReady();

	}
