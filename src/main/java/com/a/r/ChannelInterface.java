package com.a.r;

import android.app.Activity;
import android.app.Application;

/**
 * Channel contract for init, payment, exit and query. Results arrive through listeners, not return
 * values.
 */
public interface ChannelInterface extends BSDKinterface
	{
		/**
		 *初始化方法.
		 *
		 * @param application 你的Application游戏入口
		 */
		void appInit(Application application);

		/**
		 *Activity初始化方法.
		 *
		 * @param activity 你游戏的主Activity
		 */
		void activityInit(Activity activity);
			
		/**
		 * 调起游戏支付.
		 *
		 * @param payId 你的商品计费
		 * @param amount 商品计费价钱
		 * @param productName 商品名称
		 * @param listener 支付结果监听器
		 */
		void mcpay(int payId, float amount, String productName, PayListener listener);

		void exit(ExitListener listener);
		
		void doQuery(PayListener listener);
		
		void more();
	}
