/*
 * Holds one shared instance whose exit ends the current process at once, so no further activity
 * lifecycle callbacks run.
 */
package com.a.util;

public class stzxhvd {
    public static stzxhvd instance;

    public static stzxhvd getInstance() {
        if (instance == null) {
            instance = new stzxhvd();
        }
        return instance;
    }

    public void exit() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
