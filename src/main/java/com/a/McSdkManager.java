/*
 * Keeps one lazily created shared instance, with helpers that read a bundled asset as UTF-8 text
 * and cut a piece of text out from between two markers.
 */
package com.a;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class McSdkManager {
    public static McSdkManager instance;

    public static McSdkManager getInstance() {
        if (instance == null) {
            instance = new McSdkManager();
        }
        return instance;
    }

    /**
     * Collects every chunk before decoding, so a multibyte character split across 1024-byte reads
     * stays whole; any failure, such as a missing asset, returns an empty string.
     */
    public String getAssetFile(Context context, String name) {
        try {
            InputStream is = context.getAssets().open(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = is.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            is.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // 取 key 之后第一个 start 与其后第一个 end 之间的文字
    public String getStr(String text, String key, String start, String end) {
        int k = text.indexOf(key);
        if (k == -1) {
            return "";
        }
        // The search for start begins at the key's own index. For example, text "a=[x]", key "a",
        // start "[", end "]" gives k=0, s=2 then 3, e=4, result "x".
        int s = text.indexOf(start, k);
        if (s == -1) {
            return "";
        }
        s += start.length();
        int e = text.indexOf(end, s);
        return e == -1 ? "" : text.substring(s, e);
    }
}
