/*
 * Callback with no arguments and no result, invoked by whoever holds it.
 */
package com.a.r;

public interface RunUICallback {
	
	/**
	 * UI回调.
	 *
	 */
	void uiCallBack();
	

}
