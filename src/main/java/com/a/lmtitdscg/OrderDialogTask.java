/*
 * Shows a modal prompt on the manager's activity about an order that was not credited, offering to
 * deliver its items (补发) or quit (退出游戏). Each button's listener is given this task, so it can
 * reach the manager and the order id.
 */
package com.a.lmtitdscg;

import android.app.AlertDialog;

class OrderDialogTask implements Runnable {
    final ChSdkManager manager;
    final int id;

    OrderDialogTask(final ChSdkManager manager, final int id) {
        this.manager = manager;
        this.id = id;
    }

    @Override
    public void run() {
        // Not cancelable, so back and outside taps cannot dismiss it and one of the two buttons
        // must be pressed.
        new AlertDialog.Builder(this.manager.actContext)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("有未到账的订单，是否补发道具？")
                .setPositiveButton("补发", new OrderConfirmListener(this))
                .setNegativeButton("退出游戏", new OrderWarnListener(this))
                .create().show();
    }
}
