/*
 * On click, saves the task's id as a pending order (LDID, with LDIDB set), shows a long toast, and
 * exits the process three seconds later through ExitDelayRunnable. The flag stays in preferences,
 * so a later doOrder call with a listener set can deliver the order.
 */
package com.a.lmtitdscg;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Toast;

import com.a.util.SPUtil;

class OrderWarnListener implements DialogInterface.OnClickListener {
    final OrderDialogTask task;

    OrderWarnListener(final OrderDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        SPUtil.putValue(this.task.manager.actContext, "LDID", this.task.id);
        SPUtil.putValue(this.task.manager.actContext, "LDIDB", true);
        Toast.makeText(this.task.manager.actContext, "3秒后游戏即将崩溃退出，请再次进入游戏，看看道具是否到账", Toast.LENGTH_LONG).show();
        new Handler().postDelayed(new ExitDelayRunnable(this), 3000L);
    }
}
