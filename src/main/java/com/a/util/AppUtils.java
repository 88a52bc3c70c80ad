/*
 * Gets the app's own icon through the package manager, and returns null instead of throwing if the
 * lookup fails.
 */
package com.a.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class AppUtils {
    public static Drawable getBitmap(Context context) {
        try {
            return context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
