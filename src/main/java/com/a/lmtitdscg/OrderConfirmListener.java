/*
 * On confirm, saves the task's id as LDID and sets the LDIDB flag, then calls doOrder. If an order
 * listener is registered, doOrder delivers that id through it once.
 */
package com.a.lmtitdscg;

import android.content.DialogInterface;

import com.a.util.SPUtil;

class OrderConfirmListener implements DialogInterface.OnClickListener {
    final OrderDialogTask task;

    OrderConfirmListener(final OrderDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        SPUtil.putValue(this.task.manager.actContext, "LDID", this.task.id);
        SPUtil.putValue(this.task.manager.actContext, "LDIDB", true);
        this.task.manager.doOrder();
    }
}
