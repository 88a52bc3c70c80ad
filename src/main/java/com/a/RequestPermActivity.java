/*
 * Asks for the phone-state permission as soon as it is created, and closes itself once the user
 * answers, whether granted or denied.
 */
package com.a;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;

public class RequestPermActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        finish();
    }
}
