/*
 * Callback that receives one string value through doCallBack.
 */
package com.a.r;

public interface TakeValueListener {
	
	/**
	 * 回调接口
	 *
	 */
	void doCallBack(String value);

}
