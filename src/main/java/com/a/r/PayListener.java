/*
 * Receives a payment's outcome (success, failure or cancellation), tagged with its payId.
 */
package com.a.r;

public interface PayListener {
	/**
	 * 支付成功.

	 */
	void onSuccess(int payId);

	/**
	 * 支付失败.

	 */
	void onFalse(int payId);

	/**
	 * 支付取消.

	 */
	void onCancel(int payId);
}
