/*
 * Handles the confirm button of an exit dialog with the same steps as ChSdkManager.exit: it
 * notifies the ExitListener, calls stzxhvd exit, then finishes the manager's stored activity.
 */
package com.a.lmtitdscg;

import android.app.Activity;
import android.content.DialogInterface;

import com.a.r.ExitListener;
import com.a.util.stzxhvd;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final ChSdkManager manager;
    final ExitListener listener;

    ExitConfirmListener(final ChSdkManager manager, final ExitListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        this.listener.onExit();
        stzxhvd.getInstance().exit();
        ((Activity) this.manager.actContext).finish();
    }
}
