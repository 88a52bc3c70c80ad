/*
 * Handles the positive button of a dialog: it sets the shared manager's isaward flag to true and
 * then starts RequestPermActivity, using the activity's application context to build the intent.
 */
package com.a.lmtitdscg;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.a.RequestPermActivity;

class AwardAcceptListener implements DialogInterface.OnClickListener {
    final ChSdkManager manager;
    final Activity activity;

    AwardAcceptListener(final ChSdkManager manager, final Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        this.manager.isaward = true;
        final Intent in = new Intent(this.activity.getApplicationContext(), RequestPermActivity.class);
        this.activity.startActivity(in);
    }
}
