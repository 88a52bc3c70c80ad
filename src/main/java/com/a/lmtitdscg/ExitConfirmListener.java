package com.a.lmtitdscg;

import android.app.Activity;
import android.content.DialogInterface;

import com.a.r.ExitListener;
import com.a.util.stzxhvd;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final ChSdkManager manager;
    final ExitListener egif;

    ExitConfirmListener(final ChSdkManager manager, final ExitListener egif) {
        this.manager = manager;
        this.egif = egif;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        this.egif.onExit();
        stzxhvd.getInstance().exit();
        ((Activity) this.manager.actContext).finish();
    }
}
