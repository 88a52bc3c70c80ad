/*
 * Like kdvs, but with an extra onLoad step, so callers also learn when an ad was fetched before it
 * is shown.
 */
package com.a.r;

public interface kdvs1 {


    /**
     * 广告获取失败
     */
    void onFailed(String message);

    /**
     * 广告获取成功
     */
    void onLoad();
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
     * 广告展示完全
     */
    void onCompleteAward();
}
