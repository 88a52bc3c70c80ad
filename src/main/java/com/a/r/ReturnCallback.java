/*
 * Single-method callback that hands a string result back to the caller.
 */
package com.a.r;

public interface ReturnCallback {

	public void uiCallBack(String msg);



}
