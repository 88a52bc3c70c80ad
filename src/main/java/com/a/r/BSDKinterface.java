/*
 * Lifecycle hooks that an activity forwards to an SDK implementation, plus getMessage, which
 * answers a query for a package name through ReturnCallback.
 */
package com.a.r;

import android.content.Intent;

public interface BSDKinterface {
    public void onActivityResult(int requestCode, int resultCode, Intent data) ;
    public void onResume();
    public void onNewIntentInvoked(Intent data);
    public  void onStop();
    public  void onDestroy();
    public  void onStart() ;

    public  void onPause() ;
    public  void onRestart();
    public  void getMessage(String Packname, ReturnCallback callback);

}
