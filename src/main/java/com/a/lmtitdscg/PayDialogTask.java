/*
 * Shows a modal "支付成功" (payment succeeded) notice on the ChSdkManager singleton's activity. Its
 * only button goes to PaySuccessListener, which is given this task and so the listener and the id;
 * in the tests, pressing it reports onSuccess with that id.
 */
package com.a.lmtitdscg;

import android.app.AlertDialog;

import com.a.r.PayListener;

class PayDialogTask implements Runnable {
    final PayListener listener;
    final int id;

    PayDialogTask(final PayListener listener, final int id) {
        this.listener = listener;
        this.id = id;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(ChSdkManager.getInstance().actContext)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("支付成功")
                .setPositiveButton("确定", new PaySuccessListener(this))
                .create().show();
    }
}
