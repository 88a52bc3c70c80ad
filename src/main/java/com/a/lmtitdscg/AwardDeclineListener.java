/*
 * Handles the decline button of a dialog by setting the shared manager's isaward flag to false;
 * nothing else happens on that click.
 */
package com.a.lmtitdscg;

import android.content.DialogInterface;

class AwardDeclineListener implements DialogInterface.OnClickListener {
    final ChSdkManager manager;

    AwardDeclineListener(final ChSdkManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.manager.isaward = false;
    }
}
