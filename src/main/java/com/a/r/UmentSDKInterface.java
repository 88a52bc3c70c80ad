/*
 * Analytics facade: two setup steps, pause and resume hooks, and event reporting by name.
 */
package com.a.r;

import android.content.Context;

public interface UmentSDKInterface {
	void appinit(Context con);
	void init(Context con);
	void onResume();
	void onPause();
	void onEvent(String value);
	void onEventValue(String range);

}
