/*
 * Handles a dialog button by reporting success for the task's id to the task's PayListener;
 * nothing else happens on that click.
 */
package com.a.lmtitdscg;

import android.content.DialogInterface;

class PaySuccessListener implements DialogInterface.OnClickListener {
    final PayDialogTask task;

    PaySuccessListener(final PayDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        this.task.listener.onSuccess(this.task.id);
    }
}
