/*
 * Listener for showing an ad: failure, display, click, close with a completion flag, and reward.
 */
package com.a.r;

public interface kdvs {

    /**
     * 广告展示失败
     */
    void onFailed(String message);

    /**
     * 广告展示成功
     */
    void onGgShow();

    /**
     * 广告展示点击
     */
    void onClick();

    /**
     * 广告展示消失
     */
    void onClose(boolean isCompleted);

    /**
     * 广告展示奖励
     */
    void onCompleteAward();
}
